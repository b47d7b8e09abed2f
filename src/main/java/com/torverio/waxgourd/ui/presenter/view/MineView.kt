/*
 * Delivers a non-null list of HelpCenterItem entries through one callback.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.HelpCenterItem

interface MineView : BaseView {
    fun onGetItems(items: List<HelpCenterItem>)
}
