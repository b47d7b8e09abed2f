/*
 * Progress and success callbacks, both called from the download listener in
 * VersionUpgradingPresenter.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView

interface VersionUpgradingView : BaseView {
    fun onDownloading(progress : Int)
    fun onDownloadSuccess()
}
