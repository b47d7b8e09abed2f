/*
 * Runs video through one AndroidMediaPlayer behind IPlayController and passes each player callback
 * on to the IPlayStateListener, with this controller as the source. setSurfaceHolder has to be
 * called before play, since mSurfaceHolder is lateinit. play sets the source and the surface, then
 * calls prepareAsync. The listener hears of success through onPrepared. If play throws, up to
 * three delayed retries run through the Handler. destroyPlayer drops any retries still waiting and
 * then releases the player.
 */
package com.torverio.waxgourd.media.player.impl

import android.os.Handler
import android.view.SurfaceHolder
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.torverio.waxgourd.media.constants.DecodeType
import com.torverio.waxgourd.media.constants.PlayerErrorCode
import com.torverio.waxgourd.media.contorller.IPlayStateListener
import com.torverio.waxgourd.media.player.IPlayController
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.error
import org.jetbrains.anko.info
import tv.danmaku.ijk.media.player.AndroidMediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.io.IOException

class SystemVideoPlayer: IPlayController, IMediaPlayer.OnSeekCompleteListener,
    IMediaPlayer.OnPreparedListener, IMediaPlayer.OnBufferingUpdateListener,
    IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnVideoSizeChangedListener, AnkoLogger {

    /**
     * The same player is reused for every url and is reset between sources.
     */
    private val mPlayer = AndroidMediaPlayer()

    /**
     * Paused is tracked here because the player only reports isPlaying. pause sets it, and start,
     * onError and onCompletion clear it.
     */
    private var mIsPaused = false

    private var mListener: IPlayStateListener? = null
    private lateinit var mSurfaceHolder: SurfaceHolder

    /**
     * Counts the retries since the last successful prepare. It is read as the retry delay in
     * seconds.
     */
    private var retryInitTime = 0

    init {
        // The prepared listener is set at construction, and play registers it again together with
        // the others.
        mPlayer.setOnPreparedListener(this)
    }

    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder) {
        mSurfaceHolder = surfaceHolder
    }

    override fun setStateListener(listener: IPlayStateListener) {
        mListener = listener
    }

    override fun setDecodeType(decodeType: DecodeType) {
        if (decodeType == DecodeType.DECODE_BY_HARD_WARE) {
            Debuger.printfLog("enable mediaCodec")
            info("enable hard decode.")
        }
    }

    override fun getPlayUrl(): String {
        // Returns an empty string when no data source has been set.
        return mPlayer.dataSource ?: ""
    }

    /**
     * Handler() binds to the Looper of the thread that builds this object, so retries run there.
     * destroyPlayer sets it to null, so any later failure posts nothing.
     */
    private var handler: Handler? = Handler()
    /**
     * Kept so that retries replay the same url.
     */
    private var curPlayUrl = ""

    override fun play(url: String) {
        info("ijk player will play")
        curPlayUrl = url
        // A blank url is still stored in curPlayUrl, but nothing is prepared and no error is
        // reported.
        if (url.isBlank()) {
            return
        }
        try {
            // Only a playing player is stopped and reset here; each retry calls reset itself
            // before it calls play again.
            if (this.isPlaying()) {
                this.stop()
                mPlayer.reset()
            }
            mPlayer.setScreenOnWhilePlaying(true)

            mPlayer.setOnVideoSizeChangedListener(this)
            mPlayer.setOnSeekCompleteListener(this)
            mPlayer.setOnPreparedListener(this)
            mPlayer.setOnBufferingUpdateListener(this)
            mPlayer.setOnInfoListener(this)
            mPlayer.setOnErrorListener(this)
            mPlayer.setOnCompletionListener(this)

            // The result arrives later in onPrepared, and start should wait for it.
            mPlayer.dataSource = curPlayUrl
            mPlayer.setDisplay(mSurfaceHolder)
            mPlayer.prepareAsync()
        } catch (e: IllegalStateException) {
            retryPlay3Times()
        } catch (e: IOException) {
            retryPlay3Times()
        }
    }

    /**
     * The delay is retryInitTime seconds, read before the posted run increments it. If every
     * attempt fails at once, delays go 0, 1000 and 2000 ms, then stop and the listener is told of
     * the error. onPrepared clears the count.
     */
    private fun retryPlay3Times() {
        if (retryInitTime < 3) {
            handler?.postDelayed(object: Runnable{
                override fun run() {
                    // The reset comes first so that the data source can be set again on this
                    // attempt.
                    mPlayer.reset()
                    retryInitTime++
                    play(curPlayUrl)
                }

            }, (retryInitTime * 1000).toLong())
        } else {
            mListener?.onError(this, PlayerErrorCode.PLAYER_ILLEGAL_STATE, PlayerErrorCode.PLAYER_ILLEGAL_STATE_EXTRA)
        }
    }

    override fun start() {
        mIsPaused = false
        mPlayer.start()
    }

    override fun setVideoSpeed(speed: Float) {
        error("set video speed is not supported by media player.")
    }

    override fun isPlaying(): Boolean = mPlayer.isPlaying()

    override fun isPaused(): Boolean = mIsPaused

    override fun getCurrentPosition(): Int = mPlayer.currentPosition.toInt()

    override fun getDuration(): Int = mPlayer.duration.toInt()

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

    override fun resetPlayer(): Boolean {
        // Returns false instead of throwing when reset is called in a state that does not allow
        // it.
        return try {
            mPlayer.reset()
            true
        } catch (e: IllegalStateException) {
            false
        }
    }

    override fun destroyPlayer() {
        // Removes pending retries so that none of them calls play on a released player.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        mPlayer.release()
    }

    override fun onPrepared(mp: IMediaPlayer?) {
        // A successful prepare clears the count, so a later failure gets three fresh retries.
        retryInitTime = 0
        mListener?.onPrepared(this)
    }
    override fun onBufferingUpdate(mp: IMediaPlayer?, percent: Int) {
        // Callbacks that arrive with a null player are dropped.
        mp?.let { mListener?.onBufferingUpdate(this, percent) }
    }

    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        mIsPaused = false
        // The listener's result is passed back as the handled flag, and it is false when no
        // listener is set.
        return mListener?.onError(this, what, extra) ?: false
    }

    override fun onSeekComplete(mp: IMediaPlayer?) {
        mp?.let { mListener?.onSeekComplete(this) }
    }

    override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        // Returns false when no listener is set.
        return mListener?.onInfo(this, what, extra) ?: false
    }

    override fun onCompletion(mp: IMediaPlayer?) {
        mIsPaused = false

        mp?.let { mListener?.onCompletion(this) }
    }

    override fun onVideoSizeChanged(mp: IMediaPlayer?, width: Int, height: Int, sarNum: Int, sarDen: Int) {
        mp?.let { mListener?.onVideoSizeChanged(this, width, height) }
    }
}
