/*
 * Requests recommendations for a video id through the injected VodApiService, subscribing with the
 * presenter's provider, and passes the response's data list to the attached DetailRecommendView.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.execute
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.service.VodApiService
import com.torverio.waxgourd.ui.presenter.view.DetailRecommendView

import javax.inject.Inject

class DetailRecommendPresenter @Inject constructor() : BasePresenter<DetailRecommendView>() {
    @Inject
    lateinit var vodApiService: VodApiService

    fun getYourLike(vodId: Int) {
        vodApiService.getYourLike(vodId).execute(object : BaseObserver<Resource<List<VodSimple>>>(baseView) {
            override fun onNext(t: Resource<List<VodSimple>>) {
                // BaseObserver's own handling runs before the view gets the data.
                super.onNext(t)
                baseView.onGetYourLike(t.data)
            }
        }, provider)
    }
}
