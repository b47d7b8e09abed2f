/*
 * Keeps the latest Weather in one eagerly created instance reached through instance(). Readers see
 * null until saveWeather first stores a value.
 */
package com.torverio.waxgourd.data.cache

import android.app.Application
import com.torverio.waxgourd.data.bean.Weather

/**
 * <p>
 *   天气缓存收集类
 */
class WeatherDataCache private constructor(){
    var weather : Weather? = null
        /**
         * The private setter leaves saveWeather as the only writer.
         */
        private set

    companion object {
        private val INSTANCE = WeatherDataCache()

        fun instance() : WeatherDataCache = INSTANCE
    }

    fun install(context : Application) {
    }

    /**
     * 缓存当前天气信息
     */
    fun saveWeather(weather: Weather) {
        this.weather = weather
    }

}
