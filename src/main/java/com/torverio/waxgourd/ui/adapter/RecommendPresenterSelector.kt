package com.torverio.waxgourd.ui.adapter

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.Row

class RecommendPresenterSelector : PresenterSelector() {

    // One instance of each row presenter, so that rows of a kind share one view type and recycle.
    private val vodListRowPresenter = VodListRowPresenter()
    private val vodListRow0Presenter = VodListRow0Presenter().apply {
        setHeaderPresenter(RecHeaderNamePresenter())
    }

    override fun getPresenter(item: Any): Presenter? {
        return when (item) {
            is ArrayObjectAdapter -> {
                // An ArrayObjectAdapter is asked for the presenter it was built with for itself.
                item.getPresenter(item)
            }
            is Row -> {
                // A Row with no header, or a null or empty header name, gets the plain row
                // presenter. A named header also gets a name presenter.
                if (item.headerItem == null || item.headerItem.name.isNullOrEmpty()) {
                    vodListRowPresenter
                } else {
                    vodListRow0Presenter
                }
            }
            else -> null
        }
    }
}
