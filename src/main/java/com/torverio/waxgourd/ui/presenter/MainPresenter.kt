/*
 * Presenter for the main screen that loads home categories, checks for a newer app version,
 * updates the user on the server and reads the user back. Each call goes through execute with a
 * BaseObserver bound to baseView and provider. The update check reuses the system-config request.
 * Besides comparing versions, it also refreshes the H5 url, QQ group number and jiekou list in
 * SessionManager, as the login flow does. The user read caches the result in SessionManager before
 * the view gets it. The server update only logs its result and never reaches the view.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.execute
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.data.bean.Category
import com.torverio.waxgourd.data.bean.SysConfData
import com.torverio.waxgourd.data.bean.TvUser
import com.torverio.waxgourd.data.service.SysApiService
import com.torverio.waxgourd.data.service.UserService
import com.torverio.waxgourd.data.service.VodApiService
import com.torverio.waxgourd.ui.presenter.view.MainView
import com.torverio.waxgourd.utils.SessionManager

import javax.inject.Inject

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class MainPresenter @Inject constructor() : BasePresenter<MainView>() {


    @Inject
    lateinit var vodApiService: VodApiService

    @Inject
    lateinit var sysApiService: SysApiService

    @Inject
    lateinit var userService: UserService


    /**
     * 获取首页分类
     */
    fun getCategories() {

        // Categories go to the view as received, possibly null.
        vodApiService.getCategories()
            .execute(object : BaseObserver<Resource<List<Category>>>(baseView) {
                override fun onNext(t: Resource<List<Category>>) {
                    super.onNext(t)
                    baseView.onGetCategories(t.data)
                }
            }, provider)

    }

    /**
     * 检查更新
     */
    fun checkUpdate() {
        sysApiService.getSystemConfig().execute(object :
            BaseObserver<Resource<SysConfData>>(baseView) {
            override fun onNext(t: Resource<SysConfData>) {
                super.onNext(t)
                t.data?.run {
                    val version = config.versions
                    // Versions are compared part by part, a missing part counting as 0: "1.2.15"
                    // and "1.3.0" are above "1.2.14", so the view is told. A version holding
                    // anything but digits and dots makes toInt throw.
                    if (version.version.isNotBlank() && version.version.split(".").map { it.toInt() }.let { remote ->
                            val local = "1.2.14".split(".").map { it.toInt() }
                            (0 until maxOf(remote.size, local.size)).map { remote.getOrElse(it) { 0 } - local.getOrElse(it) { 0 } }
                                .firstOrNull { it != 0 } ?: 0
                        } > 0
                    ) {
                        baseView.onGetVersionInfo(version)
                    }
                    // These values are cached on every non-null response, whether or not an update
                    // was found.
                    SessionManager.getInstance().saveH5Url(config.system.h5)
                    SessionManager.getInstance().saveQQGroupNum(config.system.qqgroup)
                    SessionManager.getInstance().saveJiekous(jiekou)
                }
            }
        }, provider)
    }

    /**
     * 更新用户信息
     */
    fun updateUser(tvUser: TvUser) {

        // The server's Int result is only logged; the view gets no callback either way.
        userService.updateUser(tvUser)
            .execute(object : BaseObserver<Resource<Int>>(baseView) {
                override fun onNext(t: Resource<Int>) {
                    super.onNext(t)
                    AnkoLogger<MainPresenter>().info { "update user, data : ${t.data}" }
                }
            }, provider)

    }

    /**
     * 获取用户数据
     */
    fun getUser() {

        userService.getUser()
            .execute(object : BaseObserver<Resource<TvUser?>>(baseView) {
                override fun onNext(t: Resource<TvUser?>) {
                    super.onNext(t)
                    // data is nullable and goes to saveTvUser unchecked, before the view receives
                    // the same value.
                    SessionManager.getInstance().saveTvUser(t.data)
                    baseView.onGetUser(t.data)
                }
            }, provider)

    }

}
