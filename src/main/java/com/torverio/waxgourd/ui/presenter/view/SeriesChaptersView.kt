/*
 * Receives chapter ranges and chapters as non-null lists; unlike in DetailView, chapters arrive
 * without a range position.
 */
package com.torverio.waxgourd.ui.presenter.view

import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.waxgourd.data.bean.Chapter
import com.torverio.waxgourd.data.bean.ChapterRange

interface SeriesChaptersView : BaseView {
    fun onGetChapterRange(ranges: List<ChapterRange>)
    fun onGetChapters(chapters: List<Chapter>)
}
