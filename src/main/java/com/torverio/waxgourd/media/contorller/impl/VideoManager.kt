/*
 * Coordinates one video player engine, a play view and a playlist adapter for on-demand playback
 * with a pre-roll advert, a pause advert, a timed free trial and saved progress. The constructor
 * builds the engine from the player type and registers this manager as the engine's state listener
 * and as the view's surface, state and speed listener. Engine and surface callbacks then drive
 * playback. innerPlay() starts a stream and needs both a created surface and a filled playlist. It
 * is reached from play() once the advert is over, from the advert listener when play() came first,
 * and from onSurfaceCreated. A VMHandler on the creating thread runs the timed work: progress
 * refresh, periodic saving, hiding the seek layout, debounced key seeking and error toasts.
 * exitPlay() ends a session.
 */
package com.torverio.waxgourd.media.contorller.impl

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.View
import com.torverio.baselibrary.BaseApplication
import com.torverio.baselibrary.data.net.HttpClientUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.ad.interfaces.OnAdvertStateChangeListener
import com.torverio.waxgourd.data.bean.Advert
import com.torverio.waxgourd.data.constants.AdvertType
import com.torverio.waxgourd.media.bean.Asset
import com.torverio.waxgourd.media.constants.DecodeType
import com.torverio.waxgourd.media.constants.PlayerErrorCode
import com.torverio.waxgourd.media.constants.WindowMode
import com.torverio.waxgourd.media.contorller.IPlayListManager
import com.torverio.waxgourd.media.contorller.IPlaySpeedChangeListener
import com.torverio.waxgourd.media.contorller.IPlayStateListener
import com.torverio.waxgourd.media.contorller.IProgressRecorder
import com.torverio.waxgourd.media.contorller.IViewStateListener
import com.torverio.waxgourd.media.player.IPlayController
import com.torverio.waxgourd.media.player.impl.Exo2VideoPlayer
import com.torverio.waxgourd.media.player.impl.GsyIjkVideoPlayer
import com.torverio.waxgourd.media.player.impl.SystemVideoPlayer
import com.torverio.waxgourd.media.view.IPlayView
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import com.torverio.waxgourd.ui.adapter.VodToAssetAdapter
import com.torverio.waxgourd.utils.SessionManager
import java.io.IOException
import java.lang.ref.WeakReference
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.debug
import org.jetbrains.anko.error
import org.jetbrains.anko.info
import org.jetbrains.anko.toast
import org.json.JSONException
import org.json.JSONObject

