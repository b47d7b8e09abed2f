/*
 * A Leanback RowHeaderPresenter that swaps the default row header for layout_item_rec_head_name
 * and shows the row's header name, or hides the text when the name is missing.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter

import com.torverio.waxgourd.R

class RecHeaderNamePresenter : RowHeaderPresenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.layout_item_rec_head_name, parent, false)

        return RecHeaderNameViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        // The cast expects the holder made by onCreateViewHolder here and throws on any other
        // type.
        val groupNameText = (viewHolder as RecHeaderNameViewHolder).groupNameText
        if (null != item && item is Row) {
            // A row with no headerItem leaves the text and visibility as they were.
            item.headerItem?.run {
                // A null or blank name, e.g. "  ", hides the text with GONE so it takes no space;
                // otherwise it becomes VISIBLE again, since a recycled holder may have been
                // hidden.
                if (null == name || name.isBlank()) {
                    groupNameText.visibility = View.GONE
                } else {
                    groupNameText.text = name
                    groupNameText.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        val groupNameText = (viewHolder as RecHeaderNameViewHolder).groupNameText
        // Unbind clears only the text; visibility stays as it was until the next bind sets it for
        // a row with a header item.
        groupNameText.text = ""
    }

    class RecHeaderNameViewHolder(view: View) : ViewHolder(view) {
        var groupNameText: TextView = view.findViewById(R.id.groupNameText)
    }
}
