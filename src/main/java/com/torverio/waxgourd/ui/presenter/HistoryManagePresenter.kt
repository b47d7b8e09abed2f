/*
 * Presenter that manages watch history held in the local database. Loading goes through execute
 * with a BaseObserver and hands the view a mutable copy of the list. Deleting one entry or all
 * entries goes through executeDbResult, whose first lambda runs on success and second on failure.
 * Both deletions log their outcome, but only clearing everything calls back into the view.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.execute
import com.torverio.baselibrary.extension.executeDbResult
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.data.bean.VodHistory
import com.torverio.waxgourd.data.service.LocalDBService
import com.torverio.waxgourd.ui.presenter.view.HistoryManageView

import javax.inject.Inject

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.error
import org.jetbrains.anko.info

class HistoryManagePresenter @Inject constructor() : BasePresenter<HistoryManageView>() {

    @Inject
    lateinit var mLocalDBService: LocalDBService

    /**
     * 获取观看历史
     */
    fun getHistory() {
        mLocalDBService.getHistories().execute(object : BaseObserver<Resource<List<VodHistory>>>(baseView){
            override fun onNext(t: Resource<List<VodHistory>>) {
                super.onNext(t)
                // The data is copied into a new MutableList before it reaches the view.
                baseView.onGetHistory(t.data.toMutableList())
            }
        },provider)
    }


    /**
     * 删除历史
     */
    fun removeHistory(vodId: Int) {
        // A single deletion only logs, so the view is never told and has to drop the entry from
        // its own list.
        mLocalDBService.removeHistory(vodId).executeDbResult({
            AnkoLogger<HistoryManagePresenter>().info { "delete histories success!" }
        },{
            AnkoLogger<HistoryManagePresenter>().error { "delete histories failed, ${it.message}" }
        })
    }

    /**
     * 删除全部历史
     */
    fun removeAllHistories() {
        mLocalDBService.removeAllHistories().executeDbResult({
            AnkoLogger<HistoryManagePresenter>().info { "all histories is cleared!" }
            // Passing null is how the view learns that the history is now empty.
            baseView.onGetHistory(null)
        },{
            AnkoLogger<HistoryManagePresenter>().error { "error occurs when clear histories, ${it.message}" }
        })
    }
}
