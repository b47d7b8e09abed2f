/*
 * Plays a video advert on a SurfaceView. With a non-blank url, the constructor registers itself as
 * the surface callback and builds a player chosen from stored preferences. Playback starts only
 * once the surface is created, which also reports onStart. On completion it reports onEnd and
 * destroys the player, and a player error reports onError. A destroyed surface also destroys the
 * player, and the fixed skip and show times are 24 and 30.
 */
package com.torverio.waxgourd.ad.vod

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.torverio.baselibrary.utils.PreferencesUtils
import com.torverio.waxgourd.ad.interfaces.IAdvertManager
import com.torverio.waxgourd.ad.interfaces.OnAdvertStateChangeListener
import com.torverio.waxgourd.data.bean.Advert
import com.torverio.waxgourd.media.constants.DecodeType
import com.torverio.waxgourd.media.contorller.IPlayStateListener
import com.torverio.waxgourd.media.player.IPlayController
import com.torverio.waxgourd.media.player.impl.Exo2VideoPlayer
import com.torverio.waxgourd.media.player.impl.GsyIjkVideoPlayer
import com.torverio.waxgourd.media.player.impl.SystemVideoPlayer

/**
 * 描述:视频广告管理者
 */
class VodAdvertManager(
    context: Context,
    advert: Advert,
    listener: OnAdvertStateChangeListener?
) : IAdvertManager, IPlayStateListener, SurfaceHolder.Callback {

    private var mContext: Context = context
    private val mAdvert: Advert = advert
    private val mAdvertPlayView: SurfaceView = SurfaceView(context)
    private lateinit var mPlayer: IPlayController

    private val mAdvertStateChangeListener: OnAdvertStateChangeListener? = listener

    /**
     * A blank url reports onError and leaves mPlayer unset, so no player or surface callback is
     * created, and stop does nothing.
     */
    init {
        if (mAdvert.url.isBlank()) {
            mAdvertStateChangeListener?.onError()
        } else {
            /*初始化播放器*/
            mAdvertPlayView.holder.addCallback(this)

            // With nothing stored, playerType is 1 and hard decoding is on, so the default is a
            // GsyIjkVideoPlayer using DECODE_BY_HARD_WARE.
            val playerType = PreferencesUtils.getInt(context, "playerType", 1)

            val isUseHardDecode = PreferencesUtils.getBoolean(context, "isUseHardDecode", true)

            val decodeType = when (isUseHardDecode) {
                true -> DecodeType.DECODE_BY_HARD_WARE
                false -> DecodeType.DECODE_BY_SOFT_WARE
            }

            // 0:系统播放器 1:ijk播放器 其他:exo播放器
            mPlayer = when (playerType) {
                0 -> SystemVideoPlayer()
                1 -> GsyIjkVideoPlayer()
                else -> Exo2VideoPlayer(mContext)
            }
            mPlayer.setDecodeType(decodeType)
            // Registering this as the state listener routes the player's completion and errors
            // into onCompletion and onError below.
            mPlayer.setStateListener(this)
        }
    }

    override fun stop() {
        if (::mPlayer.isInitialized) mPlayer.stop()
    }

    override fun getView(): View {
        return mAdvertPlayView
    }

    override fun getAllowSkipTime(): Int {
        return TIME_FOR_ALLOW_SKIP
    }

    override fun getMaxShowTime(): Int {
        return TIME_FOR_SHOW_AD
    }

    override fun onPrepared(mp: IPlayController) {
    }

    override fun onVideoSizeChanged(mp: IPlayController, width: Int, height: Int) {
    }

    override fun onCompletion(mp: IPlayController) {
        mAdvertStateChangeListener?.onEnd()
        // The listener hears onEnd before the player is torn down.
        mPlayer.destroyPlayer()
    }

    override fun onInfo(mp: IPlayController, what: Int, extra: Int): Boolean {
        return true
    }

    override fun onBufferingUpdate(mp: IPlayController, percent: Int) {
    }

    override fun onSeekComplete(mp: IPlayController) {
    }

    override fun onError(mp: IPlayController, what: Int, extra: Int): Boolean {
        // Unlike onCompletion, an error only reports onError and leaves the player alive.
        mAdvertStateChangeListener?.onError()
        return true
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        // This callback is only registered in the non-blank branch of init, so mPlayer is set
        // here, and the holder is handed over before play starts the url.
        mPlayer.setSurfaceHolder(surfaceHolder)
        mPlayer.play(mAdvert.url)
        mAdvertStateChangeListener?.onStart()
    }

    override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder?) {
        // Losing the surface destroys the player even in mid-playback.
        mPlayer.destroyPlayer()
    }

    companion object {
        //可跳过的时间
        private const val TIME_FOR_ALLOW_SKIP = 24

        //一共显示的时间
        private const val TIME_FOR_SHOW_AD = 30
    }
}
