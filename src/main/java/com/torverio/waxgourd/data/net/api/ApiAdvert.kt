/*
 * Declares one Retrofit GET that fetches a list of adverts of a given type as an RxJava
 * Observable.
 */
package com.torverio.waxgourd.data.net.api

import com.torverio.baselibrary.data.protocol.BaseResp
import com.torverio.waxgourd.data.bean.Advert

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Advert
 *
 */
interface ApiAdvert {

    /**
     * The m query defaults to Ad, so callers pass only type.
     */
    @GET("/api.php")
    fun getAdvert(@Query("m") m: String = "Ad",
                  @Query("type") type: String): Observable<BaseResp<List<Advert>>>

}
