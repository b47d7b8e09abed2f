/*
 * Loads category content from the vod API and hands it to the CategoryView. Each method starts one
 * API call and subscribes with a BaseObserver through execute and the presenter's provider. In
 * onNext, the base handling runs first. A null data field is then reported as an ERROR_NO_DATA
 * error, and any other result goes to the matching view callback.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.constants.ErrorCode
import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.execute
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.bean.VodsByGrouped
import com.torverio.waxgourd.data.service.VodApiService
import com.torverio.waxgourd.ui.presenter.view.CategoryView
import javax.inject.Inject

class CategoryPresenter @Inject constructor() : BasePresenter<CategoryView>() {

    /**
     * Filled by field injection after construction, so calling either method before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var vodApiService: VodApiService

    /**
     * Get recommend by category id.
     *
     * @param categoryId category id.
     */
    fun getRecommendByCId(categoryId: Int) {
        vodApiService.getRecommendByCId(categoryId).execute(object : BaseObserver<Resource<List<VodSimple>>>(baseView) {
            override fun onNext(t: Resource<List<VodSimple>>) {
                super.onNext(t)
                if (t.data == null) {
                    baseView.onError(ErrorCode.ERROR_NO_DATA.code, "error when get categories!")
                } else {
                    // The !! only restates the null check above, because the compiler will not
                    // smart-cast a property read.
                    baseView.onGetRecommendByCId(t.data!!)
                }
            }
        }, provider)
    }

    /**
     * Get vod list by category id.
     *
     * @param categoryId category id.
     */
    fun getVodsByCId(categoryId: Int) {
        vodApiService.getVodsByCId(categoryId).execute(object : BaseObserver<Resource<List<VodsByGrouped>>>(baseView) {
            override fun onNext(t: Resource<List<VodsByGrouped>>) {
                super.onNext(t)
                if (t.data == null) {
                    baseView.onError(ErrorCode.ERROR_NO_DATA.code, "error when get categories!")
                } else {
                    baseView.onGetVodsByCId(t.data!!)
                }
            }
        }, provider)
    }

}
