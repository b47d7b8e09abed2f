/*
 * Presenter for the download-tip screen that runs three network requests and reports each one to
 * DownloadTipView. Each request goes through execute with a BaseObserver tied to baseView and the
 * presenter's provider, and the result arrives in onNext. The system config is cached in
 * SessionManager before the view is told. A token response also caches its first user.
 * Registration and token requests both identify the device by SessionManager's deviceFlag.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.execute
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.data.bean.SysConfData
import com.torverio.waxgourd.data.bean.Token
import com.torverio.waxgourd.data.bean.TvUser
import com.torverio.waxgourd.data.service.SysApiService
import com.torverio.waxgourd.data.service.UserService
import com.torverio.waxgourd.ui.presenter.view.DownloadTipView
import com.torverio.waxgourd.utils.SessionManager

import javax.inject.Inject

class DownloadTipPresenter@Inject constructor() : BasePresenter<DownloadTipView>() {

    /**
     * Filled by field injection after construction, so calling any request method before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sysApiService: SysApiService

    @Inject
    lateinit var userService: UserService


    /**
     * 获取系统配置信息
     */
    fun getSystemConfig() {
        sysApiService.getSystemConfig().execute(object :
                BaseObserver<Resource<SysConfData>>(baseView) {
            override fun onNext(t: Resource<SysConfData>) {
                super.onNext(t)
                // When data is null nothing is cached and onGetConfigSuccess is never called, so
                // the view gets no callback.
                t.data?.run {
                    SessionManager.getInstance().saveH5Url(config.system.h5)
                    SessionManager.getInstance().saveQQGroupNum(config.system.qqgroup)
                    SessionManager.getInstance().saveJiekous(jiekou)
                    baseView.onGetConfigSuccess()
                }
            }
        }, provider)
    }

    /**
     * 设备注册
     */
    fun register() {
        userService.register(SessionManager.getInstance().deviceFlag).execute(object :
                BaseObserver<Resource<TvUser>>(baseView) {
            override fun onNext(t: Resource<TvUser>) {
                super.onNext(t)
                // The registered user is passed through unchecked, so the view must handle a null
                // data value.
                baseView.onRegister(t.data)
            }
        }, provider)
    }

    /**
     * 获取Token
     */
    fun getToken() {
        userService.getToken(SessionManager.getInstance().deviceFlag).execute(
            object : BaseObserver<Resource<Token>>(baseView) {
                override fun onNext(t: Resource<Token>) {
                    super.onNext(t)
                    t.data?.run {
                        // Only the first user in the list is stored; a null or empty list leaves
                        // the cached user unchanged.
                        user?.run {
                            if (this.isNotEmpty()) {
                                SessionManager.getInstance().saveTvUser(this[0])
                            }
                        }
                    }
                    // The view is called even when data is null or held no user.
                    baseView.onGetToken(t.data)
                }
            }, provider
        )
    }
}
