/*
 * Shows one saved favourite as a poster card with its name. Clicking anywhere on the card opens
 * VodDetailActivity with the favourite's vodId.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodFav
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.jetbrains.anko.startActivity

class VodFavItemPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.layout_item_vod, parent, false)
        return VodItemViewHolder(view)
    }

    /**
     * Only a VodItemViewHolder paired with a VodFav item is bound. Any other combination leaves
     * the earlier text, poster and click listener in place.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        AnkoLogger<VodFavItemPresenter>().info { "item : $item" }
        when (viewHolder) {
            is VodItemViewHolder -> {
                if (item is VodFav){
                    viewHolder.itemNameText.text = item.vodName
                    // The default_poster_v drawable is passed next to the poster URL, and corners
                    // are rounded with radius 15, as in the row presenter.
                    ImageLoadUtils.loadImage(
                        viewHolder.posterImageView,
                        R.drawable.default_poster_v,
                        item.vodPosterUrl,
                        radius = 15
                    )
                    // The listener goes on the card's root view, not just the poster. It captures
                    // this bind's item, so each rebind replaces it with the new vodId.
                    viewHolder.view.setOnClickListener {
                        it.context.startActivity<VodDetailActivity>("vodId" to item.vodId)
                    }
                }

            }
        }
    }

    /**
     * Nothing is cleared on unbind; the click listener stays until the next bind.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
    }

    class VodItemViewHolder(view: View) : Presenter.ViewHolder(view) {
        var itemNameText : TextView = view.findViewById(R.id.itemNameText)
        var posterImageView : ImageView = view.findViewById(R.id.posterImageView)
    }
}
