package com.torverio.waxgourd.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.baseui.adapter.TvBaseRVAdapter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodSimple
import javax.inject.Inject

class RecommendVodNameItemAdapter @Inject constructor()
    : TvBaseRVAdapter<VodSimple>(R.layout.layout_item_recommend_vod_name) {

    override fun bindData(helper: BaseViewHolder, item: VodSimple) {
        // The id comes from com.torverio.waxgourd.R, so the item layout must contain itemNameText.
        helper.setText(com.torverio.waxgourd.R.id.itemNameText, item.vod_name)
    }
}
