/*
 * Fetches the data a splash screen needs: categories, one advert, the weather, the locally stored
 * user, and an activation call. Each method starts its own request through the shared execute
 * helper with the presenter's provider, and no request waits on another. getAdvert reports back to
 * SplashView, while getWeather and queryUserInfo write their results into SessionManager. The
 * injected services are lateinit, so injection must finish before any method is called.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.execute
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.data.bean.Advert
import com.torverio.waxgourd.data.bean.TvUser
import com.torverio.waxgourd.data.bean.Weather
import com.torverio.waxgourd.data.service.AdvertApiService
import com.torverio.waxgourd.data.service.SysApiService
import com.torverio.waxgourd.data.service.UserService
import com.torverio.waxgourd.data.service.VodApiService
import com.torverio.waxgourd.ui.presenter.view.SplashView
import com.torverio.waxgourd.utils.SessionManager
import javax.inject.Inject
import kotlin.random.Random

class SplashPresenter @Inject constructor() : BasePresenter<SplashView>() {
    @Inject
    lateinit var advertApiService: AdvertApiService
    @Inject
    lateinit var vodApiService: VodApiService
    @Inject
    lateinit var sysApiService: SysApiService
    @Inject
    lateinit var userService: UserService

    fun getCategory() {
        // The result goes only through BaseObserver's default handling, with no presenter-specific
        // callback.
        execute(vodApiService.getCategories(),
                BaseObserver(baseView)
                , provider)
    }

    fun getAdvert(advertType: String) {
        execute(advertApiService.getAdvert(advertType),
                object : BaseObserver<Resource<List<Advert>>>(baseView) {
                    override fun onNext(t: Resource<List<Advert>>) {
                        super.onNext(t)
                        val adverts = t.data
                        // A null or empty list gives the view a null advert, the same outcome as a
                        // failed request.
                        if (adverts.isNullOrEmpty()) {
                            baseView.onGetAdvert(null)
                            return
                        }
                        // Show one randomly chosen advert
                        val index = Random.nextInt(0, adverts.size)
                        // nextInt excludes its upper bound, so for 3 adverts the index is 0, 1 or
                        // 2 and always in range.
                        val advert = adverts[index]
                        baseView.onGetAdvert(advert)
                    }
                    // This override skips super.onError, so BaseObserver's error handling does not
                    // run and the view just gets null.
                    override fun onError(e: Throwable) {
                        baseView.onGetAdvert(null)
                    }
                }, provider)
    }

    fun getWeather() {
        execute(sysApiService.getWeather(),
                object : BaseObserver<Resource<Weather>>(baseView) {
                    override fun onNext(t: Resource<Weather>) {
                        super.onNext(t)
                        val weather = t.data
                        if (weather != null) {
                            var desc: String? = weather.wea
                            if (desc != null) {
                                // Text longer than 3 characters is cut to its first 2, so a
                                // 5-character description becomes 2 characters, while one of
                                // exactly 3 is kept whole.
                                if (desc.length > 3) desc = desc.substring(0, 2)
                                weather.shortWeather = desc
                            }
                            // The weather is saved even when wea is null; in that case
                            // shortWeather is left as it was.
                            SessionManager.getInstance().saveWeather(weather)
                        }
                    }
                }, provider)
    }

    fun queryUserInfo() {
        execute(userService.getUserFromLocal(),
                object : BaseObserver<Resource<TvUser?>>(baseView) {
                    override fun onNext(t: Resource<TvUser?>) {
                        super.onNext(t)
                        val tvUser = t.data
                        // A null user is not saved, so the session keeps whatever user it held
                        // before.
                        if (tvUser != null)
                            SessionManager.getInstance().saveTvUser(tvUser)
                    }
                }, provider)
    }

    fun active() {
        // The empty observer means the response is handled only by BaseObserver's defaults.
        execute<Resource<String>>(sysApiService.active(),
                object : BaseObserver<Resource<String>>(baseView) {
                }, provider)
    }
}
