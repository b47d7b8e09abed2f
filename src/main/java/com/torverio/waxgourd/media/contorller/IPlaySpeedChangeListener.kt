/*
 * Callback interface that receives the new playback speed as a float.
 */
package com.torverio.waxgourd.media.contorller

/**
 * 播放速度变更监听器
 *
 */
interface IPlaySpeedChangeListener {

    fun onSpeedChanged(speed: Float)
}
