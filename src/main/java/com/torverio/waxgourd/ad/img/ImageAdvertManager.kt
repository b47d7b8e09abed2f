/*
 * Shows an image advert. The constructor reports onError when the advert is null or its url is
 * empty; otherwise it loads the url into a stretched ImageView and reports onStart at once. The
 * host then takes that view from getView and reads the fixed skip and show times, 6 and 5, and
 * stop does nothing.
 */
package com.torverio.waxgourd.ad.img

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.waxgourd.ad.interfaces.IAdvertManager
import com.torverio.waxgourd.ad.interfaces.OnAdvertStateChangeListener
import com.torverio.waxgourd.data.bean.Advert

/**
 * 描述:图片广告管理者
 */
class ImageAdvertManager(context: Context, advert: Advert?, listener: OnAdvertStateChangeListener?) : IAdvertManager {
    private val mAdvertImageView = ImageView(context)
    private var mAdStateListener: OnAdvertStateChangeListener? = listener

    init {
        when {
            advert == null -> listener?.onError()
            advert.url.isEmpty() -> listener?.onError()
            else -> {
                mAdvertImageView.scaleType = ImageView.ScaleType.FIT_XY
                // onStart is reported right after loadImage is called, and nothing here waits for
                // or checks the load result.
                ImageLoadUtils.loadImage(mAdvertImageView, 0, advert.url)
                mAdStateListener?.onStart()
            }
        }
    }

    override fun getView(): View {
        return mAdvertImageView

    }

    override fun stop() {

    }

    override fun getAllowSkipTime(): Int {
        return TIME_FOR_ALLOW_SKIP
    }

    override fun getMaxShowTime(): Int {
        return TIME_FOR_SHOW_AD
    }

    companion object {
        //可跳过的时间
        private const val TIME_FOR_ALLOW_SKIP = 6

        //一共显示的时间
        private const val TIME_FOR_SHOW_AD = 5
    }
}
