/*
 * Lists recommended search results with a 1-based rank in numText and the name in itemNameText.
 * Each rank gets a background from the drawable list given to setItemDrawables, which must be
 * called before any bind.
 */
package com.torverio.waxgourd.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.baseui.adapter.TvBaseRVAdapter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodSimple
import javax.inject.Inject

class SearchRecommendItemAdapter @Inject constructor()
    : TvBaseRVAdapter<VodSimple>(R.layout.layout_item_search_recommend) {

    private lateinit var mDrawableResList: List<Int>

    override fun bindData(helper: BaseViewHolder, item: VodSimple) {
        helper.setText(R.id.numText, (helper.adapterPosition + 1).toString())
        helper.setBackgroundResource(R.id.numText, getResource(helper.adapterPosition))
        helper.setText(com.torverio.waxgourd.R.id.itemNameText, item.vod_name)
    }

    fun setItemDrawables(drawableResList: List<Int>) {
        mDrawableResList = drawableResList
    }

    // Positions beyond the list reuse its last drawable
    private fun getResource(position: Int): Int {
        // With three drawables, positions 0 and 1 take their own. Position 2 and every later one
        // take the last. An empty list throws.
        return if (position < mDrawableResList.size - 1) {
            mDrawableResList[position]
        } else {
            mDrawableResList.last()
        }
    }
}