class VideoManager(context: Context, playerType: Int,
                   decodeType: DecodeType, playView: IPlayView):
        IPlayStateListener, IViewStateListener, IPlaySpeedChangeListener {

    private val mContext = context
    private var mPlayerType = playerType
    /**
     * Public and replaced by destroyAndCreatePlayer, so a reference to it held elsewhere points at
     * a released engine after a reset.
     */
    var mPlayer: IPlayController
    private var mDecodeType = decodeType
    private val mPlayView = playView
    private var mProgressRecorder: IProgressRecorder? = null
    private var mAssetAdapter: VodToAssetAdapter? = null
    private var mPlayListManager: IPlayListManager? = null
    private var mOnPlayChangedListener: OnPlayChangedListener? = null
    private var mTrySeeStateListener: ITrySeeStateListener? = null
    /**
     * Image URL of the pause advert. When blank, pause() shows no advert. Filled by
     * setPauseAdvert, which setAdvert calls for image adverts.
     */
    private var mPauseADPicUrl = ""
    private var mPauseAdFun: (() -> Unit)? = null

    /**
     * Becomes true once the pause advert's close button is shown. The next centre or enter release
     * then clears it and resumes playback.
     */
    private var isPauseADCloseable = false
    /**
     * Trial limit in milliseconds, written by checkPlayPermission. It is -1 for VIP, 0 when no
     * trial is allowed, and positive for a trial length. A negative value means no limit for pause
     * adverts and progress restore.
     */
    private var mFreeTime = -1

    /**
     * True while left/right keys are stepping, so the refresh loop leaves the seek bar progress
     * alone. Cleared after the debounced seek.
     */
    private var isTracking = false
    private var stepDirection = -1
    private val stepLength = 10000
    /**
     * Multiplier for each key step. It is reset to 1 after every seek and never changed otherwise
     * in this class.
     */
    private var seekTimesChangeRatio = 1
    /**
     * Net number of steps since the last seek; seekLength is this times stepLength in
     * milliseconds.
     */
    private var seekTimes = 0
    private var seekLength = 0
    /**
     * Kept after surfaceDestroyed, which only clears isSurfaceCreated. destroyAndCreatePlayer
     * reuses it only while that flag is true.
     */
    private var mSurfaceHolder: SurfaceHolder? = null
    private var isSurfaceCreated = false

    /**
     * Handler() without a looper binds to the thread that constructs this manager, so all queued
     * work runs there.
     */
    var mHandler = VMHandler(this)

    /**
     * Gate between the pre-roll advert and play(); see adAdvertStateChange for how the two meet.
     */
    private var curAdvertState = AdvertState.Init

    /**
     * Player type 1 builds the ijk engine, 0 the system engine, and any other value Exo2, which
     * alone takes the context. destroyAndCreatePlayer repeats this mapping, so both must stay in
     * step.
     */
    init {
        when(playerType) {
            1 -> {
                mPlayer = GsyIjkVideoPlayer()
            }
            0 -> {
                mPlayer = SystemVideoPlayer()
            }
            else -> {
                mPlayer = Exo2VideoPlayer(context)
            }
        }
        mPlayer.setDecodeType(decodeType)
        mPlayer.setStateListener(this)
        playView.setViewStateListener(this)
        playView.setPlaySpeedChangeListener(this)
    }

    fun getWindowMode(): WindowMode {
        return mPlayView.getPlayWindowMode()
    }

    /**
     * about player
     */
    fun changeDecodeType(decodeType: DecodeType) {
        mDecodeType = decodeType
        mPlayer.setDecodeType(decodeType)
        mPlayer.setStateListener(this)
        mPlayView.setViewStateListener(this)
    }

    /**
     * about assets
     */
    fun setAdapter(adapter: VodToAssetAdapter) {
        mAssetAdapter = adapter
    }

    /**
     * progress recorder
     */
    fun setRecorder(recorder: IProgressRecorder) {
        mProgressRecorder = recorder
    }

    /**
     * about view
     */
    fun showAsMini() {
        mPlayView.setPlayWindowMode(WindowMode.MINI)
    }

    fun showAsWindow() {
        mPlayView.setPlayWindowMode(WindowMode.WINDOW)
    }

    /**
     * Triggers one progress refresh at once and schedules hiding the seek bar and title after 6000
     * ms.
     */
    fun showAsFullScreen() {
        mHandler.sendEmptyMessage(MSG_UPDATE_TIME)
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_SEEK_LAYOUT, TIME_FOR_HIDE_SEEK_LAYOUT)
        mPlayView.setPlayWindowMode(WindowMode.FULL_SCREEN)
    }

    fun hideSeekBar() {
        mPlayView.hideSeekBar()
    }

    fun showOptTipView() {
        mPlayView.showOptTipView()
    }

    fun hideOptTipView() {
        mPlayView.hideOptTipView()
    }

    /**
     * Clears the running trial tip so only the end tip remains.
     */
    fun showTrySeeEndTip(msg: String) {
        mPlayView.showTrySeeTip("")
        mPlayView.showTrySeeEndTip(msg)
    }

    fun showTrySeeTip(msg: String) {
        mPlayView.showTrySeeTip(msg)
    }

    fun showSetSizeLayout() {
        mPlayView.showSetSizeLayout()
    }

    fun hideSetSizeLayout() {
        mPlayView.hideSetSizeLayout()
    }

    /**
     * The system engine (type 0) gets no speed layout; every other type shows it.
     */
    fun showSetSpeedLayout() {
        when(mPlayerType) {
            0 -> {
                return
            }
            else -> {
            }
        }
        mPlayView.showSetSpeedLayout()
    }

    fun hideSetSpeedLayout() {
        mPlayView.hideSetSpeedLayout()
    }

    /**
     * Reloads mPlayListManager from the adapter on each call. Callers rely on a true result before
     * dereferencing it with !!. It logs and returns false when no adapter is set or the list is
     * empty.
     */
    private fun hasPlayList(): Boolean {
        if (mAssetAdapter == null) {
            AnkoLogger(VideoManager::class.java).info("before play, you must set the adapter first!")
            return false
        }
        mPlayListManager = mAssetAdapter!!.getPlayListManager()
        if (mPlayListManager == null || mPlayListManager!!.getSize() < 1) {
            AnkoLogger(VideoManager::class.java).info("check your play data is set in adapter by invoke setNewDatas()! ")
            return false
        }
        return true
    }

    /**
     * about playing
     */
    fun play(chapterIndex: Int) {
        if (!hasPlayList()) return
        mPlayView.hideTrySeeEnd()
        mPlayView.showTrySeeTip("")
        val mustSeekIndex = mPlayListManager!!.getIndexBySeriesIndex(chapterIndex)
        mPlayListManager?.setCurrentIndex(mustSeekIndex)
        when(curAdvertState) {
            AdvertState.AdvertGetError,
            AdvertState.AdvertPlaySkipped,
            AdvertState.AdvertPlayEnd -> {
                innerPlay()
            }
            else -> {
                curAdvertState = AdvertState.ReadyToPlay
            }
        }
    }

    /**
     * Checks run in order: a missing or empty URL list shows an error, and failed permission
     * returns silently. Without a created surface nothing is played; onSurfaceCreated calls this
     * again later.
     */
    private fun innerPlay() {
        mPlayView.showPlayWindow()
        val asset = mPlayListManager!!.getCurrent()
        val url = asset.playUrl
        if (url.isNullOrEmpty()) {
            mPlayView.showError(R.string.no_vod_found)
            return
        }
        if (!checkPlayPermission(asset)) {
            return
        }
        val playUrl = asset.playUrl?.get(0)
        AnkoLogger(VideoManager::class.java).info(
            "surface created : $isSurfaceCreated , play url is : $playUrl")
        if (playUrl != null && isSurfaceCreated && playUrl.isNotBlank()) {
            // A page URL is not a stream: fetchVodUrl resolves the real address asynchronously,
            // while the asset and play state are shown at once.
            if (playUrl.endsWith(".html")) {
                fetchVodUrl(playUrl)
            } else {
                // Everything from "?auth_key=" on is dropped; "a.m3u8?auth_key=x" plays "a.m3u8".
                if (playUrl.contains("?auth_key=")) {
                    val newPlayUrl = playUrl.split("?auth_key=")
                    mPlayer.play(newPlayUrl[0])
                } else {
                    mPlayer.play(playUrl)
                }
                if (WindowMode.FULL_SCREEN == mPlayView.getPlayWindowMode()) {
                    mPlayView.showSeeBar()
                    mPlayView.showTitle()
                }
            }
            mPlayView.setAsset(asset)
            mPlayView.showAsPlayState()
        }
    }

    /**
     * Side effect: sets mFreeTime for pause, onPrepared and the handler. Example: freeTime 5 gives
     * 5 * 60 * 1000 = 300000 ms. Non-VIP assets with a trial or none fire onTrySeeStart with
     * minutes on every check. A positive trial still refuses guests who are not logged in, and a
     * negative freeTime passes unrestricted.
     */
    private fun checkPlayPermission(asset: Asset): Boolean {
        if (SessionManager.getInstance().isVIP()) {
            mFreeTime = -1
            return true
        } else {
            mFreeTime = asset.freeTime * 60 * 1000
            if (mFreeTime == 0) {// 不可试看
                mTrySeeStateListener?.onTrySeeStart(asset.freeTime)
                return false
            } else if (mFreeTime > 0) {//试看（时间分钟）
                mTrySeeStateListener?.onTrySeeStart(asset.freeTime)
                if (!SessionManager.getInstance().isLogin()) {
                    return false
                }
            }
            return true
        }
    }

    /**
     * Does nothing until a playlist manager was loaded. The repeated permission check blocks
     * resuming when access is refused. Refresh runs after 1000 ms and hiding after 6000 ms.
     */
    fun start() {
        mPlayListManager?.let {
            if (!checkPlayPermission(it.getCurrent())) {
                return
            }
            mPlayView.hidePauseAD()
            mPlayView.showAsPlayState()
            mPlayView.hideTrySeeEnd()
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, 1000)
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_SEEK_LAYOUT, TIME_FOR_HIDE_SEEK_LAYOUT)
            mPlayer.start()
        }
    }

    /**
     * Outside full screen only the engine is paused. In full screen the paused UI appears, and the
     * pending refresh and hide messages are then removed so the seek bar and title stay up while
     * paused.
     */
    fun pause() {
        if (WindowMode.FULL_SCREEN == getWindowMode()) {
            mPlayView.showAsPauseState()
            // 暂停时强制显示seek_bar，并刷新进度条
            mPlayView.showSeeBar()
            mHandler.sendEmptyMessage(MSG_UPDATE_TIME)

            mPlayView.showTitle()

            // The pause advert appears only with no trial limit and a URL set. VIP users can close
            // it at once; others wait 5000 ms for the close button.
            if (mFreeTime < 0 && !mPauseADPicUrl.isBlank()) {
                mPlayView.showPauseAD(mPauseADPicUrl)
                if (SessionManager.getInstance().isVIP()) {
                    mPlayView.showClosePauseAdBtn()
                    isPauseADCloseable = true
                } else {
                    mHandler.sendEmptyMessageDelayed(MSG_SHOW_CLOSE_AD_BTN, TIME_FOR_SHOW_CLOSE_AD_BTN)
                }
            }
            mHandler.removeMessages(MSG_UPDATE_TIME)
            mHandler.removeMessages(MSG_HIDE_SEEK_LAYOUT)
        }
        mPlayer.pause()
    }

    /**
     * An IllegalStateException from the engine is reported as not playing, so callers can ask at
     * any point in its life.
     */
    fun isPlaying(): Boolean {
        try {
            return mPlayer.isPlaying()
        } catch (ex: IllegalStateException) {
            return false
        }
    }

    fun isPaused(): Boolean {
        return mPlayer.isPaused()
    }

    /**
     * Stops and resets the engine only when it is playing or paused, then always swaps in a fresh
     * one.
     */
    fun resetPlay() {
        if (isPlaying() || isPaused()) {
            mPlayer.stop()
            mPlayer.resetPlayer()
        }
        destroyAndCreatePlayer()
    }

    /**
     * Releases the current engine before building a new one of the same type.
     */
    private fun destroyAndCreatePlayer() {
        mPlayer.destroyPlayer()
        when(mPlayerType) {
            1 -> {
                mPlayer = GsyIjkVideoPlayer()
            }
            0 -> {
                mPlayer = SystemVideoPlayer()
            }
            else -> {
                mPlayer = Exo2VideoPlayer(mContext)
            }
        }
        // The new player can only render once the surface exists. Without one, error 300/3 shows
        // the player_error toast, and onSurfaceCreated hands it the surface later.
        mPlayer.setDecodeType(mDecodeType)
        mPlayer.setStateListener(this)
        if (isSurfaceCreated && mSurfaceHolder != null) {
            mPlayer.setSurfaceHolder(mSurfaceHolder!!)
            // The view listener is re-registered only when a surface was handed over.
            mPlayView.setViewStateListener(this)
            System.gc()
        } else {
            onError(mPlayer, PlayerErrorCode.PLAYER_ILLEGAL_STATE, PlayerErrorCode.PLAYER_ILLEGAL_STATE_EXTRA)
        }
    }

    /**
     * Order matters: saving reads the engine's position before it is released. Clearing every
     * message stops the save and refresh loops from touching the released engine.
     */
    fun exitPlay() {
        saveRecord()
        mHandler.removeCallbacksAndMessages(null)
        mPlayer.destroyPlayer()
    }

    /**
     * Does nothing without a playlist manager. Positions under 5000 ms become 0 and nothing is
     * saved; a duration of 0 also skips saving.
     */
    private fun saveRecord() {
        mPlayListManager?.let { manager ->
            try {
                // when player is release, this method will throw a exception
                var currentPosition = mPlayer.getCurrentPosition()
                currentPosition = if (currentPosition < 5000) 0 else mPlayer.getCurrentPosition()
                var duration = mPlayer.getDuration()
                if (currentPosition == 0 || duration == 0) return
                // A finished video is stored as position 0 with duration 100, so it restarts next
                // time. Near the end, duration 600000 and position 595000 exceed 590000 and are
                // stored as 580000.
                if (currentPosition == duration) {
                    currentPosition = 0
                    duration = 100
                } else if (currentPosition > duration - 1000 * 10) {
                    // 如果现在播放的位置很接近总时长，就保存position为总时长-20s
                    currentPosition = duration - 1000 * 20
                }

                // The current asset itself is updated even when no recorder is set.
                val current = manager.getCurrent()
                current.position = currentPosition
                current.duration = duration
                mProgressRecorder?.saveRecord(current)
            } catch (ex: IllegalStateException) {
                AnkoLogger(VideoManager::class.java).error("error when save record, message : ${ex.message}")
            }
        }
    }

    /**
     * Calls start() first, then restores saved progress when there is no trial limit and a
     * recorder exists. A position of null or 0, or one not below the duration, is ignored.
     * Afterwards the view gets position and duration, refresh starts, saving repeats every 30000
     * ms and the seek layout hides after 6000 ms.
     */
    override fun onPrepared(mp: IPlayController) {
        start()
        if (mFreeTime < 0 && mProgressRecorder != null) {
            // restore progress
            val id = mPlayListManager!!.getCurrent().assetId
            val index = mPlayListManager!!.getCurrent().seriesIndex
            val position = mProgressRecorder?.readRecord(id, index)
            if (position != null && position != 0) {
                if (mPlayer.getDuration() > position) {
                    mPlayer.seekTo(position)
                }
            }
        }
        val pos = mp.getCurrentPosition()
        val duration = mp.getDuration()
        mPlayView.setCurPlayTime(pos)
        mPlayView.setTotalTime(duration)
        mPlayView.setProgress(pos)
        mPlayView.setMaxSeekLength(duration)
        mPlayView.hideBufferingView()
        mHandler.sendEmptyMessage(MSG_UPDATE_TIME)
        mHandler.sendEmptyMessageDelayed(MSG_SAVE_RECORD, TIME_FOR_SAVE_RECORD)
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_SEEK_LAYOUT, TIME_FOR_HIDE_SEEK_LAYOUT)
    }

    /**
     * Saves the new position and restarts the refresh loop, which stopTracking halted before the
     * key seek.
     */
    override fun onSeekComplete(mp: IPlayController) {
        saveRecord()
        mHandler.sendEmptyMessage(MSG_UPDATE_TIME)
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_SEEK_LAYOUT, TIME_FOR_HIDE_SEEK_LAYOUT)
    }

    /**
     * On the last item it hides the seek bar and title and reports nothing left. Otherwise it
     * advances the list and passes the new current asset to the listener; this method does not
     * start it.
     */
    override fun onCompletion(mp: IPlayController) {
        mPlayListManager?.let {
            if (it.isLast()) {
                mPlayView.hideSeekBar()
                mPlayView.hideTitle()
                mOnPlayChangedListener?.notifyNothingToPlay()
            } else {
                it.moveToNext()
                mOnPlayChangedListener?.notifyPlayChanged(it.getCurrent())
            }
        }
    }

    /**
     * Buffering start (701) saves progress and shows the buffering view, in full screen only, with
     * the asset name and extra. Buffering end (702) hides it. Any other code returns false,
     * marking it unhandled.
     */
    override fun onInfo(mp: IPlayController, what: Int, extra: Int): Boolean {
        AnkoLogger(VideoManager::class.java).info { "on info, what $what, extra $extra" }
        when (what) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {//701
                saveRecord()
                if (WindowMode.FULL_SCREEN == mPlayView.getPlayWindowMode()) {
                    mPlayView.showBufferingView(mPlayListManager!!.getCurrent().assetName, extra.toString())
                }
            }
            MediaPlayer.MEDIA_INFO_BUFFERING_END -> {//702
                mPlayView.hideBufferingView()
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun onBufferingUpdate(mp: IPlayController, percent: Int) {
    }

    /**
     * Always returns true. The error travels through the handler, so it may be reported from any
     * thread, and it toasts only for the two known what/extra pairs. The seek layout hides after
     * 3000 ms.
     */
    override fun onError(mp: IPlayController, what: Int, extra: Int): Boolean {
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_SEEK_LAYOUT, 3000)
        mHandler.sendMessage(mHandler.obtainMessage(MSG_PLAY_ERROR, what, extra))
        return true
    }

    override fun onVideoSizeChanged(mp: IPlayController, width: Int, height: Int) {
        AnkoLogger(VideoManager::class.java).debug("video size changed, width : $width , height : $height")
    }

    /**
     * Hands the surface to the engine and remembers it. It then calls innerPlay directly when a
     * playlist exists, whatever curAdvertState is.
     */
    override fun onSurfaceCreated(holder: SurfaceHolder) {
        AnkoLogger(VideoManager::class.java).info("surface created")
        mPlayer.setSurfaceHolder(holder)
        mSurfaceHolder = holder
        isSurfaceCreated = true
        if (hasPlayList()) {
            innerPlay()
        }
    }

    override fun onSurfaceChanged(holder: SurfaceHolder, width: Int, height: Int) {
        AnkoLogger(VideoManager::class.java).debug("video size changed, width : $width , height : $height")
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        isSurfaceCreated = false
    }

    /**
     * While the preview advert is visible, every key is consumed and centre or enter skips the
     * advert. Otherwise the hide timer is cancelled before handling, and the return value reports
     * whether the key was used.
     */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (isPreviewAdVisible()) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_ENTER -> {
                    mPlayView.getPreViewAdView().skipAd()
                }
            }
            return true
        }
        // need reset the key sensitive delay
        mHandler.removeMessages(MSG_HIDE_SEEK_LAYOUT)
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER -> {
                // Only the release toggles; a key-down of centre or enter returns false.
                if (KeyEvent.ACTION_UP == event.action) {
                    when {
                        // With the pause advert up, playback resumes only once its close button
                        // has appeared, and the key is reported as unused either way.
                        mPlayView.isPauseAdVisible() -> {
                            if (isPauseADCloseable) {
                                isPauseADCloseable = false
                                start()
                            }
                            return false
                        }
                        KeyEvent.ACTION_UP == event.action -> {
                            when {
                                mPlayer.isPlaying() -> pause()
                                else -> start()
                            }
                        }
                        else -> return false
                    }
                    return true
                }
                return false
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Arrow keys are swallowed while the pause advert is shown.
                if (isPauseAdvertShown()) {
                    return true
                }
                when {
                    // Key-down and its repeats add a step backwards; any other action schedules
                    // the seek.
                    event.action == KeyEvent.ACTION_DOWN -> startTracking(-1)
                    else -> stopTracking()
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (isPauseAdvertShown()) {
                    return true
                }
                when {
                    KeyEvent.ACTION_DOWN == event.action -> startTracking(1)
                    else -> stopTracking()
                }
            }
            else -> {
                return false
            }
        }

        return false
    }

    /**
     * Cancels a pending seek so quick or held presses add up into one seek. The view moves one
     * step per press.
     */
    private fun startTracking(direction: Int) {
        if (mHandler.hasMessages(MSG_SEEK_BY_USER)) {
            mHandler.removeMessages(MSG_SEEK_BY_USER)
        }
        isTracking = true
        mPlayView.showSeeBar()
        stepDirection = direction
        // Every key-down, including auto-repeat while a key is held, adds one step of stepLength
        // (10000 ms) in its direction. Example: three right presses give seekTimes 3 and
        // seekLength 30000; two right and one left give 1 and 10000.
        seekTimes += direction * seekTimesChangeRatio
        seekLength = seekTimes * stepLength
        mPlayView.seekBy(stepDirection * seekTimesChangeRatio * stepLength)
        if (Log.isLoggable(AnkoLogger(VideoManager::class.java).loggerTag, Log.INFO)) {
            Log.i(AnkoLogger(VideoManager::class.java).loggerTag,
                    "start tracking, direction is $stepDirection" +
                            " , seek times is $seekTimes" +
                            " , seek length is $seekLength")
        }
    }

    /**
     * The refresh loop stops until onSeekComplete restarts it. The seek fires 1000 ms after the
     * last release, and a press within that time cancels it. Example: two quick right presses give
     * a single seek of +20000 ms.
     */
    private fun stopTracking() {
        mHandler.removeMessages(MSG_UPDATE_TIME)
        mHandler.removeMessages(MSG_SEEK_BY_USER)
        mHandler.sendEmptyMessageDelayed(MSG_SEEK_BY_USER, 1000)//这里起到防抖的作用
    }

    fun isPreviewAdVisible(): Boolean {
        return mPlayView.isPreviewAdVisible()
    }

    fun isPauseAdvertShown(): Boolean {
        return mPlayView.isPauseAdVisible()
    }

    /**
     * The click action is stored but the image URL alone decides whether pause() shows the advert.
     */
    fun setPauseAdvert(adPicUrl: String, doSomethingWhenClick: () -> Unit) {
        mPauseADPicUrl = adPicUrl
        mPauseAdFun = doSomethingWhenClick
    }

    /**
     * notifyPlayChanged receives the asset that became current after moveToNext; the listener
     * decides whether to play it.
     */
    interface OnPlayChangedListener {
        fun notifyNothingToPlay()
        fun notifyPlayChanged(asset: Asset)
    }

    fun setOnPlayChangedListener(listener: OnPlayChangedListener) {
        mOnPlayChangedListener = listener
    }

    /**
     * onTrySeeStart receives the trial in minutes, while onTrySeeEnd receives mFreeTime in
     * milliseconds. onTrySeeEnd fires on every refresh tick once playback passes the limit.
     */
    interface ITrySeeStateListener {
        fun onTrySeeStart(freeTime: Int)
        fun onTrySeeEnd(freeTime: Int)
    }

    fun setTrySeeStateListener(listener: ITrySeeStateListener) {
        mTrySeeStateListener = listener
    }

    /**
     * Builds the request from the first interface entry's base URL followed by the page path. A
     * missing list, a blank base or one not starting with "http" reports no resource without a
     * request.
     */
    private fun fetchVodUrl(url: String) {
        val jiekouList = SessionManager.getInstance().getJiekous()
        if (jiekouList.isNullOrEmpty() || jiekouList[0].url.isBlank()) {
            onError(mPlayer, PlayerErrorCode.PLAYER_NO_RESOURCE, PlayerErrorCode.PLAYER_NO_RESOURCE_EXTRA)
            return
        }
        val jiekouUrl = if (!jiekouList[0].url.startsWith("http")) {
            onError(mPlayer, PlayerErrorCode.PLAYER_NO_RESOURCE, PlayerErrorCode.PLAYER_NO_RESOURCE_EXTRA)
            return
        } else {
            jiekouList[0].url + url
        }
        val req = Request.Builder().url(jiekouUrl).build()
        val call = HttpClientUtils.getClient().newCall(req)
        // OkHttp calls back on its own thread. Playback and the failure error are posted to the
        // handler so the engine is driven from the handler thread.
        call.enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                mHandler.post {
                    onError(mPlayer, PlayerErrorCode.PLAYER_NO_RESOURCE, PlayerErrorCode.PLAYER_NO_RESOURCE_EXTRA)
                }
            }
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val resStr = response.body()?.string()
                    AnkoLogger(VideoManager::class.java).info(resStr)
                    try {
                        val json = JSONObject(resStr!!)
                        // The code is compared as text, so numeric 200 and "200" both match.
                        if ("200" == json.get("code").toString()) {
                            mHandler.post {
                                var vodUrl = json.get("url").toString()
                                // Keeps the text after the first "url=", up to any second "url=".
                                // The result must start with "http" to be played.
                                if (vodUrl.contains("url=")) {
                                    vodUrl = vodUrl.split("url=")[1]
                                }
                                if (vodUrl.isNotBlank() && vodUrl.startsWith("http")) {
                                    mPlayer.play(vodUrl)
                                } else {
                                    onError(mPlayer, PlayerErrorCode.PLAYER_NO_RESOURCE, PlayerErrorCode.PLAYER_NO_RESOURCE_EXTRA)
                                }
                            }
                        }
                    } catch (ex: JSONException) {
                        onError(mPlayer, PlayerErrorCode.PLAYER_NO_RESOURCE, PlayerErrorCode.PLAYER_NO_RESOURCE_EXTRA)
                    }
                } else {
                    // The body of an unsuccessful response is closed before reporting no resource.
                    response.close()
                    onError(mPlayer, PlayerErrorCode.PLAYER_NO_RESOURCE, PlayerErrorCode.PLAYER_NO_RESOURCE_EXTRA)
                }
            }

        })
    }

    /**
     * Forwards the speed chosen in the view straight to the current engine.
     */
    override fun onSpeedChanged(speed: Float) {
        mPlayer.setVideoSpeed(speed)
    }

    /**
     * VIP users skip the pre-roll: the state moves to AdvertPlayEnd, which also starts playback if
     * play() is waiting. Others see the preview view. Its skip and end events advance the state,
     * while start, detail and error only log. For anyone, an image advert also becomes the pause
     * advert.
     */
    fun setAdvert(advert: Advert?) {
        if (SessionManager.getInstance().isVIP()) {
            adAdvertStateChange(VideoManager.AdvertState.AdvertPlayEnd)
            mPlayView.getPreViewAdView().visibility = View.GONE
        } else {
            mPlayView.hidePlayWindow()
            mPlayView.getPreViewAdView().visibility = View.VISIBLE
            mPlayView.getPreViewAdView().setAdvert(
                    advert,
                    object: OnAdvertStateChangeListener {
                        override fun onStart() {
                            if (Log.isLoggable(AnkoLogger(VodDetailActivity::class.java).loggerTag, Log.ERROR)) {
                                Log.e(AnkoLogger(VodDetailActivity::class.java).loggerTag,
                                        "on advert play start")
                            }
                        }

                        override fun onSkip() {
                            if (Log.isLoggable(AnkoLogger(VodDetailActivity::class.java).loggerTag, Log.ERROR)) {
                                Log.e(AnkoLogger(VodDetailActivity::class.java).loggerTag,
                                        "on advert skip")
                            }
                            adAdvertStateChange(VideoManager.AdvertState.AdvertPlaySkipped)
                        }

                        override fun onShowDetail(type: String?, url: String?) {
                            if (Log.isLoggable(AnkoLogger(VodDetailActivity::class.java).loggerTag, Log.ERROR)) {
                                Log.e(AnkoLogger(VodDetailActivity::class.java).loggerTag,
                                        "on advert show detail, type : $type, url : $url")
                            }
                        }

                        override fun onEnd() {
                            if (Log.isLoggable(AnkoLogger(VodDetailActivity::class.java).loggerTag, Log.ERROR)) {
                                Log.e(AnkoLogger(VodDetailActivity::class.java).loggerTag,
                                        "on advert play end")
                            }
                            adAdvertStateChange(VideoManager.AdvertState.AdvertPlayEnd)
                        }

                        override fun onError() {
                            if (Log.isLoggable(AnkoLogger(VodDetailActivity::class.java).loggerTag, Log.ERROR)) {
                                Log.e(AnkoLogger(VodDetailActivity::class.java).loggerTag,
                                        "on advert play error")
                            }
                        }

                    }
            )
        }
        if (advert != null && advert.show_type == AdvertType.IMG.value) {
            setPauseAdvert(advert.url, {})// you maybe want to do something when click pause ad
        }

    }

    /**
     * Init lasts until the advert outcome is known; ReadyToPlay means play() is waiting for it.
     */
    enum class AdvertState {
        Init, AdvertGetError, AdvertPlaySkipped, AdvertPlayEnd, ReadyToPlay
    }

    /**
     * When play() is already waiting, any advert outcome starts playback and the state stays
     * ReadyToPlay. Otherwise the outcome is stored and the next play() starts at once. Example:
     * play() then onEnd plays on onEnd; onEnd then play() plays on play().
     */
    private fun adAdvertStateChange(advertState: AdvertState) {
        when(AdvertState.ReadyToPlay) {
            curAdvertState -> {
                innerPlay()
            }
            else -> {
                curAdvertState = advertState
            }
        }
    }

    companion object {
        /**
         * A weak reference keeps queued messages from holding the manager, and messages for a
         * collected manager are dropped.
         */
        class VMHandler(videoManager: VideoManager) : Handler() {
            private val weakReference: WeakReference<VideoManager> = WeakReference(videoManager)
            override fun handleMessage(msg: Message) {
                weakReference.get()?.also {
                    if (Log.isLoggable(AnkoLogger(VideoManager::class.java).loggerTag, Log.INFO)) {
                        Log.i(AnkoLogger(VideoManager::class.java).loggerTag, "received msg, obj is ${msg.what}")
                    }
                    when (msg.what) {
                        // Runs every 1000 ms while playing and ends itself once playback stops.
                        // Progress is skipped while keys are stepping.
                        MSG_UPDATE_TIME -> {
                            if (it.isPlaying()) {
                                it.mPlayView.setCurPlayTime(it.mPlayer.getCurrentPosition())
                                if (!it.isTracking) {
                                    it.mPlayView.setProgress(it.mPlayer.getCurrentPosition())
                                }
                                sendEmptyMessageDelayed(MSG_UPDATE_TIME, 1000)
                                // Example: with a 300000 ms trial, the tick after position 300000
                                // reports the trial end.
                                if (it.mFreeTime > 0 && it.mPlayer.getCurrentPosition() > it.mFreeTime) {
                                    it.mTrySeeStateListener?.onTrySeeEnd(it.mFreeTime)
                                }
                            } else {
                                removeMessages(MSG_UPDATE_TIME)
                            }
                        }
                        // Removing further hide messages means one pending hide is handled, and
                        // earlier repeats are dropped.
                        MSG_HIDE_SEEK_LAYOUT -> {
                            it.mPlayView.hideSeekBar()
                            it.mPlayView.hideTitle()
                            removeMessages(MSG_HIDE_SEEK_LAYOUT)
                        }
                        // Reschedules itself every 30000 ms until exitPlay clears the queue.
                        MSG_SAVE_RECORD -> {
                            it.saveRecord()
                            sendEmptyMessageDelayed(MSG_SAVE_RECORD, TIME_FOR_SAVE_RECORD)
                        }
                        // After this, the next centre or enter release closes the pause advert.
                        MSG_SHOW_CLOSE_AD_BTN -> {
                            it.mPlayView.showClosePauseAdBtn()
                            it.isPauseADCloseable = true
                        }
                        // Adds the summed steps to the current position and clamps it to
                        // 0..duration. Example: position 100000 and seekLength -30000 seek to
                        // 70000, and -120000 seeks to 0. Step counters reset afterwards.
                        MSG_SEEK_BY_USER -> {
                            var position = it.mPlayer.getCurrentPosition() + it.seekLength
                            if (Log.isLoggable(AnkoLogger(VideoManager::class.java).loggerTag, Log.INFO)) {
                                Log.i(AnkoLogger(VideoManager::class.java).loggerTag, "current position " +
                                        "${ it.mPlayer.getCurrentPosition()} " +
                                        " , seek to position $position")
                            }
                            if (position < 0) {
                                position = 0
                            } else if (it.mPlayer.getDuration() < position) {
                                position = it.mPlayer.getDuration()
                            }
                            if (Log.isLoggable(AnkoLogger(VideoManager::class.java).loggerTag, Log.INFO)) {
                                Log.i(AnkoLogger(VideoManager::class.java).loggerTag,
                                        "seek to position $position")
                            }
                            it.mPlayer.seekTo(position)
                            it.seekTimesChangeRatio = 1
                            it.seekTimes = 0
                            it.seekLength = 0
                            it.isTracking = false
                        }
                        // Other error pairs are shown nowhere.
                        MSG_PLAY_ERROR -> {
                            if (PlayerErrorCode.PLAYER_ILLEGAL_STATE == msg.arg1 && PlayerErrorCode.PLAYER_ILLEGAL_STATE_EXTRA == msg.arg2) {
                                BaseApplication.getApplication().toast(R.string.player_error)
                            } else if (PlayerErrorCode.PLAYER_NO_RESOURCE == msg.arg1 && PlayerErrorCode.PLAYER_NO_RESOURCE_EXTRA == msg.arg2) {
                                BaseApplication.getApplication().toast(R.string.no_vod_found)
                            }
                        }
                        else -> {
                            //do nothing
                        }
                    }
                }
            }
        }

        /**
         * Delays in milliseconds for hiding the seek layout, the save loop and showing the pause
         * advert's close button.
         */
        private const val TIME_FOR_HIDE_SEEK_LAYOUT: Long = 6000
        private const val TIME_FOR_SAVE_RECORD: Long = 30000 //ms
        private const val TIME_FOR_SHOW_CLOSE_AD_BTN: Long = 5000

        /**
         * Message ids shared by the manager and VMHandler; each value must stay unique.
         */
        private const val MSG_UPDATE_TIME = 10010
        private const val MSG_HIDE_SEEK_LAYOUT = 10011
        private const val MSG_SAVE_RECORD = 10012
        private const val MSG_SHOW_CLOSE_AD_BTN = 10014
        private const val MSG_SEEK_BY_USER = 10015
        private const val MSG_PLAY_ERROR = 10016

    }

}
