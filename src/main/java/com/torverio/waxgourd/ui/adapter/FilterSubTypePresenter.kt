/*
 * Leanback presenter for filter sub-type entries: it inflates layout_item_filter_item into a
 * holder that looks up the itemNameText view once, then each bind writes the item into it.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.leanback.widget.Presenter

import com.torverio.waxgourd.R

class FilterSubTypePresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.layout_item_filter_item, parent, false)
        return FilterItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // Items that are not Strings leave the recycled view unchanged, so it keeps whatever text
        // it last showed.
        if (viewHolder is FilterItemViewHolder && item is String) {
            viewHolder.itemNameText?.text = item
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }

    class FilterItemViewHolder(view: View) : ViewHolder(view) {
        var itemNameText: TextView? = null

        init {
            itemNameText = view.findViewById(R.id.itemNameText)
        }
    }
}
