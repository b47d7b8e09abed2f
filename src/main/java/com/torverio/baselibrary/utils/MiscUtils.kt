package com.torverio.baselibrary.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

object MiscUtils {

    /**
     * The device's serial number, or its Android id where the system withholds the serial.
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    @JvmStatic
    fun getSerialNumber(context: Context): String {
        val serial = runCatching { Build.getSerial() }.getOrNull()
        return if (serial.isNullOrBlank() || serial == Build.UNKNOWN) {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: Build.UNKNOWN
        } else serial
    }

    /**
     * The app's version name, e.g. "1.2.14".
     */
    @JvmStatic
    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
