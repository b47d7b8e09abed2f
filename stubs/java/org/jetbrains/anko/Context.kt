// Stand-in for Anko's Context helpers (org.jetbrains.anko, anko-commons), a library the registry does
// not serve. Written from the app's callers: dimensions, toasts and the window manager.
package org.jetbrains.anko

import android.content.Context
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/** The dimension in whole pixels. */
fun Context.dimen(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)

/** Pixels to density-independent pixels: 15 px at density 1.5 is 10. */
fun Context.px2dip(px: Int): Float = px.toFloat() / resources.displayMetrics.density

// The toasts return nothing: the callers end when branches with them, which must stay statements.
fun Context.toast(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager
