/*
 * Delivers a non-null VodSimple list through a single callback.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.VodSimple

interface SearchRecommendView : BaseView {
    fun onGetHotSearchVods(vods: List<VodSimple>)
}
