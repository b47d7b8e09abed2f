/*
 * Renders the watch-history row on a Leanback screen, where an entry with vodId 0 acts as a
 * trailing "more" tile instead of a real video. Binding picks one of two looks from vodId, and the
 * click handler repeats the same test. Real entries open the detail screen with their id, and the
 * zero-id tile opens the history management screen. Each branch sets the visibility of the title,
 * progress bar and more icon and fills the poster itself, so a recycled card that switches roles
 * shows nothing from its last item.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodHistory
import com.torverio.waxgourd.ui.activity.HistoryManageActivity
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import com.torverio.waxgourd.ui.widget.FocusableImageView
import org.jetbrains.anko.startActivity

class VodHistoryPresenter : Presenter() {
    class CustomViewHolder(view: View) : Presenter.ViewHolder(view) {
        var itemNameText: TextView? = view.findViewById(R.id.itemNameText)
        var posterImageView: ImageView? = view.findViewById<FocusableImageView>(R.id.posterImageView)
        var hisProgressBar: ProgressBar? = view.findViewById(R.id.hisProgressBar)
        var moreIconImageView: ImageView? = view.findViewById(R.id.moreIconImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.layout_item_movie, parent, false)
        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        if (viewHolder !is CustomViewHolder){
            return
        }
        if (item !is VodHistory){
            return
        }
        // vodId 0 is the marker for the more tile. Any other value, including a negative one, is
        // treated as a video.
        if (item.vodId != 0){
            viewHolder.apply {
                ImageLoadUtils.loadImage(posterImageView, url = item.vodPosterUrl)
                moreIconImageView?.visibility = View.GONE
                // Divided by 1000 as well: duration 3600000 and position 900000 give max 3600 and
                // progress 900. A zero in either empties the bar.
                if (item.duration != 0 && item.position != 0){
                    hisProgressBar?.max = item.duration / 1000
                    hisProgressBar?.progress = item.position / 1000
                } else {
                    hisProgressBar?.progress = 0
                }
                hisProgressBar?.visibility = View.VISIBLE
                itemNameText?.text = item.vodName
                itemNameText?.visibility = View.VISIBLE
            }
        } else {
            viewHolder.apply {
                // The more tile reuses the poster view for a fixed background and hides the title
                // and progress.
                posterImageView?.setImageResource(R.drawable.bg_more)
                moreIconImageView?.visibility = View.VISIBLE
                hisProgressBar?.visibility = View.GONE
                itemNameText?.visibility = View.GONE
            }
        }

        // The listener is replaced on every bind, so a recycled card always navigates for the item
        // it now shows. The id goes out under the extra key "vodId".
        viewHolder.view.setOnClickListener {
            if (item.vodId != 0){
                viewHolder.view.context.startActivity<VodDetailActivity>("vodId" to item.vodId)
            } else {
                (viewHolder.view.context)?.startActivity<HistoryManageActivity>()
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {}
}
