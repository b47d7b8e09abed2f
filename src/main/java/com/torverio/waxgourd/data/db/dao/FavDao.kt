/*
 * Room DAO for fav_vod. It lists all favourites or those for one vod_id, inserts with replace, and
 * deletes either every row or those for one vod_id.
 */
package com.torverio.waxgourd.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torverio.waxgourd.data.bean.VodFav

import io.reactivex.Observable
import io.reactivex.Single

/**
 * 影视收藏 DAO
 *
 */
@Dao
interface FavDao {
    @Query("SELECT * FROM fav_vod")
    fun queryFavourites(): Observable<List<VodFav>>

    /**
     * Emits a list, which is empty when no row has this vod_id.
     */
    @Query("SELECT * FROM fav_vod WHERE vod_id= :vodId")
    fun queryFavouriteByVodId(vodId: Int): Observable<List<VodFav>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavourite(favVod: VodFav): Single<Long>

    @Query("DELETE FROM fav_vod")
    fun deleteAllFavourites(): Single<Int>

    /**
     * Emits how many rows matched vodId. A 0 means nothing was removed.
     */
    @Query("DELETE FROM fav_vod WHERE vod_id= :vodId")
    fun deleteFavourite(vodId: Int): Single<Int>
}
