/*
 * Binds each VodSimple to a poster tile: vod_pic is loaded into the poster view with
 * default_poster_v passed as the default image, and vod_name becomes the title.
 */
package com.torverio.waxgourd.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.baseui.adapter.TvBaseRVAdapter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodSimple
import javax.inject.Inject

class VodItemAdapter @Inject constructor() :
    TvBaseRVAdapter<VodSimple>(R.layout.layout_item_vod) {

    override fun bindData(helper: BaseViewHolder, item: VodSimple) {
        item?.apply {
            // Inside apply, vod_pic and vod_name resolve to the item's own fields.
            ImageLoadUtils.loadImage(
                helper.getView<ImageView>(R.id.posterImageView),
                R.drawable.default_poster_v,
                vod_pic
            )
            helper.getView<TextView>(R.id.itemNameText).text = vod_name
        }
    }

}
