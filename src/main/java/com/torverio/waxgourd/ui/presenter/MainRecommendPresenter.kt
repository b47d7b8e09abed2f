/*
 * Fetches two recommendation lists from the VOD API service and forwards them to the bound view.
 * Each method passes an observable from vodApiService to execute, along with the presenter's
 * provider and a BaseObserver built on baseView. Its onNext calls super first. It then reports a
 * null payload to onError with ERROR_NO_DATA and a fixed message, or sends the list to the
 * matching view callback.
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
import com.torverio.waxgourd.ui.presenter.view.MainRecommendView
import javax.inject.Inject

class MainRecommendPresenter @Inject constructor() : BasePresenter<MainRecommendView>() {
    @Inject lateinit var vodApiService: VodApiService

    fun getRecommend() {
        execute(vodApiService.getRecommend() , object : BaseObserver<Resource<List<VodSimple>>>(baseView){
            override fun onNext(t: Resource<List<VodSimple>>) {
                super.onNext(t)
                // An empty list is not null, so it still reaches onGetTopRecommend; only a missing
                // payload counts as an error.
                if (t.data == null) {
                    baseView.onError(ErrorCode.ERROR_NO_DATA.code , "get recommend failed")
                } else {
                    baseView.onGetTopRecommend(t.data!!)
                }
            }
        } , provider)
    }

    fun getPopularRecommend() {
        execute(vodApiService.getPopularRecommend() , object : BaseObserver<Resource<List<VodsByGrouped>>>(baseView){
            override fun onNext(t: Resource<List<VodsByGrouped>>) {
                super.onNext(t)
                if (t.data == null) {
                    baseView.onError(ErrorCode.ERROR_NO_DATA.code , "get popular recommend failed")
                } else {
                    baseView.onGetPopularRecommend(t.data!!)
                }
            }
        } , provider)
    }
}
