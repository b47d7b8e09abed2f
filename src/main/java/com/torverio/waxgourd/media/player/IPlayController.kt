package com.torverio.waxgourd.media.player

import android.view.SurfaceHolder

import com.torverio.waxgourd.media.constants.DecodeType
import com.torverio.waxgourd.media.contorller.IPlayStateListener

/**
 * Class Desc Play control interface
 */
interface IPlayController {
    /*播控监听*/
    fun setStateListener(listener: IPlayStateListener)

    /*播放surface填充*/
    fun setSurfaceHolder(surfaceHolder: SurfaceHolder)

    /*解码方式*/
    fun setDecodeType(decodeType: DecodeType)

    /*获取播放地址*/
    fun getPlayUrl():String

    /*开始解析播放*/
    fun play(url: String)

    /*播放开始，resume*/
    fun start()

    /*倍速*/
    fun setVideoSpeed(speed: Float)

    /*是否在播*/
    fun isPlaying(): Boolean

    /*是否暂停*/
    fun isPaused(): Boolean

    /*当前位置*/
    fun getCurrentPosition(): Int

    /*总时长*/
    fun getDuration(): Int

    /*拖动进度*/
    fun seekTo(position: Int)

    /*暂停*/
    fun pause()

    /*播放结束*/
    fun stop()

    /*重置播放器*/
    fun resetPlayer(): Boolean

    /*释放播放器*/
    fun destroyPlayer()
}
