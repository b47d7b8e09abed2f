/*
 * Delivers version info typed as nullable here, unlike the non-null SysConfVersion in MainView.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.SysConfVersion

interface SettingView : BaseView {
    fun onGetVersionInfo(versionInfo: SysConfVersion?)
}
