/*
 * Binds HelpCenterItem entries to RecyclerView cells whose root view is a TextView with an icon on
 * the left.
 */
package com.torverio.waxgourd.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.baseui.adapter.TvBaseRVAdapter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.HelpCenterItem

import javax.inject.Inject

class MineItemAdapter @Inject constructor(): TvBaseRVAdapter<HelpCenterItem>(R.layout.layout_item_mine) {
    override fun bindData(helper: BaseViewHolder, item: HelpCenterItem) {
        val itemNameText = helper.itemView as TextView
        val drawable = itemNameText.resources.getDrawable(item.itemIconResId)
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height first.
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        itemNameText.setCompoundDrawables(drawable, null, null, null)
        itemNameText.text = item.itemName
    }
}
