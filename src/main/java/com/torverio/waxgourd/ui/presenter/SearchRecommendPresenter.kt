/*
 * Fetches the hot search list from the VOD API and forwards it to the view. execute runs the
 * request with a BaseObserver bound to baseView and the presenter's provider. After calling super,
 * onNext reports a null payload as ERROR_NO_DATA through onError and sends any other list, even an
 * empty one, to onGetHotSearchVods.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.constants.ErrorCode
import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.execute
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.service.VodApiService
import com.torverio.waxgourd.ui.presenter.view.SearchRecommendView
import javax.inject.Inject

class SearchRecommendPresenter @Inject constructor() : BasePresenter<SearchRecommendView>() {
    @Inject lateinit var vodApiService: VodApiService

    fun getHotSearch() {
        execute(vodApiService.getHotSearch() , object : BaseObserver<Resource<List<VodSimple>>>(baseView){
            override fun onNext(t: Resource<List<VodSimple>>) {
                super.onNext(t)
                if (t.data == null) {
                    baseView.onError(ErrorCode.ERROR_NO_DATA.code , "get hot search vods failed")
                } else {
                    baseView.onGetHotSearchVods(t.data!!)
                }
            }
        } , provider)
    }
}
