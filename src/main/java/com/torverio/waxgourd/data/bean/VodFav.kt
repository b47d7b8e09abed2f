/*
 * Stores one favourited video by id, name and poster URL, with a timestamp that can be turned into
 * readable text.
 */
package com.torverio.waxgourd.data.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VodFav (
    var vodId: Int, var vodName: String, var vodPosterUrl: String) {
        /**
         * Set to the moment the object is built, in epoch milliseconds; it is not refreshed
         * automatically.
         */
        var updateTime:Long = Date().time

    fun getUpdateTimeText():String {
        val date = Date(updateTime)
        // A new formatter is made on each call, and it uses the JVM default time zone.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date)
    }
}
