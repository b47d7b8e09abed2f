/*
 * A list adapter for filter option strings, built on TvBaseRVAdapter with click-to-check turned on
 * in init. Each item's text goes into itemNameText, and setItemChecked swaps the cell background
 * between a checked and an unchecked look, from one of two style pairs chosen by logicIndex. A
 * click runs the base handling, logs the position, and then passes logicIndex, position and the
 * item string to the OnFilterItemClickListener. That listener is also registered as the base item
 * click listener.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.View

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.waxgourd.R
import com.torverio.baseui.adapter.TvBaseRVAdapter

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class FilterItemAdapter(layoutResId: Int): TvBaseRVAdapter<String>(layoutResId) {

    init {
        enableCheckedWhenClick(true)
    }

    override fun bindData(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.itemNameText, item)
    }

    /**
     * Picks the style pair and is passed back in click callbacks: 1 selects white_alpha_3c checked
     * and teal-white unchecked, any other value, 0 by default, selects turquoise checked and
     * transparent unchecked.
     */
    var logicIndex = 0

    override fun setItemChecked(helper: BaseViewHolder, item: String, isChecked: Boolean) {
        if (isChecked) {
            if (1 == logicIndex) {
                helper.itemView.setBackgroundColor(context.resources.getColor(com.torverio.waxgourd.R.color.white_alpha_3c))
            } else {
                @Suppress("DEPRECATION")
                helper.itemView.background = context.resources.getDrawable(com.torverio.waxgourd.R.drawable.shape_transparent_c20_s3_turquoise)
            }
        } else {
            if (1 == logicIndex) {
                @Suppress("DEPRECATION")
                helper.itemView.background = context.resources.getDrawable(com.torverio.waxgourd.R.drawable.bg_shape_teal_white)
            } else {
                @Suppress("DEPRECATION")
                helper.itemView.background = context.resources.getDrawable(com.torverio.waxgourd.R.drawable.bg_shape_transparent_whitec20)
            }
        }
    }

    override fun setOnItemClick(v: View, position: Int) {
        super.setOnItemClick(v, position)

        AnkoLogger<FilterItemAdapter>().info {
            "item click, position : $position"
        }

        filterItemClickListener?.onFilterItemClick(v, logicIndex, position, getItem(position)!!)
    }

    private var filterItemClickListener: OnFilterItemClickListener? = null
    fun setOnFilterItemClickListener(listener: OnFilterItemClickListener) {
        super.setOnItemClickListener(listener)
        filterItemClickListener = listener
    }

    interface OnFilterItemClickListener: OnItemClickListener {
        fun onFilterItemClick(v: View, logicIndex: Int, position: Int, itemName: String): Unit
    }
}
