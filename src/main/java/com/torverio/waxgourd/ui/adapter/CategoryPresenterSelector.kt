package com.torverio.waxgourd.ui.adapter

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class CategoryPresenterSelector : PresenterSelector() {

    // One instance of each row presenter, so that rows of a kind share one view type and recycle.
    private val categoryListRowPresenter = CategoryListRowPresenter()
    private val vodListRow0Presenter = VodListRow0Presenter().apply { headerPresenter = RecHeaderNamePresenter() }
    private val vodListRowPresenter = VodListRowPresenter()

    override fun getPresenter(item: Any): Presenter? {
        AnkoLogger(Presenter::class.java).info("getPresenter by item : $item")
        return if (item is ArrayObjectAdapter) {
            // A nested adapter supplies its own presenter for itself.
            item.getPresenter(item)
        } else if (item is ListRow) {

            val header = item.headerItem
            // The row adapter must be an ArrayObjectAdapter and hold at least one item;
            // category[0] throws on an empty row.
            val category = item.adapter as ArrayObjectAdapter
            val categoryName = header?.name
            when {
                // The first item decides the row type, and each type always gets the same
                // presenter instance.
                category[0] is String -> categoryListRowPresenter
                header != null && !categoryName.isNullOrBlank() -> vodListRow0Presenter
                else -> vodListRowPresenter
            }
        } else null
    }
}
