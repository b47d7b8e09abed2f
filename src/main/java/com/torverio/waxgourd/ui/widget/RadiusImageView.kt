/*
 * Draws its drawable as a rounded-corner image. The drawable is rasterised at its intrinsic size,
 * scaled to the view's size through a shader, and clipped to a round rectangle with 15-pixel
 * corners. The result is cached in roundBitmap together with its source and destination rects, and
 * onDraw copies it onto the canvas. With no drawable, the normal ImageView drawing runs.
 */
package com.torverio.waxgourd.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RadiusImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val paint = Paint()
    /**
     * 绘制圆角矩形的图片
     */
    private var roundBitmap: Bitmap? = null

    private var rectSrc: Rect? = null

    private var rectDest: Rect? = null

    override fun onDraw(canvas: Canvas) {

        if (drawable != null) {
            // The rounded bitmap is built on the first draw and rebuilt only if one of these
            // fields is null: a new drawable or size clears it.
            if (roundBitmap == null || rectSrc == null || rectDest == null)
                initRes()
            paint.reset()
            // Both rects span the view size the bitmap was built for, so the cached image is
            // copied without further scaling.
            canvas.drawBitmap(roundBitmap!!, rectSrc, rectDest!!, paint)
        } else {
            super.onDraw(canvas)
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        roundBitmap = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        roundBitmap = null
    }

    private fun initRes() {

        val drawable = drawable!!

        // The view's width and height at this draw fix the output bitmap size.
        roundBitmap = getRoundBitmapByShader(getBitmapFromDrawable(drawable), width, height)

        rectSrc = Rect(0, 0, roundBitmap!!.width, roundBitmap!!.height)

        rectDest = Rect(0, 0, width, height)

    }

    /**
     * 将drawable转为bitmap，非不透明时使用ARGB_8888以保存透明度信息
     */
    private fun getBitmapFromDrawable(drawable: Drawable): Bitmap {

        // Opaque drawables use RGB_565, which stores no alpha, while all others keep their
        // transparency in ARGB_8888.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight,
                if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888
                else Bitmap.Config.RGB_565)

        drawable.draw(Canvas(bitmap))

        return bitmap
    }

    private fun getRoundBitmapByShader(bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        val width = bitmap.width
        val height = bitmap.height

        // For example, a 200x100 drawable in a 400x300 view gives scales of 2.0 and 3.0, so the
        // image is stretched to fill the output rather than cropped.
        val widthScale = outWidth * 1f / width
        val heightScale = outHeight * 1f / height

        val matrix = Matrix()
        matrix.setScale(widthScale, heightScale)

        val target = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(target)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // CLAMP repeats edge pixels for any area that the scaled image does not cover.
        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        bitmapShader.setLocalMatrix(matrix)
        paint.shader = bitmapShader
        // Only pixels inside the round rectangle are painted, and the ARGB_8888 corners stay
        // transparent.
        canvas.drawRoundRect(RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat()), 15f, 15f, paint)

        return target
    }
}
