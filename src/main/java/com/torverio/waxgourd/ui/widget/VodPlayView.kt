/*
 * A player overlay built on FrameLayout: it inflates the player layout, passes SurfaceView
 * lifecycle events to an IViewStateListener, and implements IPlayView mostly by switching overlay
 * visibility (seek bar, title, buffering, ads, trial tips). The scale buttons rewrite the
 * SurfaceView's ConstraintLayout params and save the choice in preferences, which init restores.
 * The speed buttons notify an IPlaySpeedChangeListener and keep one button highlighted.
 * Window-mode switches replace this view's own layout params with per-mode objects that are built
 * lazily and cached in lpKeeper. mWindowMode gates the pause-ad close button, and
 * needShowCloseAdBtn defers showing that button until full screen.
 */
package com.torverio.waxgourd.ui.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.SparseArray
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.baselibrary.utils.PreferencesUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.media.bean.Asset
import com.torverio.waxgourd.media.constants.ScaleType
import com.torverio.waxgourd.media.constants.WindowMode
import com.torverio.waxgourd.media.contorller.IPlaySpeedChangeListener
import com.torverio.waxgourd.media.contorller.IViewStateListener
import com.torverio.waxgourd.media.view.IPlayView

import kotlinx.android.synthetic.main.view_play.view.*

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.dimen
import org.jetbrains.anko.info
import org.jetbrains.anko.margin
import org.jetbrains.anko.toast
import org.jetbrains.anko.windowManager

class VodPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr), SurfaceHolder.Callback2, IPlayView {
    /**
     * Holds the holder between surfaceCreated and surfaceDestroyed, and is null whenever no
     * surface exists.
     */
    private var mSurfaceHolder: SurfaceHolder? = null
    private var mStateListener: IViewStateListener? = null
    private var mSpeedChangeListener: IPlaySpeedChangeListener? = null
    /**
     * Set when the pause-ad close button should be shown outside full screen; entering FULL_SCREEN
     * shows the button and resets this to false.
     */
    private var needShowCloseAdBtn = false
    /**
     * Starts as WINDOW, so a first setPlayWindowMode(WINDOW) returns early and applies no cached
     * layout params.
     */
    private var mWindowMode: WindowMode = WindowMode.WINDOW
    /**
     * Keyed by WindowMode.screenMode; each entry is built on the first switch to its mode and the
     * same object is reused on every later switch, since nothing removes entries.
     */
    private val lpKeeper: SparseArray<ViewGroup.LayoutParams> = SparseArray()
    /**
     * Overwritten in init with the value stored under SCALE_TYPE.
     */
    private var mScaleType: Int = ScaleType.SCALE_ASPECT_FIT.scaleType
    /**
     * Ordered by speed 0.5, 0.75, 1.0, 1.25, 1.5, 2.0, so index 2 is the 1.0x button.
     */
    private val speedBtns: MutableList<TextView> = mutableListOf()

    init {
        // Inflation must come first because every synthetic view reference below looks up a child
        // added here.
        View.inflate(context, R.layout.view_play, this)
        // Registering here is what lets surfaceCreated, surfaceChanged and surfaceDestroyed reach
        // mStateListener.
        surfaceView.holder.addCallback(this)
        // 设置播放视频窗口大小按钮监听
        scaleAspectFitBtn.setOnClickListener {
            scaleAspectFitBtn.isSelected = true
            scaleToFillBtn.isSelected = false
            resetVideoSize(ScaleType.SCALE_ASPECT_FIT)
        }
        scaleToFillBtn.setOnClickListener {
            scaleToFillBtn.isSelected = true
            scaleAspectFitBtn.isSelected = false
            resetVideoSize(ScaleType.SCALE_TO_FILL)
        }
        // Default highlight; the preference restore below switches it to fill if needed.
        scaleAspectFitBtn.isSelected = true

        // 设置播放视频播放速度监听
        speedBtns.add(setSpeedTo05Btn)
        speedBtns.add(setSpeedTo075Btn)
        speedBtns.add(setSpeedTo10Btn)
        speedBtns.add(setSpeedTo125Btn)
        speedBtns.add(setSpeedTo150Btn)
        speedBtns.add(setSpeedTo20Btn)

        // Marks 1.0x as current without calling onSpeedChanged, so the speed listener is not
        // notified at startup.
        speedBtns[2].isSelected = true
        setSpeedTo05Btn.setOnClickListener { onSpeedChanged(it as TextView, 0.5f) }
        setSpeedTo075Btn.setOnClickListener { onSpeedChanged(it as TextView, 0.75f) }
        setSpeedTo10Btn.setOnClickListener { onSpeedChanged(it as TextView, 1.0f) }
        setSpeedTo125Btn.setOnClickListener { onSpeedChanged(it as TextView, 1.25f) }
        setSpeedTo150Btn.setOnClickListener { onSpeedChanged(it as TextView, 1.5f) }
        setSpeedTo20Btn.setOnClickListener { onSpeedChanged(it as TextView, 2.0f) }

        // 恢复上次保存的视频窗口缩放类型
        mScaleType = PreferencesUtils.getInt(context, SCALE_TYPE, ScaleType.SCALE_ASPECT_FIT.scaleType)
        // Any stored value other than the aspect-fit code is treated as fill, and highlights the
        // fill button.
        if (mScaleType == ScaleType.SCALE_ASPECT_FIT.scaleType) {
            // The aspect-fit branch leaves the selection alone because it was already set above;
            // resetVideoSize also writes the same value back to preferences.
            resetVideoSize(ScaleType.SCALE_ASPECT_FIT)
        } else {
            scaleToFillBtn.isSelected = true
            scaleAspectFitBtn.isSelected = false
            resetVideoSize(ScaleType.SCALE_TO_FILL)
        }
    }

