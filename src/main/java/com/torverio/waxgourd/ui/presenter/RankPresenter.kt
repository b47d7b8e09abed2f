/*
 * Requests grouped rank listings from the VOD API through execute, using a BaseObserver tied to
 * baseView and the provider. A null payload is reported as ERROR_NO_DATA with a fixed message;
 * otherwise the groups go to onGetRankVods.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.constants.ErrorCode
import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.execute
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.data.bean.VodsByGrouped
import com.torverio.waxgourd.data.service.VodApiService
import com.torverio.waxgourd.ui.presenter.view.RankView
import javax.inject.Inject

class RankPresenter @Inject constructor() : BasePresenter<RankView>() {
    @Inject lateinit var vodApiService: VodApiService

    fun getRankVods() {
        execute(vodApiService.getRankVod() , object : BaseObserver<Resource<List<VodsByGrouped>>>(baseView){
            override fun onNext(t: Resource<List<VodsByGrouped>>) {
                super.onNext(t)
                if (t.data == null) {
                    baseView.onError(ErrorCode.ERROR_NO_DATA.code , "get rank failed")
                } else {
                    // The !! is covered by the null check just above.
                    baseView.onGetRankVods(t.data!!)
                }
            }
        } , provider)
    }
}
