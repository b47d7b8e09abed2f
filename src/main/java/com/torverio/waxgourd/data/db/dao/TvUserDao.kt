/*
 * Room DAO for tv_user. It reads every user row, inserts or replaces one, or clears the table.
 */
package com.torverio.waxgourd.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torverio.waxgourd.data.bean.TvUser

import io.reactivex.Observable
import io.reactivex.Single

/**
 * 电视用户 DAO
 *
 */
@Dao
interface TvUserDao {
    @Query("SELECT * FROM tv_user")
    fun queryUser(): Observable<List<TvUser>>

    /**
     * Emits the new row id. A row with a clashing key is replaced, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: TvUser): Single<Long>

    @Query("DELETE FROM tv_user")
    fun deleteAllUsers(): Single<Int>
}