    // 调整视频播放窗口大小
    private fun resetVideoSize(scaleType: ScaleType) {
        AnkoLogger(VodPlayView::class.java).info { "change video size, type : $scaleType" }
        // The cast requires surfaceView to sit in a ConstraintLayout; any other parent throws
        // ClassCastException.
        val lp = surfaceView.layoutParams as ConstraintLayout.LayoutParams
        lp.apply {
            // 0 即 match_constraint
            width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // Anko's margin setter applies 0 to all four sides, clearing any margins set earlier.
            margin = 0
            // 设置宽高比，字符串格式为"width:height"
            if (scaleType == ScaleType.SCALE_ASPECT_FIT) {
                // "H" makes the height follow the width at 16:8 (2:1); for example, a 1920px-wide
                // parent gives a 960px-high surface, centred vertically by the top and bottom
                // constraints.
                dimensionRatio = "H,16:8"
            } else {
                // Clearing the ratio lets both MATCH_CONSTRAINT dimensions stretch to the parent,
                // so the video fills the area without keeping its proportions.
                dimensionRatio = ""
            }
        }
        surfaceView.layoutParams = lp
        // The choice is saved on every call, including the restore from init.
        PreferencesUtils.putInt(context, SCALE_TYPE, scaleType.scaleType)
    }

    /**
     * The highlight moves even when no speed listener has been set.
     */
    private fun onSpeedChanged(textView: TextView, speed: Float) {
        mSpeedChangeListener?.onSpeedChanged(speed)
        // Exactly one button ends up selected, because View equality is identity.
        speedBtns.forEach { it.isSelected = (it == textView) }
    }

    override fun setAsset(asset: Asset) {
        assetTitleText.text = asset.assetName
    }

    override fun hidePlayWindow() {
        surfaceView.visibility = View.GONE
    }

    override fun showPlayWindow() {
        surfaceView.visibility = View.VISIBLE
    }

    // 设置播放窗口模式
    override fun setPlayWindowMode(windowMode: WindowMode) {
        // Returning early keeps repeated calls for the same mode from re-running the overlay show
        // and hide logic.
        if (getPlayWindowMode() == windowMode) {
            return
        }
        // Used only to decide whether to build the params; the params actually applied are read
        // again from lpKeeper after building.
        val cachedParams = lpKeeper[windowMode.screenMode]

        when (windowMode) {
            WindowMode.WINDOW -> {
                if (cachedParams == null) {
                    buildWindowLayoutParams()
                }
                hideSeekBar()
                hideOptTipView()
                hideTitle()
                // Leaving full screen hides a visible close button and records it so the next
                // FULL_SCREEN switch restores it and gives it focus.
                if (hidePauseAdButton.visibility == View.VISIBLE) {
                    /* 如果显示了关闭按钮，则隐藏，再次进入全屏后，需要恢复显示 */
                    needShowCloseAdBtn = true
                    hidePauseAdButton.visibility = View.GONE
                }
            }
            WindowMode.FULL_SCREEN -> {
                if (cachedParams == null) {
                    buildFullScreenLayoutParams()
                }
                showSeeBar()
                showTitle()
                if (needShowCloseAdBtn) {
                    needShowCloseAdBtn = false
                    hidePauseAdButton.visibility = View.VISIBLE
                    hidePauseAdButton.requestFocus()
                }
            }
            WindowMode.MINI -> {
                if (cachedParams == null) {
                    buildMiniLayoutParams()
                }
                showAsMini()
            }
        }
        // Assigns this view's own params from the cache, so each mode always gets the same
        // LayoutParams instance.
        layoutParams = lpKeeper[windowMode.screenMode]
        AnkoLogger(VodPlayView::class.java).info("width : ${layoutParams.width} , height : ${layoutParams.height}")
        mWindowMode = windowMode
    }

