/*
 * Callbacks for a grouped VodsByGrouped list and a flat list of VodSimple recommendations, both
 * typed as non-null lists.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.bean.VodsByGrouped

interface CategoryView : BaseView {
    fun onGetVodsByCId(vodGroups: List<VodsByGrouped>)
    fun onGetRecommendByCId(simpleVods: List<VodSimple>)
}
