/*
 * Searches VOD entries by keyword through the API service and passes the result's data to the
 * view. A null payload is not turned into an error here. onSearch receives it as it is, so the
 * view must cope with null.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.execute
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.service.VodApiService
import com.torverio.waxgourd.ui.presenter.view.SearchByLetterView
import javax.inject.Inject

class SearchByLetterPresenter @Inject constructor() : BasePresenter<SearchByLetterView>() {
    @Inject lateinit var vodApiService: VodApiService

    fun search(keyWord: String) {
        execute(vodApiService.searchVodsByKeyword(keyWord) , object : BaseObserver<Resource<List<VodSimple>>>(baseView){
            override fun onNext(t: Resource<List<VodSimple>>) {
                super.onNext(t)
                baseView.onSearch(t.data)
            }
        } , provider)
    }
}
