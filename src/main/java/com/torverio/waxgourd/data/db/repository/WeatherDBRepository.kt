/*
 * Stores a current weather record. updateWeather clears the weather table and then inserts the new
 * record in sequence. queryWeather streams the table's rows as a list.
 */
package com.torverio.waxgourd.data.db.repository

import com.torverio.waxgourd.WaxGourdApplication
import com.torverio.waxgourd.data.bean.Weather
import com.torverio.waxgourd.data.db.WaxGourdRoomDatabase
import com.torverio.waxgourd.data.db.dao.WeatherDao
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class WeatherDBRepository @Inject constructor() {

    private val weatherDao: WeatherDao = WaxGourdRoomDatabase.getDatabase(WaxGourdApplication.application)!!.weatherDao()

    /**
     * 查询 / 获取天气情况
     * @return 天气列表
     */
    fun queryWeather(): Observable<List<Weather>> {
        return weatherDao.queryWeather()
    }

    fun updateWeather(weather: Weather): Observable<Int> {
        // The insert starts only after the delete completes. The Observable emits the deleted
        // count and then the new row id converted to Int.
        return Single.concat(
            weatherDao.deleteAllWeathers(),
            weatherDao.insertWeather(weather)
                .flatMap {
                    Single.just(it.toInt())
                }
        ).toObservable()
    }
}
