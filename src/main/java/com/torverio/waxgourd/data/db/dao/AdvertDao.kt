/*
 * Room DAO for the advert table: streams adverts of one type as an Observable, inserts lists, and
 * clears all rows.
 */
package com.torverio.waxgourd.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torverio.waxgourd.data.bean.Advert
import io.reactivex.Observable
import io.reactivex.Single

/**
 * <p>
 * 广告数据库访问
 */
@Dao
interface AdvertDao {

    @Query("select * from advert where type =:type")
    fun queryAdverts(type : String) : Observable<List<Advert>>

    /**
     * Rows with conflicting keys are overwritten; the Single yields new row ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAdverts(list : List<Advert>) : Single<List<Long>>


    /**
     * The Single yields how many rows were deleted.
     */
    @Query("delete from advert")
    fun deleteAllAdverts() : Single<Int>

}
