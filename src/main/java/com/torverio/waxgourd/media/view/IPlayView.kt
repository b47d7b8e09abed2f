/*
 * Declares what a video play screen must offer to its controller: the asset and window mode, play
 * and pause states, the time and progress display, seeking, try-watch tips, size and speed panels,
 * pause and preview adverts, the title, errors and buffering. It also registers the speed-change
 * and view-state listeners.
 */
package com.torverio.waxgourd.media.view

import com.torverio.waxgourd.ad.AdvertView
import com.torverio.waxgourd.media.bean.Asset
import com.torverio.waxgourd.media.constants.WindowMode
import com.torverio.waxgourd.media.contorller.IPlaySpeedChangeListener
import com.torverio.waxgourd.media.contorller.IViewStateListener

interface IPlayView {

    fun setAsset(asset: Asset)

    fun getPlayWindowMode(): WindowMode
    fun setPlayWindowMode(windowMode: WindowMode)

    fun showPlayWindow()
    fun hidePlayWindow()

    fun stopPlay()

    fun showAsPlayState()
    fun showAsPauseState()

    /**
     * 设置当前的播放时间
     */
    fun setCurPlayTime(currentPosition: Int)

    /**
     * 设置正常的视频时长
     */
    fun setTotalTime(duration: Int)
    /**
     * Moves the progress display to a position given in the same units as setCurPlayTime.
     */
    fun setProgress(position: Int)

    /**
     * 设置拖动时候的最大值
     */
    fun setMaxSeekLength(maxLength: Int)
    /**
     * Moves the seek position by a relative length, as opposed to setProgress, which sets an
     * absolute one.
     */
    fun seekBy(length: Int)

    fun showTrySeeTip(msg: String)
    /**
     * 显示当前视频播放完毕的错误消息（试看集数等）
     */
    fun showTrySeeEndTip(msg: String)
    fun hideTrySeeEnd()

    fun showSetSizeLayout()
    fun hideSetSizeLayout()

    fun showSetSpeedLayout()
    fun hideSetSpeedLayout()

    fun showOptTipView()
    fun hideOptTipView()
    fun showClosePauseAdBtn()

    fun showPauseAD(adPicUrl: String)

    fun hidePauseAD()

    fun showSeeBar()
    fun hideSeekBar()

    fun showTitle()
    fun hideTitle()

    fun showError(errorMsg: String)
    /**
     * Shows an error from a string resource id instead of from text.
     */
    fun showError(errorMsgResId: Int)

    /**
     * The buffering view shows a name together with a speed text that the caller supplies.
     */
    fun showBufferingView(name: String, speedText: String)

    fun hideBufferingView()


    fun setPlaySpeedChangeListener(listener: IPlaySpeedChangeListener)

    fun setViewStateListener(listener: IViewStateListener)
    fun getPreViewAdView(): AdvertView

    fun isPreviewAdVisible(): Boolean
    fun isPauseAdVisible(): Boolean
}
