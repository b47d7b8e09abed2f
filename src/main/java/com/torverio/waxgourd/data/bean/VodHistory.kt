/*
 * One watch-history entry for a video: episode index, play URL, position and duration, plus an
 * epoch-millisecond time shown as text by getUpdateTime.
 */
package com.torverio.waxgourd.data.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * All parameters have defaults; if uTime is not passed, it is set to the time of construction.
 */
class VodHistory(
    var vodId: Int = 0, var vodName: String = "", var vodPosterUrl: String = "", var chapterIndex:Int=0,
    var playUrl: String = "", var position:Int=0,var duration:Int=0, var uTime: Long = Date().time) {
    fun getUpdateTime():String {
        val date = Date(uTime)
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date)
    }
    /**
     * Lists every constructor property, with the string ones in single quotes.
     */
    override fun toString(): String {
        return "VodHistory(vodId=$vodId, vodName='$vodName', vodPosterUrl='$vodPosterUrl', chapterIndex=$chapterIndex, playUrl='$playUrl', position=$position, duration=$duration, uTime=$uTime)"
    }

}