    private fun buildMiniLayoutParams() {
        // dimen resolves the dimension resource to pixels for the current display.
        val width = context.dimen(R.dimen.qb_px_150)
        val height = context.dimen(R.dimen.qb_px_85)
        AnkoLogger(VodPlayView::class.java).info("width : $width , height : $height")
        val lp = ConstraintLayout.LayoutParams(width, height)
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        lp.setMarginStart(context.dimen(R.dimen.qb_px_30))
        lp.topMargin = context.dimen(R.dimen.qb_px_50)
        lp.setMarginEnd(0)
        lp.bottomMargin = 0
        lpKeeper.put(WindowMode.MINI.screenMode, lp)
    }

    /**
     * Window mode uses a fixed size from dimens, pinned to the parent's top-start corner with
     * start and top margins.
     */
    private fun buildWindowLayoutParams() {
        val width = context.dimen(R.dimen.qb_px_280)
        val height = context.dimen(R.dimen.qb_px_158)
        AnkoLogger(VodPlayView::class.java).info("width : $width , height : $height")
        val lp = ConstraintLayout.LayoutParams(width, height)
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        lp.setMarginStart(context.dimen(R.dimen.qb_px_30))
        lp.topMargin = context.dimen(R.dimen.qb_px_50)
        lp.setMarginEnd(0)
        lp.bottomMargin = 0
        lpKeeper.put(WindowMode.WINDOW.screenMode, lp)
    }

    private fun buildFullScreenLayoutParams() {
        // The display size only seeds the constructor; width and height are then replaced by
        // MATCH_CONSTRAINT, so the final size comes from the four parent constraints.
        val wm = context.windowManager
        val display = wm.defaultDisplay
        val point = Point()
        display.getSize(point)
        AnkoLogger(VodPlayView::class.java).info("width : ${point.x} , height : ${point.y}")
        val lp = ConstraintLayout.LayoutParams(point.x, point.y)
        // 0 即 match_constraint
        lp.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        lp.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        lp.margin = 0
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        lpKeeper.put(WindowMode.FULL_SCREEN.screenMode, lp)
    }


    override fun getPlayWindowMode() = mWindowMode
    private fun showAsMini() {}
    override fun stopPlay() {}

    override fun showSetSizeLayout() {
        setVideoSizeBtnGroup.visibility = View.VISIBLE
    }

    override fun hideSetSizeLayout() {
        setVideoSizeBtnGroup.visibility = View.GONE
    }

    override fun showSetSpeedLayout() {
        setVideoSpeedBtnGroup.visibility = View.VISIBLE
    }

    override fun hideSetSpeedLayout() {
        setVideoSpeedBtnGroup.visibility = View.GONE
    }

    override fun showAsPlayState() {
        playStatusBtn.setImageResource(R.drawable.btn_pause)
    }

    /**
     * Pausing also shows the seek bar, and with it the title.
     */
    override fun showAsPauseState() {
        playStatusBtn.setImageResource(R.drawable.btn_play)
        showSeeBar()
    }

    /**
     * The title is shown only when the seek bar goes from hidden to visible; hideSeekBar mirrors
     * this and hides the title with it.
     */
    override fun showSeeBar() {
        if (videoSeekBarGroup.visibility != View.VISIBLE) {
            showTitle()
            videoSeekBarGroup.visibility = View.VISIBLE
        }
    }

    override fun hideSeekBar() {
        if (videoSeekBarGroup.visibility == View.VISIBLE) {
            hideTitle()
            videoSeekBarGroup.visibility = View.GONE
        }
    }

    override fun setViewStateListener(listener: IViewStateListener) {
        mStateListener = listener
    }

    override fun setPlaySpeedChangeListener(listener: IPlaySpeedChangeListener) {
        mSpeedChangeListener = listener
    }

    override fun setCurPlayTime(currentPosition: Int) {
        curPlayTimeText.text = millisecondsToHHMMSS(currentPosition)
    }

    override fun setTotalTime(duration: Int) {
        totalTimeText.text = millisecondsToHHMMSS(duration)
    }

    override fun setProgress(position: Int) {
        videoSeekBar.progress = position
    }

    override fun setMaxSeekLength(maxLength: Int) {
        videoSeekBar.max = maxLength
    }

    /**
     * Clamps to the range 0..max; for example, progress 100, max 120 and length 30 give 130, which
     * is clamped to 120. The clamped value is then formatted by setCurPlayTime as milliseconds.
     */
    override fun seekBy(length: Int) {
        var position = videoSeekBar.progress + length
        when {
            position < 0 -> position = 0
            position > videoSeekBar.max -> position = videoSeekBar.max
            else -> { //Do nothing.
            }
        }
        videoSeekBar.progress = position
        setCurPlayTime(position)
    }

