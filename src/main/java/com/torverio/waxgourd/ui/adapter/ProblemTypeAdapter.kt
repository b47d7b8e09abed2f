package com.torverio.waxgourd.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.baseui.adapter.TvBaseRVAdapter
import com.torverio.waxgourd.R
import javax.inject.Inject

/**
 * The problem types a user can report: one text each.
 */
class ProblemTypeAdapter @Inject constructor()
    : TvBaseRVAdapter<String>(R.layout.layout_item_problem_type) {

    override fun bindData(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.itemNameText, item)
    }
}
