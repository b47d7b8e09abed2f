/*
 * Mutable holder for one playable item; BaseAssetAdapter treats a seriesIndex of 0 as unset and
 * replaces it with the list position.
 */
package com.torverio.waxgourd.media.bean

/**
 * 播放项目资源
 *
 * 包括每个视频的项目名称，海报地址，播放地址列表，页面标识（seriesIndex）
 */
class Asset {
    var assetId: Int = 0
    var assetName: String = ""
    var assetPosterUrl: String = ""
    var duration: Int = 0

    var freeTime: Int = -1
    var updateTime: Long = 0
    var position: Int = 0
    var seriesIndex: Int = 0

    var playUrl: List<String>? = null
}
