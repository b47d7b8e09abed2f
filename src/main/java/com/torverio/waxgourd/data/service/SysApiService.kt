/*
 * Declares the system calls that fetch remote configuration, fetch weather and perform activation,
 * each emitting a Resource.
 */
package com.torverio.waxgourd.data.service

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.waxgourd.data.bean.SysConfData
import com.torverio.waxgourd.data.bean.Weather
import io.reactivex.Observable

interface SysApiService {
    fun getSystemConfig(): Observable<Resource<SysConfData>>

    /**
     * SysApiServiceImpl answers this from cached weather when any exists, so the result need not
     * be remote.
     */
    fun getWeather(): Observable<Resource<Weather>>

    fun active(): Observable<Resource<String>>
}
