/*
 * Presenter for the login screen that fetches system config, registers the device and fetches a
 * token, reporting each result to LoginView. Every request uses execute with a BaseObserver bound
 * to baseView and provider. Config values and the token's first user are written to SessionManager
 * before the view's callback runs. deviceFlag from SessionManager is the device identity sent with
 * registration and token requests.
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
import com.torverio.waxgourd.ui.presenter.view.LoginView
import com.torverio.waxgourd.utils.SessionManager

import javax.inject.Inject

class LoginPresenter @Inject constructor() : BasePresenter<LoginView>() {

    /**
     * Field-injected after construction; any request made before injection throws
     * UninitializedPropertyAccessException.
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
                // With null data neither the cache nor onGetConfigSuccess is touched.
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
                // data may be null and is handed over unchanged.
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
                        // Only element 0 is saved, and only when the list is non-null and
                        // non-empty.
                        user?.run {
                            if (this.isNotEmpty()) {
                                SessionManager.getInstance().saveTvUser(this[0])
                            }
                        }
                    }
                    // Runs whether or not a user was saved, with data possibly null.
                    baseView.onGetToken(t.data)
                }
            }, provider
        )
    }
}
