package com.torverio.baseui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * <p>
 * ScanLightView
 */
open class ScanLightView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {

    var mDrawable: Drawable? = null

    private var mAnimValue: Float = 0f

    private val mValueAnimator = ValueAnimator()

    private var mIsAnim: Boolean = false

    private val mPaint = Paint()


    init {
        // One sweep from 0 to 1 lasts 1200 ms; each frame's value is stored and redrawn.
        mValueAnimator.setFloatValues(0f, 1f)
        mValueAnimator.duration = 1200L
        mValueAnimator.addUpdateListener(this)
        mPaint.isAntiAlias = true
        // ADD blending brightens what lies beneath; alpha 120 of 255 keeps it partial.
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
        mPaint.alpha = 120
    }

    fun startAnim() {

        // Cancel first so a running sweep restarts from the beginning.
        mValueAnimator.cancel()
        mValueAnimator.start()
        mIsAnim = true
    }


    fun endAnim() {

        mValueAnimator.end()
    }

    fun loopAnim() {

        mValueAnimator.cancel()
        mValueAnimator.start()
        // INFINITE (-1) repeats the sweep until it is ended.
        mValueAnimator.repeatCount = ValueAnimator.INFINITE
        mIsAnim = true
    }

    /**
     * Notifies the occurrence of another frame of the animation.
     *
     *
     * @param animation The animation being updated.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        mAnimValue = animation.animatedValue as Float
        invalidate()

    }

}
