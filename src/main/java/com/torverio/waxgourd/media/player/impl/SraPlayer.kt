/*
 * Plays a URL on the platform MediaPlayer, drawing to a supplied surface and reporting each player
 * event to one state listener. The caller sets the listener and surface holder first, then calls
 * play. Play stops and resets a playing stream, wires the callbacks and starts an async prepare.
 * Prepare failures are retried on a handler, and onPrepared clears the retry count. The seek
 * helpers turn percentages or relative steps into absolute positions before calling
 * MediaPlayer.seekTo.
 */
package com.torverio.waxgourd.media.player.impl

import android.media.MediaPlayer
import android.os.Handler
import android.view.SurfaceHolder

import com.torverio.waxgourd.media.contorller.IPlayStateListener
import com.torverio.waxgourd.media.player.IPlayController
import com.torverio.waxgourd.ui.widget.VodPlayView

import java.io.IOException

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.error
import org.jetbrains.anko.info

class SraPlayer : MediaPlayer(), IPlayController,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener,
    MediaPlayer.OnInfoListener {

    private lateinit var curPlayUrl: String
    /**
     * Both are lateinit and are read by initPlayer and the callbacks, so setStateListener and
     * setSurfaceHolder must run before play.
     */
    private lateinit var mListener: IPlayStateListener
    private lateinit var mSurfaceHolder: SurfaceHolder

    /**
     * Created without a Looper argument, so it binds to the constructing thread's Looper and the
     * retries run on that thread.
     */
    private val handler = Handler()
    private var retryInitTime = 0

    override fun setStateListener(listener: IPlayStateListener) {
        mListener = listener
    }

    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder) {
        mSurfaceHolder = surfaceHolder
    }

    override fun play(url: String) {
        curPlayUrl = url

        // Only a playing stream is stopped and reset here; the retry path does its own reset.
        if (isPlaying) {
            stop()
            reset()
        }

        initPlayer()
    }

    private fun initPlayer() {
        setScreenOnWhilePlaying(true)

        // 绑定事件
        setOnSeekCompleteListener(this@SraPlayer)
        setOnPreparedListener(this@SraPlayer)
        setOnBufferingUpdateListener(this@SraPlayer)
        setOnInfoListener(this@SraPlayer)
        setOnErrorListener(this@SraPlayer)
        setOnCompletionListener(this@SraPlayer)
        setOnVideoSizeChangedListener(this@SraPlayer)

        try {
            setDataSource(curPlayUrl)
            setDisplay(mSurfaceHolder)
            prepareAsync()
        } catch (e: Exception) {
            // Only IllegalStateException and IOException are retried; any other exception reaches
            // the caller of play.
            if (e !is IllegalStateException && e !is IOException) throw e
            // The delay uses the count at posting time, and the count rises before the nested
            // initPlayer runs. Repeated failures therefore wait 0, 1 and 2 seconds, three retries
            // in all. onPrepared resets the count.
            if (retryInitTime < 3) {
                handler.postDelayed({
                    reset()
                    retryInitTime++
                    initPlayer()
                }, 1000L * retryInitTime)
            }
        }
    }

    override fun seekByPercent(progress: Int) {
        // Integer math: a 120000 ms duration at progress 25 seeks to 30000 ms.
        super.seekTo((duration * progress / 100))
    }

    override fun seekBy(stepLength: Int) {
        AnkoLogger(SraPlayer::class.java).info { "seek by step length $stepLength" }

        var destPosition = currentPosition + stepLength
        AnkoLogger(SraPlayer::class.java).info { "current position $currentPosition , seek to position $destPosition" }
        // Clamps into [0, duration]: at 58000 ms of 60000, a step of 5000 gives 63000 and seeks to
        // 60000; at 3000, a step of -8000 seeks to 0.
        destPosition = when {
            destPosition < 0 -> {
                0
            }
            destPosition > duration -> {
                duration
            }
            else -> {
                destPosition
            }
        }
        AnkoLogger(SraPlayer::class.java).info { "seek to position $destPosition" }
        super.seekTo(destPosition)
    }

    override fun seekTo(ms: Int) {
        AnkoLogger(SraPlayer::class.java).info { "seek to position $ms" }
        super.seekTo(ms)
    }

    /**
     * 销毁播放器
     */
    override fun destroyPlayer() {
        // Drops a pending retry, then stop() only while playing, then reset before release. An
        // IllegalStateException is logged, not rethrown.
        handler.removeCallbacksAndMessages(null)
        try {
            if (isPlaying) {
                stop()
            }
            reset()
            release()
        } catch (e: IllegalStateException) {
            AnkoLogger(VodPlayView::class.java).error { e.message }
        }
    }

    /**
     * 视频准备完成，资源可能通知开始播放
     */
    override fun onPrepared(mp: MediaPlayer?) {
        // A successful prepare restores the full retry budget for the next failure.
        retryInitTime = 0
        // Each callback forwards only when the player argument is non-null, and it passes this,
        // not mp, to the listener.
        mp?.let {
            mListener.onPrepared(this)
        }
    }

    /**
     * 视频播放完毕
     */
    override fun onCompletion(mp: MediaPlayer?) {
        mp?.let {
            mListener.onCompletion(this)
        }
    }

    /**
     * 缓冲更新
     */
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        mp?.let {
            mListener.onBufferingUpdate(this, percent)
        }
    }

    /**
     * 播放发生错误
     */
    override fun onError(
        mp: MediaPlayer?,
        what: Int,
        extra: Int
    ): Boolean {
        mp?.let {
            // The listener's result becomes MediaPlayer's return value and decides whether the
            // error counts as handled; a null player reports false.
            return mListener.onError(this, what, extra)
        }
        return false
    }

    /**
     * 播放Seek操作完毕
     */
    override fun onSeekComplete(mp: MediaPlayer?) {
        mp?.let {
            mListener.onSeekComplete(this)
        }
    }

    /**
     * 视频流的宽高发生改变
     */
    override fun onVideoSizeChanged(
        mp: MediaPlayer?,
        width: Int,
        height: Int
    ) {
        mp?.let {
            mListener.onVideoSizeChanged(this, width, height)
        }
    }

    /**
     * 播放信息
     */
    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        mp?.let {
            return mListener.onInfo(this, what, extra)
        }
        return false
    }
}
