/*
 * Loads a single category by id and hands its data to VodFilterView.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.execute
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.data.bean.Category
import com.torverio.waxgourd.data.service.VodApiService
import com.torverio.waxgourd.ui.presenter.view.VodFilterView
import javax.inject.Inject

class VodFilterPresenter @Inject constructor() : BasePresenter<VodFilterView>() {
    @Inject
    lateinit var vodApiService: VodApiService

    fun getCategory(categoryId: Int) {
        execute(vodApiService.getCategory(categoryId),
                object : BaseObserver<Resource<Category>>(baseView) {
                    override fun onNext(t: Resource<Category>) {
                        // BaseObserver's own onNext handling runs before the view is called.
                        super.onNext(t)
                        // The data is passed unchecked, so a missing payload reaches the view as
                        // null, which its nullable parameter allows.
                        baseView.onGetCategory(t.data)
                    }
                }, provider)
    }
}
