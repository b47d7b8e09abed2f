/*
 * Shows a full-screen advert over an optional wax background image, with a per-second countdown
 * label and a skip button that appears part way through. The constructor queues a delayed show
 * message on AdvertHandler. setAdvert wraps the caller's listener in DefaultAdvertStateListener
 * and calls setAdvertInner, which asks AdvertManagerFactory for a manager, adds its view and the
 * countdown label, then starts the tick message. Each tick compares the remaining seconds with the
 * manager's skip time, refreshes the label and reschedules itself until the count reaches zero.
 * Skip, end and show-detail events pass through the wrapper listener, which forwards them and then
 * hides the view and clears the handler queue.
 */
package com.torverio.waxgourd.ad

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torverio.waxgourd.R
import com.torverio.waxgourd.ad.interfaces.IAdvertManager
import com.torverio.waxgourd.ad.interfaces.OnAdvertStateChangeListener
import com.torverio.waxgourd.data.bean.Advert
import java.lang.ref.WeakReference
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.debug
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.info
import org.jetbrains.anko.margin
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding

/**
 * The constructor overloads let the view be inflated from XML with the AdvertView styleable, and
 * mContext is used for every child view and string lookup.
 */
class AdvertView @JvmOverloads constructor(
        private val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    /**
     * Its show_type and jump_url are passed to onShowDetail when the advert view is clicked; it
     * may be null, and the factory then receives null.
     */
    private var mAdvert: Advert? = null
    /**
     * Replaced on every setAdvert call; reading it before the first call throws, which the tick
     * and skip paths avoid because both need a manager created after setAdvert.
     */
    private lateinit var mDefaultAdStateListener: OnAdvertStateChangeListener
    private var mHandler: AdvertHandler
    private var lastTimeTextView: TextView? = null
    private var skipTextView: TextView? = null
    /**
     * True only after addSkipButton has run and false again after a skip, so skipAd does nothing
     * before the button is shown or on a second press.
     */
    private var allowSkipAd: Boolean = false
    private var realAdvertView: View? = null
    /**
     * Remaining seconds, starting at the manager's max show time and lowered by one after every
     * tick; it ends at -1 once onEnd has fired.
     */
    private var lastTimeForShowAd: Int = 0

    /**
     * Set by setAdvert; a pending show message calls setAdvertInner only when this is true.
     */
    @Volatile
    private var isAdvertSetupped: Boolean = false
    @Volatile
    private var isWaxShowFinished: Boolean = false

    /**
     * Non-null while an advert is loaded; setAdvertInner builds a new manager only when this is
     * null.
     */
    private var mAdvertManager: IAdvertManager? = null

    init {
        val typedArray = mContext.theme.obtainStyledAttributes(attrs, R.styleable.AdvertView, defStyleAttr, 0)
        // waxDrawable is an optional drawable shown full size behind
        // everything added later.
        val wax = typedArray.getDrawable(R.styleable.AdvertView_waxDrawable)
        wax?.let {
            //add wax background drawable view
            addView(ImageView(context).apply {
                setImageDrawable(wax)
            }, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
        }
        typedArray.recycle()
        // The container takes focus before the skip button exists; ok on it is a click on the advert.
        setOnClickListener { realAdvertView?.performClick() }
        isFocusable = true
        // The show message fires two seconds after construction; if setAdvert has not been called
        // by then it only records that the wax delay is over.
        mHandler = AdvertHandler(this)
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_AD, TIME_FOR_SHOW_WAX)
    }

    /**
     * Focus on the container is handed to the skip button once it exists, so d-pad ok presses
     * reach skipAd instead of the advert click.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (gainFocus) {
            skipTextView?.requestFocus()
        }
    }

    /**
     * 设置显示广告参数
     */
    fun setAdvert(advert: Advert?, advertStateChangeListener: OnAdvertStateChangeListener?) {
        // A repeat call drops the previous advert's countdown tick, removes its views and restarts
        // the two second wax delay.
        if (isAdvertSetupped) {
            isWaxShowFinished = false
            mHandler.removeMessages(MSG_UPDATE_REMAIN_TIME)
            mHandler.sendEmptyMessageDelayed(MSG_SHOW_AD, TIME_FOR_SHOW_WAX)
            lastTimeForShowAd = 0
            removeView(lastTimeTextView)
            lastTimeTextView = null
            removeView(skipTextView)
            skipTextView = null
            removeView(realAdvertView)
            realAdvertView = null
            mAdvertManager = null
        }
        // Set after the reset block, so the first call skips the reset and every later call runs
        // it.
        isAdvertSetupped = true

        // A fresh wrapper on each call sends the new advert's events to the newly given listener;
        // onStart fires before the manager is created.
        mDefaultAdStateListener = DefaultAdvertStateListener(advertStateChangeListener)
        mDefaultAdStateListener.onStart()
        this.mAdvert = advert

        setAdvertInner()
    }

    /**
     * 注入广告参数和数据 属于内部定义的框架内使用的方法
     */
    private fun setAdvertInner() {
        if (mAdvertManager == null) {
            // The factory call sits outside runCatching, so an exception from it propagates to the
            // caller rather than reaching onError.
            val manager = AdvertManagerFactory().createAdvertView(mContext, mAdvert, mDefaultAdStateListener)
            // A failure while wiring the manager's view reports onError without starting the
            // countdown; mAdvertManager may already be assigned at that point.
            runCatching {
                mAdvertManager = manager
                lastTimeForShowAd = manager.getMaxShowTime()
                realAdvertView = manager.getView()
                // Clicking the advert stops playback before asking the listener to show details.
                realAdvertView?.setOnClickListener { manager.stop();mDefaultAdStateListener.onShowDetail(mAdvert?.show_type, mAdvert?.jump_url) }
                addView(realAdvertView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                addAdvertLastTimeText() //add advert time view
            }.onSuccess {
                // The first tick runs at once and shows the full count, e.g. 5 for a five second
                // max show time.
                mHandler.sendEmptyMessage(MSG_UPDATE_REMAIN_TIME)
            }.onFailure {
                mDefaultAdStateListener.onError()
            }
        }
    }

    private fun addAdvertLastTimeText() {
        lastTimeTextView = TextView(mContext)
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            // addSkipButton later widens marginEnd so this label sits to the left of the skip
            // button.
            margin = resources.getDimensionPixelOffset(R.dimen.qb_px_12)
            // Pinned to the parent's top end corner.
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        lastTimeTextView?.run { horizontalPadding = resources.getDimensionPixelOffset(R.dimen.qb_px_15) }
        lastTimeTextView?.run { verticalPadding = resources.getDimensionPixelOffset(R.dimen.qb_px_5) }
        lastTimeTextView?.run { textColor = Color.WHITE }
        lastTimeTextView?.run { textSize = 20f }
        lastTimeTextView?.run { backgroundDrawable = resources.getDrawable(R.drawable.shape_black_alpha3c_c50) }
        addView(lastTimeTextView, layoutParams)
    }

    private fun addSkipButton() {
        //调整广告的显示文字位置
        lastTimeTextView?.let {
            // The cast holds because the label was added with ConstraintLayout.LayoutParams.
            val lastTimeTextViewLP = it.layoutParams as ConstraintLayout.LayoutParams
            lastTimeTextViewLP.marginEnd = resources.getDimensionPixelOffset(R.dimen.qb_px_70)
            it.layoutParams = lastTimeTextViewLP
        }

        //添加跳过按钮
        skipTextView = TextView(mContext)
        // Uses the same top end constraints as the countdown label; the label's larger end margin
        // keeps the two from overlapping.
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            margin = resources.getDimensionPixelOffset(R.dimen.qb_px_12)
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        skipTextView?.run { horizontalPadding = resources.getDimensionPixelOffset(R.dimen.qb_px_15) }
        skipTextView?.run { verticalPadding = resources.getDimensionPixelOffset(R.dimen.qb_px_5) }
        skipTextView?.run { textColor = Color.WHITE }
        skipTextView?.run { textSize = 18f }
        skipTextView?.run { backgroundDrawable = resources.getDrawable(R.drawable.bg_shape_white3c_yellow) }
        skipTextView?.text = resources.getString(R.string.skip)

        skipTextView?.run { isFocusable = true }
        skipTextView?.run { isClickable = true }
        skipTextView?.setOnClickListener { skipAd() }

        addView(skipTextView, params)
        // Focus moves to the button as soon as it appears, and allowSkipAd is set right after, so
        // skipping works only from this point on.
        skipTextView!!.requestFocus()
        allowSkipAd = true
    }

    /**
     * Public so a host can trigger a skip; stop runs before onSkip, whose destroy still finds
     * mAdvertManager set and removes its view, and the manager is cleared only afterwards.
     */
    fun skipAd() {
        if (!allowSkipAd) return
        mAdvertManager?.let {
            val startTime = System.currentTimeMillis()
            it.stop()
            mDefaultAdStateListener.onSkip()
            AnkoLogger<AdvertView>().debug { "skip cost : ${System.currentTimeMillis() - startTime}" }
        }
        mAdvertManager = null
        allowSkipAd = false
    }

    private fun updateTipText() {
        val tipText = lastTimeTextView?.let {
            // The format string takes the remaining seconds as its argument, and the result is
            // rendered as HTML.
            String.format(mContext.getString(R.string.last_time_text), lastTimeForShowAd)
        }
        lastTimeTextView?.text = Html.fromHtml(tipText)
        lastTimeTextView?.let { if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE }
    }

    /**
     * 广告结束
     */
    private fun destroy() {
        // Clearing all messages stops both the countdown and any pending show message; the view is
        // hidden, not removed from its parent.
        visibility = View.GONE
        removeView(mAdvertManager?.getView())
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Wraps the caller's optional listener: skip, end and accepted show-detail events are
     * forwarded and then call destroy, while start and error are only forwarded.
     */
    inner class DefaultAdvertStateListener(private val mListener: OnAdvertStateChangeListener?) : OnAdvertStateChangeListener {

        override fun onStart() {
            AnkoLogger<AdvertView>().info { "on advert start." }
            mListener?.onStart()
        }

        override fun onSkip() {
            AnkoLogger<AdvertView>().info { "on advert skip." }
            mListener?.onSkip()
            destroy()
        }

        override fun onShowDetail(actionType: String?, actionUrl: String?) {
            AnkoLogger<AdvertView>().info { "on advert show detail, actionType $actionType , actionUrl : $actionUrl" }
            // A blank action type or empty url drops the detail request: nothing is forwarded,
            // destroy is not called, and the tick messages keep running even though the click
            // already stopped the manager.
            if (actionType.isNullOrBlank()) {
                return
            }

            if (actionUrl.isNullOrEmpty()) {
                return
            }

            mListener?.onShowDetail(actionType, actionUrl)
            destroy()
        }

        override fun onEnd() {
            AnkoLogger<AdvertView>().info { "on advert end." }
            mListener?.onEnd()
            destroy()
        }

        override fun onError() {
            AnkoLogger<AdvertView>().info { "on advert error." }
            mListener?.onError()
        }

    }

    companion object {
        /**
         * Holds the view weakly so queued delayed messages do not keep a detached AdvertView
         * alive, and messages that arrive after it is collected are ignored; the no-argument
         * Handler binds to the looper of the thread that creates it.
         */
        class AdvertHandler(advertView: AdvertView) : Handler() {
            private val weakReference: WeakReference<AdvertView> = WeakReference(advertView)

            override fun handleMessage(msg: Message) {
                weakReference.get()?.apply {
                    AnkoLogger<AdvertView>().info { "received msg, obj is " + msg.what }
                    when (msg.what) {
                        MSG_UPDATE_REMAIN_TIME -> {
                            // The check uses the count before this tick's decrement: with a max of
                            // 5 and a skip time of 3, the ticks show 5, 4, 3, the button appears
                            // on the third tick, and onEnd fires on the sixth, when the count is
                            // 0.
                            val allowSkipTime = lastTimeForShowAd
                            mAdvertManager?.let {
                                if (allowSkipTime == it.getAllowSkipTime()) {
                                    addSkipButton()
                                }
                            }

                            //分时间显示广告
                            if (lastTimeForShowAd > 0) {
                                updateTipText()
                                sendEmptyMessageDelayed(msg.what, DateUtils.SECOND_IN_MILLIS)
                            } else {
                                // onEnd leads to destroy, which removes every pending message, so
                                // no further tick runs.
                                mDefaultAdStateListener.onEnd()
                            }
                            lastTimeForShowAd--
                        }
                        MSG_SHOW_AD -> {
                            isWaxShowFinished = true
                            // setAdvertInner builds a manager here only if none is held, for
                            // example after a skip has cleared it.
                            if (isAdvertSetupped) {
                                setAdvertInner()
                            }
                        }
                    }
                }
            }
        }

        /**
         * The two message codes only need to differ from each other within this handler.
         */
        private const val MSG_UPDATE_REMAIN_TIME = 20003
        private const val MSG_SHOW_AD = 20002
        private const val TIME_FOR_SHOW_WAX = 2000L //显示广告视图之前,显示软欢瓜的时长
    }
}
