/*
 * Shows a Category's list_name in a single text view, inflated from the item layout, for a
 * Leanback list.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.Category

class TitlePresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val root = LayoutInflater.from(parent?.context).inflate(R.layout.layout_item_main, parent, false)
        return CustomViewHolder(root)
    }

    /**
     * If the holder is not a CustomViewHolder or the item is not a Category, nothing happens. If
     * the layout lacks the text id, the nullable field also makes this a no-op.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // Set text
        (viewHolder as? CustomViewHolder)?.apply {
            if(item is Category) {
                itemNameText?.text = item.list_name
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }

    class CustomViewHolder(view: View) : ViewHolder(view) {
        var itemNameText : TextView? = view.findViewById(R.id.itemNameText)
    }
}
