/*
 * Builds the item list by pairing each string in R.array.mine_items with the icon at the same
 * index of R.array.mine_items_icons, then sends the list to the view.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.HelpCenterItem
import com.torverio.waxgourd.ui.presenter.view.MineView
import javax.inject.Inject

class MinePresenter @Inject constructor(): BasePresenter<MineView>() {

    fun getAllItem() {
        val helpCenterItems = mutableListOf<HelpCenterItem>()
        val icons = context.resources.obtainTypedArray(R.array.mine_items_icons)
        val titles = context.resources.getStringArray(R.array.mine_items)
        for (i in titles.indices) {
            // If an icon entry is missing or holds no resource, R.drawable.icon_history is used
            // instead.
            val icon = icons.getResourceId(i , R.drawable.icon_history)
            val title = titles[i]
            helpCenterItems.add(HelpCenterItem(icon , title))
        }
        // The TypedArray is recycled once every index has been read.
        icons.recycle()
        baseView.onGetItems(helpCenterItems)
    }
}
