/*
 * Screen-info activity that reads the default display's metrics and shows the pixel size, density,
 * smallest width in pixels and in dp, the base_dpi resource, the device brand and model, and the
 * Android version.
 */
package com.torverio.baselibrary.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torverio.baselibrary.R

class DimenMsgActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dimen_msg)

        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)

        // Smallest side in pixels, whatever the orientation.
        val cur_sw = Math.min(dm.widthPixels, dm.heightPixels)

        findViewById<TextView>(R.id.tv0).text = String.format(getString(R.string.size), dm.widthPixels, dm.heightPixels)
        findViewById<TextView>(R.id.tv1).text = String.format(getString(R.string.dpi), dm.densityDpi, cur_sw)
        // Converts pixels to dp by dividing by density/160; for example, 1080 px at 480 dpi gives
        // 1080 / 3.0 = 360.0.
        findViewById<TextView>(R.id.tv2).text = String.format(getString(R.string.calculate_sw), (cur_sw / (dm.densityDpi / 160.0)).toString())
        findViewById<TextView>(R.id.tv3).text = String.format(getString(R.string.real_sw), resources.getString(R.string.base_dpi))
        findViewById<TextView>(R.id.tv4).text = String.format(getString(R.string.cur_phone_name), SystemUtil.getDeviceBrand() + "  " + SystemUtil.getSystemModel())
        findViewById<TextView>(R.id.tv5).text = String.format(getString(R.string.cur_android_version), SystemUtil.getSystemVersion())
    }

}
