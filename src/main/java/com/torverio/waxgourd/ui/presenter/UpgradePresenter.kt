/*
 * Injectable presenter bound to UpgradeView that adds nothing to BasePresenter.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.ui.presenter.view.UpgradeView
import javax.inject.Inject

class UpgradePresenter @Inject constructor() : BasePresenter<UpgradeView>() {
}
