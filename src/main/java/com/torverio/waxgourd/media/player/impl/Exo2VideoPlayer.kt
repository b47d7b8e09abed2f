/*
 * Wraps an IjkExo2MediaPlayer behind IPlayController. Callers set a surface holder and a state
 * listener, then call play, which registers this object for every player callback, sets the URL
 * and display, and prepares asynchronously. Player callbacks are passed on to the listener with
 * this wrapper as the source. If setup throws IllegalStateException or IOException, retries are
 * posted on a Handler until three have run, and then the error goes to the listener. A paused flag
 * is kept beside the player, and destroyPlayer cancels pending retries before releasing the
 * player.
 */
package com.torverio.waxgourd.media.player.impl

import android.content.Context
import android.os.Handler
import android.view.SurfaceHolder

import com.shuyu.gsyvideoplayer.utils.Debuger
import com.torverio.waxgourd.media.constants.DecodeType
import com.torverio.waxgourd.media.constants.PlayerErrorCode
import com.torverio.waxgourd.media.contorller.IPlayStateListener
import com.torverio.waxgourd.media.player.IPlayController

import java.io.IOException

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Class Desc IjkExo2MediaPlayer 封装
 */
class Exo2VideoPlayer(context: Context) : IPlayController,
    IMediaPlayer.OnSeekCompleteListener,IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnBufferingUpdateListener,IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnErrorListener,IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnVideoSizeChangedListener {
    private lateinit var mSurfaceHolder: SurfaceHolder
    private val mPlayer: IjkExo2MediaPlayer
    private var mListener: IPlayStateListener? = null
    /**
     * Pause state kept by the wrapper: pause sets it, while start, onError and onCompletion clear
     * it; stop and play leave it unchanged.
     */
    private var mIsPaused: Boolean = false
    /**
     * Number of retries already run since the last successful preparation.
     */
    private var retryInitTime = 0
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that builds
     * this object; that thread must have a Looper, and retries run on it. It is set to null in
     * destroyPlayer, so later retries post nothing.
     */
    private var handler: Handler? = Handler()
    /**
     * Last URL passed to play, kept so that retries replay the same source; it is recorded even
     * when blank.
     */
    private var curPlayUrl = ""

    init {
        mPlayer = IjkExo2MediaPlayer(context)
        mPlayer.setOnPreparedListener(this)
    }

    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder) {
        mSurfaceHolder = surfaceHolder
    }


    override fun setStateListener(listener: IPlayStateListener) {
        mListener = listener
    }


    override fun setDecodeType(decodeType: DecodeType) {
        if (DecodeType.DECODE_BY_HARD_WARE == decodeType) {
            Debuger.printfLog("enable mediaCodec")
            AnkoLogger(Exo2VideoPlayer::class.java).info("enable hard decode.")
        }
    }


    override fun getPlayUrl(): String {
        return mPlayer.dataSource ?: ""
    }


    override fun play(url: String) {
        AnkoLogger(Exo2VideoPlayer::class.java).info("ijk player will play")
        curPlayUrl = url
        if (url.isBlank()) return
        try {
            // A player that is already playing is stopped and reset to idle so a new data source
            // can be set.
            if (isPlaying()) {
                stop()
                mPlayer.reset()
            }
            mPlayer.setScreenOnWhilePlaying(true)//设置播放时屏幕常亮
            // Each call registers this object again for all seven callbacks before the source is
            // set, so the new preparation reports here.
            mPlayer.setOnVideoSizeChangedListener(this)
            mPlayer.setOnSeekCompleteListener(this)
            mPlayer.setOnPreparedListener(this)
            mPlayer.setOnBufferingUpdateListener(this)
            mPlayer.setOnInfoListener(this)
            mPlayer.setOnErrorListener(this)
            mPlayer.setOnCompletionListener(this)
            mPlayer.setDataSource(curPlayUrl)
            // mSurfaceHolder is lateinit, so setSurfaceHolder must run before play reaches this
            // line.
            mPlayer.setDisplay(mSurfaceHolder)
            mPlayer.prepareAsync() //异步非阻塞在调用此方法后立即返回，准备工作在后台进行,失败抛出错误
        } catch (e: IllegalStateException) {
            //报错重试逻辑
            retryPlay3Times()
        } catch (e: IOException) {
            retryPlay3Times()
        }
    }

    private fun retryPlay3Times() {
        // There are at most four attempts, the first play plus three retries; when all four throw,
        // the counter is 3 here and the error is reported.
        if (retryInitTime < 3) {
            // Delay is retryInitTime seconds: 0, 1000, then 2000 ms; nothing more is scheduled
            // once the counter reaches 3, and the listener is told of the error. onPrepared
            // clears the counter.
            handler?.postDelayed({
                mPlayer.reset()
                // The counter is raised inside the posted block, so the delay above uses the value
                // from before this increment.
                retryInitTime++
                play(curPlayUrl)
            }, retryInitTime * 1000L)
        } else {
            mListener?.onError(this, PlayerErrorCode.PLAYER_ILLEGAL_STATE, PlayerErrorCode.PLAYER_ILLEGAL_STATE_EXTRA)
        }
    }


    override fun start() {
        mIsPaused = false
        mPlayer.start()
    }


    override fun setVideoSpeed(speed: Float) {
        mPlayer.setSpeed(speed, 1.0f)
    }


    override fun isPlaying(): Boolean {
        return mPlayer.isPlaying
    }


    override fun isPaused(): Boolean {
        return mIsPaused
    }

    /**
     * Narrows the player's Long position to Int; getDuration does the same.
     */
    override fun getCurrentPosition(): Int {
        return mPlayer.currentPosition.toInt()
    }


    override fun getDuration(): Int {
        return mPlayer.duration.toInt()
    }


    override fun seekTo(position: Int) {
        mPlayer.seekTo(position.toLong())
    }


    override fun pause() {
        mIsPaused = true
        mPlayer.pause()
    }


    override fun stop() {
        mPlayer.stop()
    }


    /*重置播放器*/
    override fun resetPlayer(): Boolean {
        // Returns false instead of throwing when reset raises an IllegalStateException.
        return try {
            mPlayer.reset()
            true
        } catch (e: IllegalStateException) {
            false
        }
    }

    /*释放播放器*/
    override fun destroyPlayer() {
        // Pending retry posts are dropped first, so none can call play on the released player.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        mPlayer.release()
    }


    override fun onPrepared(mp: IMediaPlayer?) {
        retryInitTime = 0
        mListener?.onPrepared(this)
    }

    override fun onBufferingUpdate(mp: IMediaPlayer?, percent: Int) {
        // Buffering, seek completion, completion and size changes are passed on only when the
        // player reference is non-null; prepared, error and info are passed on regardless.
        mp?.let { mListener?.onBufferingUpdate(this, percent) }
    }


    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        mIsPaused = false
        // Returns the listener's answer, or false when no listener is set; onInfo follows the same
        // rule.
        return mListener?.onError(this, what, extra) ?: false
    }

    override fun onSeekComplete(mp: IMediaPlayer?) {
        mp?.let { mListener?.onSeekComplete(this) }
    }

    override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        return mListener?.onInfo(this, what, extra) ?: false
    }

    override fun onCompletion(mp: IMediaPlayer?) {
        mIsPaused = false
        mp?.let { mListener?.onCompletion(this) }
    }

    override fun onVideoSizeChanged(mp: IMediaPlayer?, width: Int, height: Int, sarNum: Int, sarDen: Int) {
        // The sample aspect ratio arguments are dropped; only width and height reach the listener.
        mp?.let { mListener?.onVideoSizeChanged(this, width, height) }
    }
}
