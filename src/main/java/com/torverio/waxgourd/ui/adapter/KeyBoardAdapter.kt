package com.torverio.waxgourd.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.baseui.adapter.TvBaseRVAdapter
import com.torverio.waxgourd.R
import javax.inject.Inject

/**
 * The keys of the search screen's keyboard: one text each.
 */
class KeyBoardAdapter @Inject constructor()
    : TvBaseRVAdapter<String>(R.layout.layout_item_keyboard) {

    override fun bindData(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.itemNameText, item)
    }
}
