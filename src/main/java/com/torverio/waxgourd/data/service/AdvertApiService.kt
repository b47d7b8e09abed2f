/*
 * Declares how adverts of a given type are fetched, as an Observable of a Resource-wrapped list.
 */
package com.torverio.waxgourd.data.service

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.waxgourd.data.bean.Advert
import io.reactivex.Observable

interface AdvertApiService {
    fun getAdvert(type: String): Observable<Resource<List<Advert>>>
}
