/*
 * Returns the device brand, model and Android release name straight from android.os.Build fields.
 */
package com.torverio.baselibrary.ui

import android.os.Build

object SystemUtil {

    @JvmStatic
    fun getDeviceBrand(): String = Build.BRAND

    @JvmStatic
    fun getSystemModel(): String = Build.MODEL

    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE
}
