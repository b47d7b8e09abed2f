/*
 * Binds watch-history entries into poster cards for a Leanback row and lets a host switch the
 * whole row into a delete mode. The host sets the click listener and the edit flag, and
 * onBindViewHolder reads both to show or hide each card's delete group and to wire clicks. A click
 * reports the entry together with the flag as it stands at click time. Changing the flag does not
 * touch cards already on screen, so the host has to rebind them to refresh their delete groups.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.leanback.widget.Presenter
import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.VodHistory
import com.torverio.waxgourd.ui.widget.FocusableImageView

class VodHistoryMorePresenter : Presenter() {
    private var isEditMode = false
    class CustomViewHolder(view: View) : Presenter.ViewHolder(view) {
        var itemNameText: TextView? = view.findViewById(R.id.itemNameText)
        var posterImageView: ImageView? = view.findViewById<FocusableImageView>(R.id.posterImageView)
        var hisProgressBar: ProgressBar? = view.findViewById(R.id.hisProgressBar)
        var deleteButtonGroup: View? = view.findViewById<Group>(R.id.deleteButtonGroup)
    }

    private var listener: OnHistoryClickListener? = null

    fun isEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
    }

    fun isEditMode(): Boolean = isEditMode

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.layout_item_movie, parent, false)
        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        if (viewHolder !is CustomViewHolder) {
            return
        }
        if (item !is VodHistory){
            return
        }

        viewHolder.apply {
            ImageLoadUtils.loadImage(posterImageView, url = item.vodPosterUrl)
            itemNameText?.text = item.vodName
            // Both values are divided by 1000 before use: duration 5400000 and position 60000 give
            // max 5400 and progress 60. The bar is only set when both are non-zero.
            if (item.duration != 0 && item.position != 0){
                hisProgressBar?.max = item.duration / 1000
                hisProgressBar?.progress = item.position / 1000
            }
            if (isEditMode){
                deleteButtonGroup?.visibility = View.VISIBLE
            } else {
                deleteButtonGroup?.visibility = View.GONE
            }
        }
        // Cards bound before setOnHistoryClickListener is called get no click handler.
        listener?.let { listener ->
            viewHolder.view.setOnClickListener {
                listener.onHistoryClick(item, isEditMode)
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {}

    fun setOnHistoryClickListener(listener: OnHistoryClickListener) {
        this.listener = listener
    }

	interface OnHistoryClickListener {
        fun onHistoryClick(vodHistory: VodHistory, isEditMode: Boolean)
    }
}
