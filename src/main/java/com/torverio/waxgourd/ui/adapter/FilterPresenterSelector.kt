package com.torverio.waxgourd.ui.adapter

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

class FilterPresenterSelector : PresenterSelector() {
    // One row presenter for every ListRow, so that the rows share one view type and recycle.
    private val filterSubTypeRowPresenter = FilterSubTypeRowPresenter()

    /**
     * A ListRow gets the one FilterSubTypeRowPresenter. An ArrayObjectAdapter uses its
     * own lookup. Any other item gets null.
     */
    override fun getPresenter(item: Any?): Presenter? {
        return when(item) {
            is ListRow -> {
                filterSubTypeRowPresenter
            }
            is ArrayObjectAdapter -> {
                item.getPresenter(item)
            }
            else -> null
        }
    }
}
