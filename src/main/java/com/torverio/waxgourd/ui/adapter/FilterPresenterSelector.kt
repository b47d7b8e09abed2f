package com.torverio.waxgourd.ui.adapter

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

class FilterPresenterSelector : PresenterSelector() {
    /**
     * A ListRow gets a new FilterSubTypeRowPresenter on every call. An ArrayObjectAdapter uses its
     * own lookup. Any other item gets null.
     */
    override fun getPresenter(item: Any?): Presenter? {
        return when(item) {
            is ListRow -> {
                FilterSubTypeRowPresenter()
            }
            is ArrayObjectAdapter -> {
                item.getPresenter(item)
            }
            else -> null
        }
    }
}
