/*
 * Implements advert fetching by taking the injected repository's stream and converting it to a
 * Resource with the base library's convertToResource extension.
 */
package com.torverio.waxgourd.data.service.impl

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.convertToResource
import com.torverio.waxgourd.data.bean.Advert
import com.torverio.waxgourd.data.net.repository.ADApiRepository
import com.torverio.waxgourd.data.service.AdvertApiService
import io.reactivex.Observable
import javax.inject.Inject

class AdvertApiServiceImpl @Inject constructor() : AdvertApiService {
    /**
     * The repository is injected into a field. Calling getAdvert before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var adApiRepository:ADApiRepository
    override fun getAdvert(type: String): Observable<Resource<List<Advert>>> {
        return adApiRepository.getAdvert(type).convertToResource()
    }
}
