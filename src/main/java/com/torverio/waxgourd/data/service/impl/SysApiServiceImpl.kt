/*
 * Serves system config and activation straight from the network repository, each converted with
 * convertToResource. getWeather reads the weather database first. It emits the first cached row if
 * any exist, and otherwise fetches remotely. A remote result with a non-empty city is written to
 * the cache and emitted. A missing body or empty city becomes a BaseException carrying
 * ERROR_CUSTOM and a localized message.
 */
package com.torverio.waxgourd.data.service.impl

import android.content.Context
import com.torverio.baselibrary.constants.ErrorCode
import com.torverio.baselibrary.data.bean.DataType
import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.data.bean.Status
import com.torverio.baselibrary.extension.convertDBToResource
import com.torverio.baselibrary.extension.convertToResource
import com.torverio.baselibrary.rx.BaseException
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.SysConfData
import com.torverio.waxgourd.data.bean.Weather
import com.torverio.waxgourd.data.db.repository.WeatherDBRepository
import com.torverio.waxgourd.data.net.repository.SysApiRepository
import com.torverio.waxgourd.data.service.SysApiService
import io.reactivex.Observable
import javax.inject.Inject

class SysApiServiceImpl @Inject constructor() : SysApiService {

    /**
     * Context is used only to resolve the weather error message string.
     */
    @Inject lateinit var context: Context
    @Inject lateinit var sysApiRepository: SysApiRepository
    @Inject lateinit var weatherDBRepository: WeatherDBRepository


    override fun getSystemConfig(): Observable<Resource<SysConfData>> = sysApiRepository.getSystemConfig().convertToResource()

    // Uses the cached weather if present, otherwise fetches it remotely and caches it
    override fun getWeather(): Observable<Resource<Weather>> =
            weatherDBRepository.queryWeather().flatMap { localWeathers ->
                if (localWeathers.isNotEmpty()) {
                    // Only the first cached row is used, even if the query returns several.
                    Observable.just(localWeathers[0]).convertDBToResource()
                } else {
                    // This remote path runs only when the local query emits an empty list.
                    sysApiRepository.getWeather()
                            .flatMap { remoteWeather ->
                                remoteWeather.data?.let {
                                    // Both a null data field and a null or empty city lead to the
                                    // same error. So a response with data but city "" fails just
                                    // like a missing body.
                                    if (!it.city.isNullOrEmpty()) {
                                        // subscribe() starts the cache write without waiting for
                                        // it, so its outcome never affects what this call emits.
                                        weatherDBRepository.updateWeather(it).subscribe()
                                        // The Resource is built directly with LOAD_FINISH and
                                        // DataType.NEW instead of going through convertToResource,
                                        // which marks it as freshly fetched.
                                        Observable.just(Resource(Status.LOAD_FINISH, it, DataType.NEW))
                                    }else
                                        Observable.error<Resource<Weather>>(BaseException(ErrorCode.ERROR_CUSTOM.code, context.getString(R.string.tip_error_when_get_weather)))
                                } ?: Observable.error<Resource<Weather>>(BaseException(ErrorCode.ERROR_CUSTOM.code, context.getString(R.string.tip_error_when_get_weather)))
                            }
                }
            }




    /**
     * Activation passes the repository stream through convertToResource with no local caching.
     */
    override fun active(): Observable<Resource<String>> {
        return sysApiRepository.active().convertToResource()
    }
}
