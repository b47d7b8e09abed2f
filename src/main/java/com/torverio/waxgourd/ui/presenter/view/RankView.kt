/*
 * One callback delivering grouped VodsByGrouped entries as a non-null list.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.VodsByGrouped

interface RankView : BaseView {
    fun onGetRankVods(rankVods: List<VodsByGrouped>)
}
