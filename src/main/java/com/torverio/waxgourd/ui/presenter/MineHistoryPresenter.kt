/*
 * Reads watch history from the local database and cuts it down to a short preview for the view: at
 * most the first three entries, followed by one extra VodHistory(0). A null or empty result is
 * passed on unchanged, without the extra item.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.execute
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.data.bean.VodHistory
import com.torverio.waxgourd.data.service.LocalDBService
import com.torverio.waxgourd.ui.presenter.view.MineHistoryView
import javax.inject.Inject

class MineHistoryPresenter @Inject constructor(): BasePresenter<MineHistoryView>() {
    @Inject lateinit var mLocalDBService: LocalDBService

    fun getHistory() {
        execute(mLocalDBService.getHistories() , object : BaseObserver<Resource<List<VodHistory>>>(baseView){
            override fun onNext(t: Resource<List<VodHistory>>) {
                super.onNext(t)
                val data = t.data
                if (data == null || data.isEmpty()) {
                    baseView.onGetHistory(data)
                } else {
                    val shownHistories = mutableListOf<VodHistory>()
                    // The size check keeps short lists safe. A list of 2 gives 3 items once the
                    // trailing one is added, and a list of 10 gives 4.
                    for (i in 0..2) {
                        if (data.size > i) {
                            shownHistories.add(data[i])
                        }
                    }
                    shownHistories.add(VodHistory(0))
                    baseView.onGetHistory(shownHistories)
                }
            }
        } ,provider)
    }
}
