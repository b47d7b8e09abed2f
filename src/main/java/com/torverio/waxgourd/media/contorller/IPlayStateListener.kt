/*
 * Callback interface for player events, where each method receives the IPlayController that raised
 * the event. onError and onInfo take a what and extra code pair and return a Boolean result to the
 * caller.
 */
package com.torverio.waxgourd.media.contorller

import com.torverio.waxgourd.media.player.IPlayController

/**
 * 播放的回调
 *
 */
interface IPlayStateListener {

    fun onPrepared(mp: IPlayController)
    
    fun onBufferingUpdate(mp: IPlayController, percent: Int)
    
    fun onCompletion(mp: IPlayController)
    
    fun onSeekComplete(mp: IPlayController)
    
    fun onError(mp: IPlayController, what: Int, extra: Int): Boolean
    
    fun onInfo(mp: IPlayController, what: Int, extra: Int): Boolean
    
    fun onVideoSizeChanged(mp: IPlayController, width: Int, height: Int)
}
