package com.torverio.waxgourd.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.viewpager.widget.ViewPager
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.debug
import org.jetbrains.anko.error

/**
 * ViewPager 自定义方向键焦点查找
 */
class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * A Rect recycled for internal use in the class
     */
    private val mTempRect = Rect()

    /**
     * Handle focus movement in response to DPAD keys. When there is no next focusable view to
     * the left or right, or moving focus would jump in the opposite direction, the event is
     * consumed without moving focus.
     *
     * @param direction either [View.FOCUS_LEFT], [View.FOCUS_RIGHT], or [ ][View.FOCUS_DOWN]
     * @return `true` if event was consumed, else `false`
     */
    override fun arrowScroll(direction: Int): Boolean {
        var currentFocused = findFocus()
        // Focus on the pager itself counts as no focus, so FocusFinder searches from the pager's
        // edge.
        if (currentFocused === this) {
            currentFocused = null
        } else if (currentFocused != null) {
            // Walk up the parents to check that the focused view lies inside this pager.
            var isChild = false
            var parent: ViewParent? = currentFocused.parent
            while (parent is ViewGroup) {
                if (parent === this) {
                    isChild = true
                    break
                }
                parent = parent.parent
            }
            // When focus is outside the pager, log its parent chain and search as if nothing were
            // focused.
            if (!isChild) {
                val sb = StringBuilder()
                sb.append(currentFocused.javaClass.simpleName)
                parent = currentFocused.parent
                while (parent is ViewGroup) {
                    sb.append(" => ").append(parent.javaClass.simpleName)
                    parent = parent.getParent()
                }
                AnkoLogger<CustomViewPager>().error { "arrowScroll tried to find focus based on non-child current focused view $sb" }
                currentFocused = null
            }
        }

        val nextFocused = FocusFinder.getInstance().findNextFocus(this, currentFocused, direction)

        var handled = false
        // A result equal to the current view means focus would not move, so it is handled like
        // finding nothing.
        if (nextFocused != null && nextFocused !== currentFocused) {
            if (direction == View.FOCUS_LEFT) {
                // If this is causing us to jump to the right,
                // consume the event instead of moving focus.
                val nextLeft = getChildRectInPagerCoordinates(mTempRect, nextFocused).left
                // With no current focus the helper returns an all-zero rect, so currLeft is 0; the
                // null check below then always requests focus.
                val currLeft = getChildRectInPagerCoordinates(mTempRect, currentFocused).left
                // A left move whose target is at or right of the current view would wrap around,
                // so the event is consumed and focus stays put.
                if (currentFocused != null && nextLeft >= currLeft) {
                    AnkoLogger<CustomViewPager>().debug {
                        "page left"
                    }
                    handled = true
                } else {
                    AnkoLogger<CustomViewPager>().debug {
                        "request focus"
                    }
                    handled = nextFocused.requestFocus()
                }
            } else if (direction == View.FOCUS_RIGHT) {
                // If this is causing us to jump to the left,
                // consume the event instead of moving focus.
                val nextLeft = getChildRectInPagerCoordinates(mTempRect, nextFocused).left
                val currLeft = getChildRectInPagerCoordinates(mTempRect, currentFocused).left
                // Mirror of the left case: a target at or left of the current view is consumed
                // without moving focus.
                if (currentFocused != null && nextLeft <= currLeft) {
                    AnkoLogger<CustomViewPager>().debug {
                        "page left"
                    }
                    handled = true
                } else {
                    AnkoLogger<CustomViewPager>().debug {
                        "request focus"
                    }
                    handled = nextFocused.requestFocus()
                }
            }
        } else if (direction == View.FOCUS_LEFT || direction == View.FOCUS_BACKWARD) {
            // Trying to move left and nothing there; consume the event.
            AnkoLogger<CustomViewPager>().debug {
                "page left"
            }
            handled = true
        } else if (direction == View.FOCUS_RIGHT || direction == View.FOCUS_FORWARD) {
            // Trying to move right and nothing there; consume the event.
            AnkoLogger<CustomViewPager>().debug {
                "page right"
            }
            handled = true
        }
        // The focus sound plays only for consumed events, including those where focus did not
        // move.
        if (handled) {
            playSoundEffect(SoundEffectConstants.getContantForFocusDirection(direction))
        }
        return handled
    }

    /**
     * Retrieve the bounding [Rect] for the provided `childView`. The
     * left and top coordinates of the calculated rect will be relative to this `ViewPager`.
     *
     * @param outRect   the [Rect] to recycle for internal use; a new one will be created if
     * this is `null`
     * @param childView the child view who's bounds should be determined
     * @return the calculated rect
     */
    private fun getChildRectInPagerCoordinates(outRect: Rect?, childView: View?): Rect {
        var outRect = outRect
        // A null outRect gets a new Rect; callers here pass mTempRect, so each call overwrites the
        // previous result.
        if (outRect == null) {
            outRect = Rect()
        }
        if (childView == null) {
            outRect.set(0, 0, 0, 0)
            return outRect
        }
        // Start from the child's bounds in its direct parent, then add each ancestor's offset.
        outRect.left = childView.left
        outRect.right = childView.right
        outRect.top = childView.top
        outRect.bottom = childView.bottom

        var parent: ViewParent? = childView.parent
        // Stops at this pager, so the left and top values are relative to it. arrowScroll reads
        // only left.
        while (parent is ViewGroup && parent !== this) {
            val parentGroup = parent as ViewGroup
            outRect.left += parentGroup.left
            outRect.right += parentGroup.right
            outRect.top += parentGroup.top
            outRect.bottom += parentGroup.bottom
            parent = parentGroup.getParent()
        }
        return outRect
    }
}
