/*
 * Restyles Leanback's list row so that every row it creates shows its horizontal grid as a
 * fixed-height, padded and margined strip over a drawable background, with no shadow and no select
 * dimming. All styling happens once per row inside createRowViewHolder, after the base presenter
 * has built the view holder.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter

import com.torverio.waxgourd.R

import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding

class VodListRowPresenter : ListRowPresenter() {

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        // Both flags are read by the base presenter while it builds the holder, so they must be
        // set before the super call.
        shadowEnabled = false
        selectEffectEnabled = false
        // The cast to ListRowPresenter.ViewHolder gives access to gridView.
        val viewHolder = super.createRowViewHolder(parent) as ListRowPresenter.ViewHolder
        viewHolder.gridView.apply {
            clipChildren = true
            clipToPadding = false
            horizontalPadding = parent.context.dimen(R.dimen.qb_px_8)
            isFocusDrawingOrderEnabled = true
            background = parent.context.resources.getDrawable(R.drawable.shape_black_alpha3c_c10_bottom_half)
            (layoutParams as LinearLayout.LayoutParams).run {
                horizontalMargin = parent.context.dimen(R.dimen.qb_px_20)
                bottomMargin = parent.context.dimen(R.dimen.qb_px_10)
                height = parent.context.dimen(R.dimen.qb_px_180)
                // Assigning the changed params back makes the view request a new layout.
                layoutParams = this
            }
        }
        return viewHolder
    }
}
