/*
 * One callback that delivers a mutable list of VodHistory entries, which may be null.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.VodHistory

interface HistoryManageView : BaseView {
    fun onGetHistory(vodHistories: MutableList<VodHistory>?)
}
