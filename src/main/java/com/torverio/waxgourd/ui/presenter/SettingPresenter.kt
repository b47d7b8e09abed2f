/*
 * Checks for an app update by fetching the system configuration and comparing its version string
 * with the local version written into the comparison. onGetVersionInfo receives the versions
 * object only when the remote version is strictly newer. A null payload, a blank version, or an
 * equal or older version each give null.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.extension.execute
import com.torverio.baselibrary.rx.BaseObserver
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.data.bean.SysConfData
import com.torverio.waxgourd.data.service.SysApiService
import com.torverio.waxgourd.ui.presenter.view.SettingView
import javax.inject.Inject

class SettingPresenter @Inject constructor(): BasePresenter<SettingView>() {
    @Inject
    lateinit var sysApiService: SysApiService

    fun checkUpdate() {
        execute(sysApiService.getSystemConfig() , object : BaseObserver<Resource<SysConfData>>(baseView){
            override fun onNext(t: Resource<SysConfData>) {
                super.onNext(t)
                if (t.data != null) {
                    val versions = t.data!!.config.versions
                    val version = versions.version
                    // A blank remote version is no newer version.
                    if (!version.isBlank()) {
                        // compare dotted versions part by part, missing parts count as 0
                        val remoteParts = version.split(".").map { it.toInt() }
                        // toInt throws NumberFormatException on any non-numeric part, such as
                        // "1.3-beta", on either side, and that happens inside onNext.
                        val localParts = "1.2.14".split(".").map { it.toInt() }
                        var newer = false
                        for (i in 0 until maxOf(remoteParts.size , localParts.size)) {
                            val remote = remoteParts.getOrElse(i) { 0 }
                            val local = localParts.getOrElse(i) { 0 }
                            if (remote != local) {
                                newer = remote > local
                                break
                            }
                        }
                        if (newer) {
                            baseView.onGetVersionInfo(versions)
                        } else {
                            baseView.onGetVersionInfo(null)
                        }
                    } else {
                        baseView.onGetVersionInfo(null)
                    }
                } else {
                    baseView.onGetVersionInfo(null)
                }
            }
        } ,provider)
    }
}
