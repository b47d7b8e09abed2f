/*
 * Binds a paged list of VodSimple items to poster-and-title cards, and a click on a card opens the
 * detail screen. PagedListAdapter uses DIFF_CALLBACK to work out list changes off the main thread.
 * onCreateViewHolder inflates the card layout, and RecyclerViewHolder finds its views once.
 * onBindViewHolder then fills the card and sets up focus and click listeners for that item.
 */
package com.torverio.waxgourd.ui.adapter

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.torverio.baseui.anim.AnimUtils
import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.ui.activity.VodDetailActivity

import javax.inject.Inject

import org.jetbrains.anko.startActivity

class VodSimplePagedAdapter @Inject constructor()
    : PagedListAdapter<VodSimple, VodSimplePagedAdapter.RecyclerViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * areItemsTheSame compares the whole objects with ==, while areContentsTheSame treats two
         * items as unchanged when their vod_id matches.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VodSimple>() {
            override fun areItemsTheSame(oldItem: VodSimple, newItem: VodSimple): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: VodSimple, newItem: VodSimple): Boolean =
                oldItem.vod_id == newItem.vod_id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_vod, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for a placeholder row whose page is not loaded yet; such a row is
        // left as it was.
        if (item != null) {
            ImageLoadUtils.loadImage(holder.posterImg, R.drawable.default_poster_v, item.vod_pic)
            holder.itemNameText.text = item.vod_name
            holder.itemLayout.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    AnimUtils.enlarge(holder.posterImg)
                    AnimUtils.enlarge(holder.itemNameText)
                    // View.foreground is only available from API 23, so older devices get the
                    // enlarge animation without the focus frame.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        holder.posterImg.foreground = holder.itemLayout.context.resources.getDrawable(R.drawable.shape_transparent_c7_s3_yellow)
                    // MARQUEE scrolls a long title while the card is focused, and the blur branch
                    // below restores END truncation.
                    holder.itemNameText.ellipsize = TextUtils.TruncateAt.MARQUEE
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        holder.posterImg.foreground = null
                    AnimUtils.reduce(holder.posterImg)
                    AnimUtils.reduce(holder.itemNameText)
                    holder.itemNameText.ellipsize = TextUtils.TruncateAt.END
                }
            }
            holder.itemLayout.setOnClickListener {
                // The detail screen receives the id under the extra key "vodId".
                holder.itemLayout.context.startActivity<VodDetailActivity>(
                    "vodId" to item.vod_id
                )
            }
        }
    }

    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemLayout: View = itemView
        var itemNameText: TextView = itemView.findViewById(com.torverio.waxgourd.R.id.itemNameText)
        var posterImg: ImageView = itemView.findViewById(com.torverio.waxgourd.R.id.posterImageView)
    }
}
