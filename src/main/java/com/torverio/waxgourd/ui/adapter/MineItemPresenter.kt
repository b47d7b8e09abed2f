/*
 * A Leanback Presenter that shows HelpCenterItem entries in layout_item_mine cells, with the icon
 * on the left and the name as text, in the same way as MineItemAdapter but for Leanback rows.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.leanback.widget.Presenter

import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.HelpCenterItem

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class MineItemPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.layout_item_mine, parent, false)

        return MineItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // Every bind is logged, including holders or items of other types, which are then left
        // unbound.
        AnkoLogger<MineItemPresenter>().info { "item : $item" }
        if (viewHolder is MineItemViewHolder
            && item is HelpCenterItem) {
            val drawable = viewHolder.view.context.resources.getDrawable(item.itemIconResId)
            // Bounds must be set before setCompoundDrawables or the icon is not drawn; the minimum
            // size keeps the drawable's own dimensions.
            drawable.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            viewHolder.itemNameText.setCompoundDrawables(drawable, null, null, null)
            viewHolder.itemNameText.text = item.itemName
        }
    }

    /**
     * Nothing is released on unbind; the next bind overwrites both the icon and the text.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }

    class MineItemViewHolder(view: View) : ViewHolder(view) {
        var itemNameText: TextView = view.findViewById(R.id.itemNameText)
    }
}
