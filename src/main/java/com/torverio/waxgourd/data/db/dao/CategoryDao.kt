/*
 * Room DAO for the category table. It returns reads as RxJava Observables and writes as Singles.
 */
package com.torverio.waxgourd.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torverio.waxgourd.data.bean.Category

import io.reactivex.Observable
import io.reactivex.Single

/**
 * 影视类型 DAO
 *
 */
@Dao
interface CategoryDao {
    @Query("SELECT * FROM category")
    fun queryCategories(): Observable<List<Category>>

    @Query("SELECT * FROM category WHERE id= :categoryId")
    fun queryCategory(categoryId: Int): Observable<Category>

    /**
     * REPLACE overwrites any row whose key clashes. The Single emits the row id of each inserted
     * item, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(categories: List<Category?>): Single<List<Long?>>

    /**
     * Emits the number of rows removed, which is 0 on an empty table.
     */
    @Query("DELETE FROM category")
    fun deleteAllCategories(): Single<Int>
}
