/*
 * Stateless helpers that animate a view. One plays a shake loaded from an XML animation resource,
 * and the others scale a view up or back to normal size. A null view is ignored.
 */
package com.torverio.baseui.anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.torverio.baseui.R

object AnimUtils {
    fun startShake(view: View?, direction: Int) {
        val anim: Animation
        view?.let {
            // A direction of 0 selects shage_x, and any other value selects shage_y.
            anim = when (direction) {
                0 -> {
                    AnimationUtils.loadAnimation(
                        view.context,
                        R.anim.shage_x
                    )
                }
                else -> {
                    AnimationUtils.loadAnimation(
                        view.context,
                        R.anim.shage_y
                    )
                }
            }
            anim.reset()
            anim.fillAfter = true // 动画结束后保持状态
            view.startAnimation(anim)
        }
    }

    /**
     * 放大view
     * @param value 放大倍数
     */
    fun enlarge(view: View?, value: Float = 1.1f) {
        // With the default of 1.1, the view scales to 110% in 100 ms. Reduce returns it to 1.0
        // over 200 ms, so shrinking is slower than growing.
        view?.animate()?.scaleX(value)?.scaleY(value)?.setDuration(100)?.start()
    }

    fun reduce(view: View?) {
        view?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(200)?.start()
    }
}
