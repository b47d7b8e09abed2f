/*
 * Shows favourite videos in layout_item_vod rows. Each bind loads the poster URL into
 * posterImageView through ImageLoadUtils, passing the bg_more drawable alongside it, and writes
 * the video name into itemNameText. Created by injection through the empty constructor.
 */
package com.torverio.waxgourd.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.baseui.adapter.TvBaseRVAdapter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodFav

import javax.inject.Inject

class FavItemAdapter @Inject constructor() : TvBaseRVAdapter<VodFav>(R.layout.layout_item_vod) {
    override fun bindData(helper: BaseViewHolder, item: VodFav) {
        item?.let {
            ImageLoadUtils.loadImage(helper.getView<ImageView>(com.torverio.waxgourd.R.id.posterImageView), R.drawable.bg_more, it.vodPosterUrl)
            helper.getView<TextView>(com.torverio.waxgourd.R.id.itemNameText).text = it.vodName
        }
    }
}
