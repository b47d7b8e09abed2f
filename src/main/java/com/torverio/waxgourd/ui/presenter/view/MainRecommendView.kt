/*
 * Receives a flat VodSimple list and a grouped VodsByGrouped list; neither parameter is nullable,
 * so presenters must always pass a list.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.data.bean.VodsByGrouped

interface MainRecommendView : BaseView {
    fun onGetTopRecommend(vods: List<VodSimple>)
    fun onGetPopularRecommend(vodGroups: List<VodsByGrouped>)
}
