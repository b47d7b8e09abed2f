/*
 * Single search-result callback, where the VodSimple list may be null.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.VodSimple

interface SearchByLetterView : BaseView {
    fun onSearch(simpleVods: List<VodSimple>?)
}
