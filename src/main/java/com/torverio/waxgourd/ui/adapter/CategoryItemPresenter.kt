/*
 * Shows one category type name per card and opens VodFilterActivity when the card is clicked. The
 * presenter is built per category with that category's id. Each bound String name is shown in the
 * card's text view and passed, together with the id, to the filter screen.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.ui.activity.VodFilterActivity
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.jetbrains.anko.startActivity

class CategoryItemPresenter(private val mCategoryId: Int) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_category, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        AnkoLogger(CategoryItemPresenter::class.java).info("type name : $item")
        AnkoLogger(CategoryItemPresenter::class.java).info("categoryId : $mCategoryId")
        // Only a String item on a CategoryViewHolder is bound; anything else leaves the holder
        // showing what it showed before.
        if (viewHolder is CategoryViewHolder && item is String) {
            viewHolder.itemNameText.text = item
            viewHolder.view.setOnClickListener {
                viewHolder.view.context.startActivity<VodFilterActivity>("categoryId" to mCategoryId, "categoryTypeName" to item)
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}

    class CategoryViewHolder(view: View) : ViewHolder(view) {
        var itemNameText: TextView
        init {
            itemNameText = view.findViewById(R.id.itemNameText)
        }
    }

}
