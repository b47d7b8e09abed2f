/*
 * Declares the view callback that receives a loaded list of ArtsChapter items.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.ArtsChapter

interface ArtsChaptersView : BaseView {
    fun onGetChapters(chapters: List<ArtsChapter>)
}
