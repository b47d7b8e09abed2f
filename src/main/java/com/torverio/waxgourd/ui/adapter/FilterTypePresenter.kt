/*
 * Leanback presenter for filter type labels; it inflates layout_item_filter_type and caches its
 * itemNameText view in the holder at creation.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.leanback.widget.Presenter

import com.torverio.waxgourd.R

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class FilterTypePresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_filter_type, parent, false)
        return FilterTypeViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // Logs every bind, including items that are skipped below.
        AnkoLogger(FilterTypePresenter::class.java).info { "item : $item" }
        // Only String items are shown; any other item leaves the recycled view's earlier text in
        // place, and unbind does nothing.
        if (viewHolder is FilterTypeViewHolder && item is String) {
            viewHolder.itemNameText.text = item
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }

    class FilterTypeViewHolder(view: View) : ViewHolder(view) {
        var itemNameText: TextView = view.findViewById(R.id.itemNameText)
    }
}
