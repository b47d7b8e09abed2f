/*
 * Loads the favourites kept in the local database through LocalDBService and hands them to the
 * view.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.extension.execute
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.data.bean.VodFav
import com.torverio.waxgourd.data.service.LocalDBService
import com.torverio.waxgourd.ui.presenter.view.MineFavView
import javax.inject.Inject

class MineFavPresenter @Inject constructor(): BasePresenter<MineFavView>() {
    @Inject lateinit var mLocalDBService: LocalDBService

    fun getFav() {
        execute(mLocalDBService.getFavourites() , object : BaseObserver<List<VodFav>>(baseView){
            override fun onNext(t: List<VodFav>) {
                super.onNext(t)
                // No null or empty check is made here; the list goes to onGetFavourite exactly as
                // received, empty or not.
                baseView.onGetFavourite(t)
            }
        } , provider)
    }
}
