/*
 * Reads cached adverts by type through a Room DAO and replaces the whole cache on update.
 */
package com.torverio.waxgourd.data.db.repository

import com.torverio.waxgourd.WaxGourdApplication
import com.torverio.waxgourd.data.bean.Advert
import com.torverio.waxgourd.data.db.WaxGourdRoomDatabase
import com.torverio.waxgourd.data.db.dao.AdvertDao

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class AdvertDBRepository @Inject constructor() {
    private var advertDao: AdvertDao = WaxGourdRoomDatabase.getDatabase(WaxGourdApplication.application)!!.advertDao()

    fun queryAdverts(type: String): Observable<List<Advert>> {
        return advertDao.queryAdverts(type)
    }

    fun updateAdverts(adverts: List<Advert>): Observable<Int> {
        // An empty list emits 0 and leaves the stored adverts in place instead of clearing them.
        if (adverts.isEmpty()) {
            return Observable.just(0)
        }

        // concat runs the insert only after the delete succeeds, so the stream emits the delete's
        // value and then the count of rows the insert returned.
        return Single.concat(
            advertDao.deleteAllAdverts(), advertDao.insertAdverts(adverts).flatMap {
                Single.just(it.size)
            }
        ).toObservable()
    }
}
