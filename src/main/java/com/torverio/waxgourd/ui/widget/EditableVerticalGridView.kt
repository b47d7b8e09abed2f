/*
 * Lets a selected item in a six-column leanback grid be moved with the arrow keys instead of
 * moving focus away from it. focusSearch hands selected views to swapItemsIfNeeded, which checks
 * that no item animation is running and that the target cell exists, then asks the adapter to move
 * the item. It returns the same view, so focus stays on the item being moved. The adapter must be
 * an EditableArrayObjectAdapter, or the cast in moveChannel fails.
 */
package com.torverio.waxgourd.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

class EditableVerticalGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : VerticalGridView(context, attrs, defStyle) {

    companion object {
        /**
         * The column count turns a position into a column with position % NUM_COLUMN, and a step
         * up or down changes the position by this many.
         */
        private const val NUM_COLUMN = 6
    }


    /**
     * While an item is selected, arrow keys move the item instead of moving focus. Otherwise the
     * grid's own search runs, and it may find no view (null).
     */
    override fun focusSearch(focused: View, direction: Int): View? {
        return if (focused.isSelected) {
            swapItemsIfNeeded(focused, direction)
        } else {
            super.focusSearch(focused, direction)
        }
    }

    private fun swapItemsIfNeeded(focused: View, direction: Int): View {
        val focusedPosition = getChildAdapterPosition(focused)
        val itemAnimator = itemAnimator!!
        // A move asked for while the item animator is still running is dropped, and focus stays on
        // the same view.
        if (!itemAnimator.isRunning()&&canMoveInDirection(focusedPosition, direction)) {
            when (direction) {
                FOCUS_LEFT -> moveChannel(focusedPosition, focusedPosition - 1)
                FOCUS_UP -> moveChannel(focusedPosition, focusedPosition - NUM_COLUMN)
                FOCUS_RIGHT -> moveChannel(focusedPosition, focusedPosition + 1)
                FOCUS_DOWN -> moveChannel(focusedPosition, focusedPosition + NUM_COLUMN)
            }
        }
        return focused
    }

    private fun canMoveInDirection(position: Int, direction: Int): Boolean {
        return if (adapter != null) {
            when (direction) {
                // With 6 columns, position 12 is column 0, so LEFT is refused, while 13 may move
                // to 12. RIGHT also needs a following item. DOWN needs position + 6 to exist: with
                // 20 items, 13 may move to 19 but 14 may not.
                FOCUS_LEFT -> (position % NUM_COLUMN) > 0
                FOCUS_UP -> position - NUM_COLUMN >= 0
                FOCUS_RIGHT -> ((position % NUM_COLUMN) < NUM_COLUMN - 1) && position < adapter!!.itemCount - 1
                FOCUS_DOWN -> position + NUM_COLUMN <= adapter!!.itemCount - 1
                else -> false
            }
        } else {
            false
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        super.setAdapter(adapter)
    }

    private fun moveChannel(fromPosition: Int, toPosition: Int) {
        (adapter as EditableArrayObjectAdapter).moveChannel(fromPosition, toPosition)
    }

}
