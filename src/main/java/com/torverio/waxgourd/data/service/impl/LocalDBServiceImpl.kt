/*
 * Implements LocalDBService over two injected database repositories, one for favourites and one
 * for history. Reads and deletes are passed straight through. History reads are also converted
 * with convertDBToResource, while favourite reads stay unwrapped. Inserts are turned into a
 * Boolean by checking the row id the repository returns.
 */
package com.torverio.waxgourd.data.service.impl

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.convertDBToResource
import com.torverio.waxgourd.data.bean.VodFav
import com.torverio.waxgourd.data.bean.VodHistory
import com.torverio.waxgourd.data.db.repository.FavouriteDBRepository
import com.torverio.waxgourd.data.db.repository.HistoryDBRepository
import com.torverio.waxgourd.data.service.LocalDBService
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class LocalDBServiceImpl @Inject constructor() : LocalDBService {
    /**
     * Field-injected like mHisRepository below. Both must be set before any method runs, or the
     * lateinit access throws.
     */
    @Inject
    lateinit var mFavRepository: FavouriteDBRepository
    @Inject
    lateinit var mHisRepository: HistoryDBRepository

    /**
     * The list is returned as the repository emits it, with no Resource wrapper, so callers deal
     * with raw lists and errors directly.
     */
    override fun getFavourites(): Observable<List<VodFav>> = mFavRepository.queryFavourites()

    override fun getFavouriteById(vodId: Int): Observable<List<VodFav>> = mFavRepository.queryFavouriteByVodId(vodId)

    // A row id of 0 means nothing was inserted
    override fun addFavourite(favVod: VodFav): Single<Boolean> {
        // flatMap into Single.just works here like a map. For example, a returned id of 7 emits
        // true and 0 emits false, and insert errors pass through unchanged.
        return mFavRepository.insertFavourite(favVod)
             .flatMap { Single.just(0L != it) }
    }

    override fun removeFavourite(vodId: Int): Single<Int> = mFavRepository.deleteFavourite(vodId)

    override fun removeAllFavourites(): Single<Int> = mFavRepository.deleteAllFavourites()

    /**
     * Wrapping with convertDBToResource here is what makes history results differ in type from
     * favourite results.
     */
    override fun getHistoryById(vodId: Int): Observable<Resource<List<VodHistory>>> = mHisRepository.queryHistoryByVodId(vodId).convertDBToResource()

    override fun getHistories(): Observable<Resource<List<VodHistory>>> = mHisRepository.queryHistories().convertDBToResource()

    /**
     * Uses the same nonzero row id rule as addFavourite.
     */
    override fun addHistory(historyVod: VodHistory): Single<Boolean> =
            mHisRepository.insertHistory(historyVod)
                    .flatMap { Single.just(0L != it) }

    /**
     * The Int is whatever the repository delete emits, unchanged.
     */
    override fun removeHistory(vodId: Int): Single<Int> = mHisRepository.deleteHistory(vodId)

    override fun removeAllHistories(): Single<Int> = mHisRepository.deleteAllHistories()
}
