package com.torverio.waxgourd.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torverio.waxgourd.R

/**
 * A gap after every item but the last, on the right and at the bottom.
 */
class DividerDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = view.resources.getDimensionPixelSize(R.dimen.qb_px_10)
        val isLast = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, if (isLast) 0 else gap, if (isLast) 0 else gap)
    }
}
