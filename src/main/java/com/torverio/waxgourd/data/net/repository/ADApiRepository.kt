/*
 * Fetches adverts of one type through the ApiAdvert Retrofit interface and returns the BaseResp
 * Observable untouched, leaving threading and error handling to the caller.
 */
package com.torverio.waxgourd.data.net.repository

import com.torverio.baselibrary.data.protocol.BaseResp
import com.torverio.waxgourd.data.bean.Advert
import com.torverio.waxgourd.data.net.DapaoInRetrofitFactory
import com.torverio.waxgourd.data.net.api.ApiAdvert

import io.reactivex.Observable

import javax.inject.Inject

class ADApiRepository @Inject constructor() {
    /**
     * advertType is forwarded unchanged as the type argument, and each call builds a new ApiAdvert
     * proxy.
     */
    fun getAdvert(advertType: String): Observable<BaseResp<List<Advert>>> =
        DapaoInRetrofitFactory.getInstance(

        ).create(ApiAdvert::class.java)
            .getAdvert(type = advertType)
}
