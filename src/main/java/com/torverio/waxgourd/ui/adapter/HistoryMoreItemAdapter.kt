/*
 * Lists watch history in layout_item_movie rows with rounded posters, and an edit mode decides
 * whether each row shows its delete button group.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.baseui.adapter.TvBaseRVAdapter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodHistory

import javax.inject.Inject

class HistoryMoreItemAdapter @Inject constructor() : TvBaseRVAdapter<VodHistory>(R.layout.layout_item_movie) {
    //编辑模式
    private var editMode: Boolean = false

    fun isEditMode(isEditMode: Boolean) {
        this.editMode = isEditMode
        // Rebinds every row so the delete buttons appear or vanish together.
        notifyDataSetChanged()
    }

    fun isEditMode(): Boolean {
        return this.editMode
    }

    override fun bindData(helper: BaseViewHolder, item: VodHistory) {
        item?.let {
            // Passes the poster URL with a corner radius of 15 through named arguments and leaves
            // the other loader parameters at their defaults.
            ImageLoadUtils.loadImage(
                helper.getView<ImageView>(com.torverio.waxgourd.R.id.posterImageView),
                url = it.vodPosterUrl,
                radius = 15
            )
            helper.getView<TextView>(com.torverio.waxgourd.R.id.itemNameText).text = it.vodName
            // GONE rather than INVISIBLE, so the group takes no space when editing is off.
            if (editMode) {
                helper.getView<View>(R.id.deleteButtonGroup).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.deleteButtonGroup).visibility = View.GONE
            }
        }
    }
}
