/*
 * Declares local storage of favourite and history videos. Favourite reads emit plain lists, while
 * history reads are wrapped in Resource. Writes and deletes are one-shot Singles.
 */
package com.torverio.waxgourd.data.service

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.waxgourd.data.bean.VodFav
import com.torverio.waxgourd.data.bean.VodHistory
import io.reactivex.Observable
import io.reactivex.Single

interface LocalDBService {

    fun getFavourites(): Observable<List<VodFav>>

    fun getFavouriteById(vodId: Int): Observable<List<VodFav>>

    /**
     * In LocalDBServiceImpl this emits true unless the insert reports row id 0.
     */
    fun addFavourite(favVod: VodFav): Single<Boolean>

    fun removeFavourite(vodId: Int): Single<Int>

    fun removeAllFavourites(): Single<Int>

    /**
     * Unlike getFavouriteById, the result comes wrapped in a Resource, so callers read it through
     * the Resource status and data.
     */
    fun getHistoryById(vodId: Int): Observable<Resource<List<VodHistory>>>

    fun getHistories(): Observable<Resource<List<VodHistory>>>

    fun addHistory(historyVod: VodHistory): Single<Boolean>

    fun removeHistory(vodId: Int): Single<Int>

    fun removeAllHistories(): Single<Int>
}
