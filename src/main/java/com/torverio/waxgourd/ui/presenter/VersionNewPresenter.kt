/*
 * Injectable presenter typed on VersionUpgradingView that adds no methods to BasePresenter.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.ui.presenter.view.VersionUpgradingView
import javax.inject.Inject

class VersionNewPresenter @Inject constructor() : BasePresenter<VersionUpgradingView>() {
}
