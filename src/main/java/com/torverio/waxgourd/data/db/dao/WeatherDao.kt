/*
 * Room DAO for the weather table. It offers a reactive read of all rows, an insert that replaces
 * on clash, and a delete of every row.
 */
package com.torverio.waxgourd.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torverio.waxgourd.data.bean.Weather

import io.reactivex.Observable
import io.reactivex.Single

/**
 * 天气 DAO
 *
 */
@Dao
interface WeatherDao {
    /**
     * Emits the full list, which is empty when nothing is stored, and emits again after each
     * change to the table.
     */
    @Query("SELECT * FROM weather")
    fun queryWeather(): Observable<List<Weather>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWeather(weather: Weather): Single<Long>

    @Query("DELETE FROM weather")
    fun deleteAllWeathers(): Single<Int>
}