    override fun showBufferingView(name: String, speedText: String) {
        nameLayout.text = name

        // The operate tip is kept only outside full screen; INVISIBLE still reserves its space.
        if (WindowMode.FULL_SCREEN == mWindowMode) {
            // 全屏模式的时候隐藏操作提示
            operateTipView.visibility = View.INVISIBLE
        } else {
            operateTipView.visibility = View.VISIBLE
        }

        // The buffering string resource is a format string that takes speedText as its argument.
        bufferTextView.text = String.format(context.getString(R.string.buffering), speedText)
        bufferingGroup.visibility = View.VISIBLE
    }


    override fun hideBufferingView() {
        if (View.GONE != bufferingGroup.visibility) {
            bufferingGroup.visibility = View.GONE
        }
    }

    override fun getPreViewAdView() = vodAdvertView

    override fun isPreviewAdVisible() = vodAdvertView.visibility == View.VISIBLE

    override fun isPauseAdVisible() = pauseAdImageView.visibility == View.VISIBLE

    override fun showClosePauseAdBtn() {
        // The listener is reassigned on each call, and a click only hides the pause ad while in
        // full screen.
        hidePauseAdButton.setOnClickListener {
            if (WindowMode.FULL_SCREEN == mWindowMode) {
                hidePauseAD()
            }
        }

        // Outside full screen the button stays hidden and the flag defers it until
        // setPlayWindowMode(FULL_SCREEN).
        if (WindowMode.FULL_SCREEN != mWindowMode) {
            needShowCloseAdBtn = true
        } else {
            hidePauseAdButton.visibility = View.VISIBLE
            hidePauseAdButton.requestFocus()
        }
    }

    override fun showPauseAD(adPicUrl: String) {
        // A blank URL is ignored, leaving the current pause-ad state as it was.
        if (adPicUrl.isBlank()) return

        ImageLoadUtils.loadImage(pauseAdImageView, R.drawable.splash, adPicUrl)
        pauseAdImageView.visibility = View.VISIBLE
    }

    override fun hidePauseAD() {
        pauseAdImageView.visibility = View.GONE
        hidePauseAdButton.visibility = View.GONE
    }

    override fun showOptTipView() {
        showTitle()
        topOperateTipText.visibility = View.VISIBLE
    }

    override fun hideOptTipView() {
        topOperateTipText.visibility = View.GONE
        hideTitle()
    }

    override fun showTitle() {
        if (titleLayout.visibility != View.VISIBLE) {
            titleLayout.visibility = View.VISIBLE
        }
    }

    override fun hideTitle() {
        if (titleLayout.visibility == View.VISIBLE) {
            titleLayout.visibility = View.GONE
        }
    }

    override fun showError(errorMsg: String) {
        context.toast(errorMsg)
    }

    override fun showError(errorMsgResId: Int) {
        context.toast(errorMsgResId)
    }

    override fun showTrySeeTip(msg: String) {
        trySeeTimeTextView.text = msg
        trySeeTimeTextView.visibility = View.VISIBLE
    }

    override fun showTrySeeEndTip(msg: String) {
        trySeeEndTextView.text = msg
        trySeeEndTextView.visibility = View.VISIBLE
    }

    override fun hideTrySeeEnd() {
        trySeeEndTextView.visibility = View.GONE
    }

    /**
     * Caches the holder and forwards creation so the listener can attach playback output to this
     * surface.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        mSurfaceHolder = holder
        mStateListener?.onSurfaceCreated(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        mStateListener?.onSurfaceChanged(holder, width, height)
    }

    /**
     * Clears the cached holder before notifying the listener, so the holder is already null during
     * the listener's teardown.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mSurfaceHolder = null
        mStateListener?.surfaceDestroyed(holder)
    }

    override fun surfaceRedrawNeeded(holder: SurfaceHolder?) {
    }

    /**
     * Integer division drops sub-second milliseconds; for example, 3725000 ms gives 3725 s, which
     * is 1 hour, 2 minutes and 5 seconds, formatted as "01:02:05". Hours are not wrapped, so 100
     * hours or more prints three digits.
     */
    private fun millisecondsToHHMMSS(milliseconds: Int): String {
        val seconds = milliseconds / 1000
        val hour = seconds / 3600
        val minute = (seconds - hour * 3600) / 60
        val second = seconds - hour * 3600 - minute * 60
        return "${parseNum(hour)}:${parseNum(minute)}:${parseNum(second)}"
    }

    private fun parseNum(num: Int): String {
        // Zero-pads single digits, so 5 becomes "05" while 12 stays "12".
        return if (num < 10) "0$num" else num.toString()
    }

    companion object {
        /**
         * Preference key shared by the restore in init and the save in resetVideoSize.
         */
        const val SCALE_TYPE = "scaleType"
    }
}
