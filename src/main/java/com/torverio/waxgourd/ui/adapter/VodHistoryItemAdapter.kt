/*
 * Binds watch-history rows as poster tiles, and treats the final list position as a "view more"
 * tile rather than a history entry. Ordinary rows load the poster, set the name and fill the
 * progress bar from position over duration. The last row swaps in the more artwork and icon and
 * hides the bar and the name. Each branch sets every visibility it depends on, so recycled holders
 * show correctly.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.baseui.adapter.TvBaseRVAdapter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodHistory
import javax.inject.Inject

class VodHistoryItemAdapter @Inject constructor() :
    TvBaseRVAdapter<VodHistory>(R.layout.layout_item_movie) {

    override fun bindData(helper: BaseViewHolder, item: VodHistory) {
        item?.apply {
            // Because this compares against itemCount - 1, the last item's own data is never
            // shown: with 5 items, positions 0 to 3 are history and position 4 is the more tile.
            if (helper.adapterPosition < itemCount - 1) {
                ImageLoadUtils.loadImage(
                    helper.getView<ImageView>(R.id.posterImageView),
                    0,
                    item.vodPosterUrl,
                    0,
                    12
                )
                helper.getView<TextView>(R.id.itemNameText).text = item.vodName
                // A recycled holder may last have shown the "view more" tile.
                helper.getView<ImageView>(R.id.moreIconImageView).visibility = View.GONE
                helper.getView<ProgressBar>(R.id.hisProgressBar).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.itemNameText).visibility = View.VISIBLE
                // Zero duration is skipped to avoid dividing by zero; e.g. position 30 of duration
                // 120 gives progress 25. An unwatched entry shows 0.
                if (item.position != 0 && item.duration != 0) {
                    val progress = (item.position.toFloat() / item.duration * 100).toInt()
                    helper.getView<ProgressBar>(R.id.hisProgressBar).progress = progress
                } else {
                    helper.getView<ProgressBar>(R.id.hisProgressBar).progress = 0
                }
            }
            //最后一个点击事件，用来查看更多
            else {
                // The more tile uses a local drawable instead of a loaded poster URL.
                helper.getView<ImageView>(R.id.posterImageView)
                    .setImageResource(R.drawable.bg_more)
                helper.getView<ImageView>(R.id.moreIconImageView).visibility =
                    View.VISIBLE
                helper.getView<ProgressBar>(R.id.hisProgressBar).visibility = View.GONE
                helper.getView<TextView>(R.id.itemNameText).visibility = View.GONE
            }
        }
    }

}
