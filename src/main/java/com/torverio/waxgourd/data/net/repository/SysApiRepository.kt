/*
 * Wraps three ApiSys endpoints: system config, weather and activation. Each builds an ApiSys proxy
 * from the factory instance and returns its BaseResp Observable as is.
 */
package com.torverio.waxgourd.data.net.repository

import com.torverio.baselibrary.data.protocol.BaseResp
import com.torverio.waxgourd.data.bean.SysConfData
import com.torverio.waxgourd.data.bean.Weather
import com.torverio.waxgourd.data.net.DapaoInRetrofitFactory
import com.torverio.waxgourd.data.net.api.ApiSys

import io.reactivex.Observable

import javax.inject.Inject

class SysApiRepository @Inject constructor() {
    /**
     * No scheduling or error handling is applied here, so the caller subscribes and chooses
     * threads.
     */
    fun getSystemConfig(): Observable<BaseResp<SysConfData>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiSys::class.java)
            .getSystemConfig()

    fun getWeather(): Observable<BaseResp<Weather>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiSys::class.java)
            .getWeather()

    /**
     * The reply carries a plain String payload inside BaseResp.
     */
    fun active(): Observable<BaseResp<String>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiSys::class.java)
            .active()
}
