/*
 * Room DAO for vod_history, with the same shape as the favourites DAO. It reads all rows or those
 * with a given vod_id, inserts with replace, and deletes either every row or those for one vod_id.
 */
package com.torverio.waxgourd.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torverio.waxgourd.data.bean.VodHistory

import io.reactivex.Observable
import io.reactivex.Single

/**
 * 影视历史 DAO
 *
 */
@Dao
interface VodHistoryDao {
    @Query("SELECT * FROM vod_history")
    fun queryHistories(): Observable<List<VodHistory>>

    /**
     * Room Observable queries emit again when the table changes, so a subscriber for one vod sees
     * history rows added later.
     */
    @Query("SELECT * FROM vod_history WHERE vod_id= :vodId")
    fun queryHistoryByVodId(vodId: Int): Observable<List<VodHistory>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(history: VodHistory): Single<Long>

    @Query("DELETE FROM vod_history")
    fun deleteAllHistories(): Single<Int>

    /**
     * Emits the count of deleted rows, which is 0 when none matched.
     */
    @Query("DELETE FROM vod_history WHERE vod_id= :vodId")
    fun deleteHistory(vodId: Int): Single<Int>
}
