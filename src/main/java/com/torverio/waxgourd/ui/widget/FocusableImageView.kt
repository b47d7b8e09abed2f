/*
 * An image view that can take focus and, while focused, paints a yellow stroke around its bounds
 * before the normal foreground is drawn. The paint is set up just before the stroke is drawn and
 * reset right after it.
 */
package com.torverio.waxgourd.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.torverio.waxgourd.R
import org.jetbrains.anko.px2dip

class FocusableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val paint = Paint()

    private val strokeWidth: Float

    private val borderColor: Int

    init {
        // px2dip turns 15 pixels into a dip figure, and that figure is then used as the stroke
        // width in pixels.
        strokeWidth = context.px2dip(15)
        borderColor = resources.getColor(R.color.yellow)
        isFocusable = true
    }


    /**
     * 获得焦点时绘制边框
     */
    override fun onDrawForeground(canvas: Canvas) {

        // A zero-sized view has nothing to outline, so this return also skips the standard
        // foreground.
        if (width == 0 || height == 0) return

        if (hasFocus()) {
            paint.color = borderColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth

            // drawRoundRect with plain float coordinates needs API 21, so older devices get four
            // straight edges instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), 15f, 15f, paint)
            } else {
                canvas.drawLine(0f, 0f, 0f, height.toFloat(), paint)
                canvas.drawLine(0f, 0f, width.toFloat(), 0f, paint)
                canvas.drawLine(width.toFloat(), 0f, width.toFloat(), height.toFloat(), paint)
                canvas.drawLine(0f, height.toFloat(), width.toFloat(), height.toFloat(), paint)
            }
            paint.reset()
        }

        super.onDrawForeground(canvas)
    }


}
