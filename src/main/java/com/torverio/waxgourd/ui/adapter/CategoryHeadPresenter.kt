/*
 * Fills a header of five poster slots, each an image with a caption, from a row item that is an
 * ArrayObjectAdapter of VodSimple entries. HeadViewHolder finds the image and text views once, and
 * onBindViewHolder fills slot i from adapter position i. Each filled slot gets a click that opens
 * VodDetailActivity and a focus listener that scales the image and caption together. Slots past
 * the adapter's size are cleared.
 */
package com.torverio.waxgourd.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import com.torverio.baseui.anim.AnimUtils
import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import com.torverio.waxgourd.ui.widget.FocusableImageView
import org.jetbrains.anko.startActivity

class CategoryHeadPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_category_head, parent, false)
        return HeadViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        (viewHolder.view.parent as? ViewGroup)?.apply {
            // Turning off clipping on the parent lets a focused poster scaled up by
            // AnimUtils.enlarge draw past its own bounds and the parent's padding.
            clipToPadding = false
            clipChildren = false
        }
        // Any other holder or item type is left unbound; the adapter's entries are taken to be
        // VodSimple, and the cast below throws otherwise.
        if (viewHolder is HeadViewHolder && item is ArrayObjectAdapter) {
            viewHolder.imageViews.forEachIndexed { index, imageView ->
                if (index < item.size()) {
                    val simple = item[index] as VodSimple
                    // A blank poster URL is not fetched: the slot shows the default poster.
                    if (simple.vod_hs_ad.isNotBlank()) {
                        ImageLoadUtils.loadImage(imageView, R.drawable.default_poster_h, simple.vod_hs_ad, radius = 15)
                    } else {
                        ImageLoadUtils.loadImage(imageView, R.drawable.default_poster_h, null, radius = 15)
                    }
                    viewHolder.textViews[index].text = simple.vod_name
                    imageView.setOnClickListener {
                        viewHolder.view.context.startActivity<VodDetailActivity>("vodId" to simple.vod_id)
                    }
                    imageView.setOnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            // Slot 0 scales to 1.05, while the other slots use AnimUtils.enlarge's
                            // default scale; the caption is scaled with its image.
                            if (index == 0) {
                                AnimUtils.enlarge(v, 1.05f)
                                AnimUtils.enlarge(viewHolder.textViews[index], 1.05f)
                            } else {
                                AnimUtils.enlarge(v)
                                AnimUtils.enlarge(viewHolder.textViews[index])
                            }
                        } else {
                            // Losing focus undoes the scale on both the image and its caption.
                            AnimUtils.reduce(v)
                            AnimUtils.reduce(viewHolder.textViews[index])
                        }
                    }
                } else {
                    // A slot with no item is cleared, so a recycled holder shows nothing of its last
                    // item.
                    ImageLoadUtils.loadImage(imageView, url = null, radius = 15)
                    viewHolder.textViews[index].text = ""
                    imageView.setOnClickListener(null)
                }
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}

    class HeadViewHolder(view: View) : ViewHolder(view) {
        /**
         * There are five fixed slots, and the bind loop reads textViews at the image's index, so
         * both lists must keep the same length and order.
         */
        val imageViews: List<FocusableImageView> = listOf(
                view.findViewById(R.id.recommend0Image),
                view.findViewById(R.id.recommend1Image),
                view.findViewById(R.id.recommend2Image),
                view.findViewById(R.id.recommend3Image),
                view.findViewById(R.id.recommend4Image)
        )
        val textViews: List<TextView> = listOf(
                view.findViewById(R.id.recommend0Text),
                view.findViewById(R.id.recommend1Text),
                view.findViewById(R.id.recommend2Text),
                view.findViewById(R.id.recommend3Text),
                view.findViewById(R.id.recommend4Text)
        )
    }
}
