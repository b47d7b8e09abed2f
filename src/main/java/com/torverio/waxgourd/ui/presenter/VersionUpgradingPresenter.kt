/*
 * Downloads an APK from a given URL through AllenVersionChecker, with the library's notification
 * and dialogs all switched off. Download progress and completion are forwarded to
 * VersionUpgradingView. stopDownload cancels every mission the checker holds, not only the one
 * this presenter started.
 */
package com.torverio.waxgourd.ui.presenter

import com.allenliu.versionchecklib.callback.APKDownloadListener
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.ui.presenter.view.VersionUpgradingView
import java.io.File
import javax.inject.Inject

class VersionUpgradingPresenter @Inject constructor() : BasePresenter<VersionUpgradingView>() {
    fun downloadAndUpgrade(downloadUrl: String) {
        AllenVersionChecker
                .getInstance()
                .downloadOnly(UIData.create().setDownloadUrl(downloadUrl))
                .setDirectDownload(true)
                .setShowNotification(false)
                .setShowDownloadingDialog(false)
                .setShowDownloadFailDialog(false)
                .setApkDownloadListener(object : APKDownloadListener {
                    override fun onDownloading(progress: Int) {
                        baseView.onDownloading(progress)
                    }

                    // The downloaded File is not passed on, because onDownloadSuccess takes no
                    // arguments.
                    override fun onDownloadSuccess(file: File) {
                        baseView.onDownloadSuccess()
                    }

                    override fun onDownloadFail() {
                    }
                }).executeMission(context)
    }

    fun stopDownload() {
        AllenVersionChecker
                .getInstance()
                .cancelAllMission()
    }
}
