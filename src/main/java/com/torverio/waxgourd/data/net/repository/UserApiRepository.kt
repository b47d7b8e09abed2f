/*
 * Exposes the ApiUser endpoints for device registration, code-scan login and fetching the user.
 * Each is a thin pass-through that returns the Retrofit Observable without scheduling or error
 * handling. The device calls forward deviceId by named argument, and confirmLogin also forwards
 * the token. getUser takes no argument and returns a list of TvUser rather than a single one.
 */
package com.torverio.waxgourd.data.net.repository

import com.torverio.baselibrary.data.protocol.BaseResp
import com.torverio.waxgourd.data.bean.Token
import com.torverio.waxgourd.data.bean.TvUser
import com.torverio.waxgourd.data.net.DapaoInRetrofitFactory
import com.torverio.waxgourd.data.net.api.ApiUser

import io.reactivex.Observable

import javax.inject.Inject

class UserApiRepository @Inject constructor() {

    /**
     * 注册用户
     */
    fun register(deviceId:String): Observable<BaseResp<TvUser>> =
        DapaoInRetrofitFactory.getInstance(

        )
            .create(ApiUser::class.java)
            .register(deviceId = deviceId)

    /**
     * 查询是否扫码登录
     */
    fun scan(deviceId:String): Observable<BaseResp<TvUser>> =
            DapaoInRetrofitFactory.getInstance(

            )
                    .create(ApiUser::class.java)
                    .scan(deviceId = deviceId)

    /**
     * 生成用于扫码的Token
     */
    fun getToken(deviceId:String): Observable<BaseResp<Token>> =
            DapaoInRetrofitFactory.getInstance(

            )
                    .create(ApiUser::class.java)
                    .getToken(deviceId = deviceId)


    /**
     * 确定登录
     */
    fun confirmLogin(deviceId:String,token:String): Observable<BaseResp<TvUser>> =
            DapaoInRetrofitFactory.getInstance(

            )
                    .create(ApiUser::class.java)
                    .confirmLogin(deviceId = deviceId,token = token)


    /**
     * 获取用户信息
     */
    fun getUser(): Observable<BaseResp<List<TvUser>>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiUser::class.java)
            .getUser()
}
