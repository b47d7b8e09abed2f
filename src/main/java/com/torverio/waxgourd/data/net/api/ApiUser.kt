/*
 * Retrofit definitions for the TV sign-in calls, all sent as GET /api.php with m defaulting to
 * Sign_In and a naming the action. The device id travels in the param query for every call except
 * getUser, which takes none; confirmLogin also adds a token query. Each call returns an RxJava
 * Observable of a BaseResp envelope holding a Token, one TvUser or a list of them.
 */
package com.torverio.waxgourd.data.net.api

import com.torverio.baselibrary.data.protocol.BaseResp
import com.torverio.waxgourd.data.bean.Token
import com.torverio.waxgourd.data.bean.TvUser

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Because m and a carry defaults, Kotlin callers normally supply only deviceId, plus token for
 * confirmLogin; passing other values for m or a changes which action the query string names on the
 * same path.
 */
interface ApiUser {

    /**
     * GetToken by device id
     */
    @GET("/api.php")
    fun getToken(@Query("m") m: String = "Sign_In",
                 @Query("a") a: String = "getToken",
                 @Query("param") deviceId: String): Observable<BaseResp<Token>>

    /**
     * RegisterByTV's information
     */
    @GET("/api.php")
    fun register(@Query("m") m: String = "Sign_In",
                 @Query("a") a: String ="register",
                 @Query("param") deviceId: String): Observable<BaseResp<TvUser>>
    /**
     * ConfirmLogin
     */
    @GET("/api.php")
    fun confirmLogin(@Query("m") m: String = "Sign_In",
                     @Query("a") a: String = "confirm",
                     @Query("param") deviceId: String,
                     @Query("token") token: String): Observable<BaseResp<TvUser>>
    /**
     * Get User list
     */
    @GET("/api.php")
    fun getUser(@Query("m") m: String = "Sign_In",
                @Query("a") a: String = "getUser"): Observable<BaseResp<List<TvUser>>>
    /**
     * CheckScanState
     */
    @GET("/api.php")
    fun scan(@Query("m") m: String = "Sign_In",
             @Query("a") a: String = "scan",
             @Query("param") deviceId: String): Observable<BaseResp<TvUser>>
}
