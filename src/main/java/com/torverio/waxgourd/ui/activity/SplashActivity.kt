/*
 * Shows a splash advert while the presenter loads startup data, then opens either the main screen
 * or a detail page. initData issues five presenter requests. When the advert arrives, onGetAdvert
 * passes it to the advert view with a listener whose callbacks choose the next screen. Each
 * navigation also finishes this activity.
 */
package com.torverio.waxgourd.ui.activity

import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.torverio.waxgourd.R
import com.torverio.waxgourd.ad.AdvertView
import com.torverio.waxgourd.ad.interfaces.OnAdvertStateChangeListener
import com.torverio.waxgourd.data.bean.Advert
import com.torverio.waxgourd.data.constants.AdvertType
import com.torverio.waxgourd.injection.component.DaggerMainComponent
import com.torverio.waxgourd.injection.module.DataServiceModule
import com.torverio.waxgourd.ui.presenter.SplashPresenter
import com.torverio.waxgourd.ui.presenter.view.SplashView

import org.jetbrains.anko.startActivity

class SplashActivity : BaseMVPActivity<SplashPresenter>(), SplashView {

    override fun getContentViewId() = R.layout.activity_splash

    override fun initInjection() {
        DaggerMainComponent.builder()
            .activityComponent(component)
            .dataServiceModule(DataServiceModule())
            .build()
            .inject(this)
        mPresenter.setBaseView(this)
    }

    override fun initData() {
        super.initData()
        // All startup requests go out together, and their results come back through SplashView
        // callbacks such as onGetAdvert.
        mPresenter.getCategory()
        mPresenter.getAdvert(AdvertType.TV_QD.value)
        mPresenter.getWeather()
        mPresenter.queryUserInfo()
        mPresenter.active()
    }

    override fun onGetAdvert(advert: Advert?) {
        findViewById<AdvertView>(R.id.advertView).setAdvert(advert, object : OnAdvertStateChangeListener {
            override fun onSkip() {
                startMainActivity()
            }

            override fun onStart() {
            }

            override fun onEnd() {
                startMainActivity()
            }

            override fun onError() {
            }

            override fun onShowDetail(actionType: String?, actionUrl: String?) {
                // A blank type or empty URL leaves nothing to open, so the user goes straight to
                // the main screen.
                if (actionType.isNullOrBlank() || actionUrl.isNullOrEmpty()) {
                    startMainActivity()
                } else {
                    when (actionType) {
                        "router" -> {
                            kotlin.runCatching {
                                // For router actions the URL is a video id: 42 opens
                                // VodDetailActivity with vodId 42, while abc fails to parse and
                                // the splash just finishes.
                                actionUrl.toInt()
                            }.onSuccess {
                                startActivity<VodDetailActivity>("vodId" to it)
                                finish()
                            }.onFailure {
                                finish()
                            }
                        }
                    }
                }
            }
        })
    }

    fun startMainActivity() {
        startActivity<MainActivity>()
        finish()
    }

}
