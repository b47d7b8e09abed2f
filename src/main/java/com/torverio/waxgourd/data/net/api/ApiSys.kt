/*
 * Retrofit definitions for system calls (configuration, app activation and weather), each
 * returning an RxJava Observable of a BaseResp envelope. Every query argument has a default, so
 * all three can be called with no arguments.
 */
package com.torverio.waxgourd.data.net.api

import com.torverio.baselibrary.data.protocol.BaseResp
import com.torverio.waxgourd.data.bean.SysConfData
import com.torverio.waxgourd.data.bean.Weather

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * System Service
 *
 */
interface ApiSys{

    /**
     * Unlike the other calls, this one targets /json.php, and the Kotlin parameter m is sent under
     * the query name api.
     */
    @GET("/json.php")
    fun getSystemConfig(@Query("api") m: String = "tv"): Observable<BaseResp<SysConfData>>

    /**
     * StartedRequest to active this app
     */
    @GET("/api.php")
    fun active(@Query("m") m: String = "Active",
                @Query("g") g: String = "Api"
    ):Observable<BaseResp<String>>

    /**
     * GetWeather
     *
     */
    @GET("/api.php")
    fun getWeather(@Query("m") m: String = "Weather"):Observable<BaseResp<Weather>>

}
