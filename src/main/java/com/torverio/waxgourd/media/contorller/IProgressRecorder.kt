/*
 * Saves playback progress for an Asset and reads it back as an Int by asset id and seriesIndex.
 */
package com.torverio.waxgourd.media.contorller

import com.torverio.waxgourd.media.bean.Asset

/**
 * 播放记录接口
 *
 */
interface IProgressRecorder {

    fun saveRecord(asset: Asset)

    fun readRecord(assetId: Int, seriesIndex: Int): Int
}
