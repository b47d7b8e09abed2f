/*
 * Builds the Leanback row for chapter ranges, set up like the chapter row but with no top margin
 * and with clipping turned off.
 */
package com.torverio.waxgourd.ui.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter
import com.torverio.waxgourd.R
import org.jetbrains.anko.dimen

class ChapterRangeListRowPresenter : ListRowPresenter() {
    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        shadowEnabled = false
        selectEffectEnabled = false

        val viewHolder = super.createRowViewHolder(parent)

        val gridView = (viewHolder as ListRowPresenter.ViewHolder).gridView
        gridView.isFocusDrawingOrderEnabled = true
        (gridView.layoutParams as LinearLayout.LayoutParams).height = parent.context.dimen(R.dimen.qb_px_30)
        // Assigning the params back applies the height set on the line above.
        gridView.layoutParams = gridView.layoutParams
        gridView.setHasFixedSize(true)

        // With clipping off, children that are scaled or drawn past the grid's bounds stay
        // visible.
        gridView.clipChildren = false
        gridView.clipToPadding = false
        return viewHolder
    }


}
