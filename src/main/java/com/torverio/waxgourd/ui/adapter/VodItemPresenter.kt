/*
 * Presents category rows of videos in a Leanback grid, where each card is either a real video or a
 * "more" tile flagged by showMore. Binding chooses the look and the click target together. A video
 * opens its detail screen by vod_id, while a more tile opens the filter screen with the item's
 * categoryId and typeName.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.leanback.widget.Presenter
import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import com.torverio.waxgourd.ui.activity.VodFilterActivity
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.jetbrains.anko.startActivity

class VodItemPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.layout_item_vod, parent, false)
        return VodItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        // Every bind is logged at info level with the item's string form, before any type check.
        AnkoLogger(VodItemPresenter::class.java).info { "item : $item" }
        if (viewHolder !is VodItemViewHolder) {
            return
        }
        if (item !is VodSimple) {
            return
        }

        // Both branches set the visibility of itemNameText and moreLayout, so recycled cards flip
        // cleanly between the two looks.
        if (item.showMore) {
            viewHolder.apply {
                posterImageView.setImageResource(R.drawable.bg_more)
                itemNameText.visibility = View.GONE
                moreLayout.visibility = View.VISIBLE
            }
            viewHolder.view.setOnClickListener {
                viewHolder.view.context.startActivity<VodFilterActivity>("categoryId" to (item).categoryId
                    , "categoryTypeName" to (item).typeName)
            }
        } else {
            viewHolder.apply {
                itemNameText.visibility = View.VISIBLE
                moreLayout.visibility = View.GONE
                itemNameText.text = item.vod_name
                // The default_poster_v drawable is passed to the loader together with vod_pic.
                ImageLoadUtils.loadImage(posterImageView, R.drawable.default_poster_v, item.vod_pic)
            }
            viewHolder.view.setOnClickListener {
                viewHolder.view.context.startActivity<VodDetailActivity>("vodId" to item.vod_id)
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
    }

    /**
     * The fields have non-null types, so a layout missing any of these ids fails with an exception
     * when the holder is built.
     */
    class VodItemViewHolder(view: View) : Presenter.ViewHolder(view) {
        var itemNameText: TextView = view.findViewById(R.id.itemNameText)
        var posterImageView: ImageView = view.findViewById(R.id.posterImageView)
        var moreLayout: Group = view.findViewById(R.id.moreLayout)
    }
}
