package com.torverio.waxgourd.ui.adapter

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.torverio.waxgourd.data.bean.Chapter
import com.torverio.waxgourd.data.bean.ChapterRange

class ChapterGroupPresenterSelector : PresenterSelector() {
    // One instance of each row presenter, so that rows of a kind share one view type and recycle.
    private val chapterRangeListRowPresenter = ChapterRangeListRowPresenter()
    private val chapterListRowPresenter = ChapterListRowPresenter()

    /**
     * Chooses the row presenter from the type of the row's first element. Only ChapterRange rows
     * get the range presenter. An empty adapter throws on item[0].
     */
    override fun getPresenter(item: Any?): Presenter {
        if (item is ArrayObjectAdapter) {
            return when {
                item[0] is ChapterRange -> return chapterRangeListRowPresenter
                item[0] is Chapter -> return chapterListRowPresenter
                else -> chapterListRowPresenter
            }
        }

        return chapterListRowPresenter
    }
}
