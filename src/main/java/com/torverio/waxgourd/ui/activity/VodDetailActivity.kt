/*
 * Drives a TV detail screen for one video: it asks the injected DetailPresenter for the video's
 * details, recommendations and advert, takes each result through the DetailView callbacks, and
 * hands the chapter list to a VideoManager that plays into playView. The screen moves between
 * window, mini and full-screen layouts by showing or hiding view groups and by swapping the layout
 * params of the chapter and recommendation groups, while onBackPressed and dispatchKeyEvent step
 * between those layouts. curPlayingChapterIndex and curChapterRangePosition are shared by the
 * player callbacks and the chapter lists, so the chapter page shown and its yellow highlight
 * follow whatever is playing. A chosen chapter starts playing from the advert callbacks. As
 * IProgressRecorder, the activity saves progress through the presenter and reads positions back
 * from the histories that came with the details.
 */
package com.torverio.waxgourd.ui.activity

import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow

import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.torverio.baselibrary.utils.PreferencesUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.Advert
import com.torverio.waxgourd.data.bean.Chapter
import com.torverio.waxgourd.data.bean.ChapterRange
import com.torverio.waxgourd.data.bean.VodDetail
import com.torverio.waxgourd.data.bean.VodHistory
import com.torverio.waxgourd.data.bean.VodSimple
import com.torverio.waxgourd.injection.component.DaggerMainComponent
import com.torverio.waxgourd.media.bean.Asset
import com.torverio.waxgourd.media.constants.DecodeType
import com.torverio.waxgourd.media.constants.WindowMode
import com.torverio.waxgourd.media.contorller.IProgressRecorder
import com.torverio.waxgourd.media.contorller.impl.VideoManager
import com.torverio.waxgourd.ui.adapter.ChapterGroupPresenterSelector
import com.torverio.waxgourd.ui.adapter.ChapterPresenter
import com.torverio.waxgourd.ui.adapter.ChapterRangePresenter
import com.torverio.waxgourd.ui.adapter.VodItemAdapter
import com.torverio.waxgourd.ui.adapter.VodToAssetAdapter
import com.torverio.waxgourd.ui.presenter.DetailPresenter
import com.torverio.waxgourd.ui.presenter.DetailPresenter.Companion.CHAPTER_PAGE_COUNT
import com.torverio.waxgourd.ui.presenter.view.DetailView
import com.torverio.waxgourd.utils.SessionManager

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_vod_detail.*

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.info
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.toast

/**
 * Implements View.OnClickListener for the intro, full-screen, favourite and player views, and
 * IProgressRecorder so the VideoManager created in initData can save and read playback positions
 * through this activity.
 */
class VodDetailActivity : BaseMVPActivity<DetailPresenter>(), DetailView,
    View.OnClickListener, IProgressRecorder {

    /**
     * Read from the "vodId" intent extra in initData, with 0 when the extra is absent; every
     * presenter request for this screen uses it.
     */
    private var mVodId: Int = 0

    /**
     * Stays null until onGetVodDetail runs, so the intro and favourite clicks do nothing before
     * the details arrive.
     */
    private var mVodDetail: VodDetail? = null

    /**
     * Set once the try-see listener has opened LoginTipActivity, so that listener opens the login
     * screen at most once per activity instance; the click handler does not check it.
     */
    private var isLoginViewShown: Boolean = false

    /**
     * Set when a try-see tip is shown to a logged-in user; in full screen it stops the size and
     * speed layouts from appearing with the chapter overlay.
     */
    private var isTrySee: Boolean = false
    /**
     * Captured the first time the recommendation and chapter groups receive data, and put back in
     * onBackPressed when leaving full screen.
     */
    private var recommendLayoutParams: ConstraintLayout.LayoutParams? = null
    private var chaptersLayoutParams: ConstraintLayout.LayoutParams? = null
    // 以下是重新构造的改变大小后的布局
    private var recommendLPByBuild: ConstraintLayout.LayoutParams? = null
    /**
     * Built in fullScreen as copies of the current params, anchored to the bottom of playView so
     * each group overlays the video.
     */
    private var chaptersLPByBuild: ConstraintLayout.LayoutParams? = null

    private lateinit var mVideoManager: VideoManager
    private lateinit var mItemBridgeAdapter: ItemBridgeAdapter
    private lateinit var mChapterGroupAdapter: ArrayObjectAdapter

    /**
     * Histories that came with the video details; readRecord searches them, and their last entry
     * picks the chapter to resume.
     */
    private var mVodHistories: List<VodHistory>? = null

    @Inject
    lateinit var mVodRecyclerAdapter: VodItemAdapter

    /**
     * Set by onGetYourLike; playInMini, playInWindow, fullScreen and the up key in full screen all
     * check it before they show or reposition the recommendation group.
     */
    private var recommendIsEmpty: Boolean = false

    // 当前正在播放的集数
    private var curPlayingChapterIndex: Int = 1

    /**
     * Starts at -1, which no range page index can equal, so the first resetChapters call always
     * loads a page.
     */
    private var curChapterRangePosition: Int = -1

    private var chapterPresenter: ChapterPresenter? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_vod_detail
    }

    /**
     * The component must inject before setBaseView runs, because setBaseView is called on the
     * injected presenter.
     */
    override fun initInjection() {
        DaggerMainComponent.builder()
            .activityComponent(component)
            .build()
            .inject(this)
        mPresenter.setBaseView(this)
    }

    override fun initView() {
        super.initView()

        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        shortIntroBtn.setOnClickListener(this)
        fullScreenBtn.setOnClickListener(this)
        favBtn.setOnClickListener(this)


        // The outer adapter holds whole rows (a range row and a chapter row), and the selector
        // chooses each row's presenter; ItemBridgeAdapter lets chapterGroup show those leanback
        // rows.
        mChapterGroupAdapter = ArrayObjectAdapter(ChapterGroupPresenterSelector())
        mItemBridgeAdapter = ItemBridgeAdapter(mChapterGroupAdapter)
        FocusHighlightHelper.setupBrowseItemFocusHighlight(mItemBridgeAdapter, FocusHighlight.ZOOM_FACTOR_SMALL, false)

        chapterGroup.adapter = mItemBridgeAdapter

        recommendRecyclerView.adapter = mVodRecyclerAdapter
        // Opening a recommendation starts a new detail activity for that vod_id on top of this
        // one.
        mVodRecyclerAdapter.setOnItemClickListener { _, _, position ->
            startActivity<VodDetailActivity>("vodId" to mVodRecyclerAdapter.getItem(position).vod_id)
        }

    }

    override fun initData() {
        super.initData()
        mVodId = intent.getIntExtra("vodId", 0)

        playView.setOnClickListener(this)

        playView.requestFocus()

        // Preferences fall back to player type 1 and hardware decoding when nothing is stored.
        val playerType = PreferencesUtils.getInt(baseContext, "playerType", 1)
        val isUseHardDecode = PreferencesUtils.getBoolean(baseContext, "isUseHardDecode", true)
        val decodeType = if (isUseHardDecode) DecodeType.DECODE_BY_HARD_WARE else DecodeType.DECODE_BY_SOFT_WARE

        mVideoManager = VideoManager(this, playerType, decodeType, playView)
        // Registering this activity as recorder makes the manager call saveRecord and readRecord.
        mVideoManager.setRecorder(this)

        mVideoManager.setOnPlayChangedListener(object : VideoManager.OnPlayChangedListener {
            override fun notifyPlayChanged(asset: Asset) {

                // When a new asset starts in full screen, any open overlay is closed together with
                // the player's tip, size and speed views, so the new chapter plays unobstructed.
                if (WindowMode.FULL_SCREEN == mVideoManager.getWindowMode()) {
                    if (recommendGroup.isVisible) {
                        recommendGroup.isGone = true
                        mVideoManager.hideOptTipView()
                    }
                    if (chapterGroup.isVisible) {
                        chapterGroup.isGone = true
                        mVideoManager.hideSetSizeLayout()
                        mVideoManager.hideSetSpeedLayout()
                        mVideoManager.hideOptTipView()
                    }
                }

                // The range page is (index - 1) / CHAPTER_PAGE_COUNT. If CHAPTER_PAGE_COUNT were
                // 10, chapter 25 gives 24 / 10 = 2, the third page. A page change reloads that
                // page's chapters, and onGetChapters then highlights them; on the same page only
                // the highlight is refreshed.
                curPlayingChapterIndex = asset.seriesIndex
                if (curChapterRangePosition != (curPlayingChapterIndex - 1) / CHAPTER_PAGE_COUNT) {
                    this@VodDetailActivity.resetChapters((curPlayingChapterIndex - 1) / CHAPTER_PAGE_COUNT)
                } else {
                    this@VodDetailActivity.makeChapterSelection()
                }

                // 获取广告
                mPresenter.getAdvert()

            }

            // When nothing is left to play, the recommendation group is shown so the user can pick
            // another video.
            override fun notifyNothingToPlay() {
                if (!recommendGroup.isVisible) {
                    recommendGroup.isVisible = true
                }
            }
        })

        // 试看状态监听
        mVideoManager.setTrySeeStateListener(object : VideoManager.ITrySeeStateListener {
            // With freeTime 0, a logged-in non-VIP sees the end tip and a logged-in VIP sees
            // nothing. With a positive freeTime, a logged-in user sees the remaining time
            // formatted into the tip. In both cases a logged-out user sees the login tip, and the
            // login screen opens once. A negative freeTime does nothing.
            override fun onTrySeeStart(freeTime: Int) {
                if (freeTime == 0) {
                    if (SessionManager.getInstance().isLogin) {
                        if (!SessionManager.getInstance().isVIP) {
                            mVideoManager.showTrySeeEndTip(baseContext.getString(R.string.tips_try_see_not_vip))
                            isTrySee = true
                        }
                    } else {
                        mVideoManager.showTrySeeEndTip(baseContext.getString(R.string.tips_try_see_not_login))
                        if (!isLoginViewShown) {
                            startActivity<LoginTipActivity>()
                            isLoginViewShown = true
                        }
                    }
                } else if (freeTime > 0) {
                    if (SessionManager.getInstance().isLogin) {
                        mVideoManager.showTrySeeTip(String.format(baseContext.getString(R.string.tips_try_see_time), freeTime))
                        isTrySee = true
                    } else {
                        mVideoManager.showTrySeeEndTip(baseContext.getString(R.string.tips_try_see_not_login))
                        if (!isLoginViewShown) {
                            startActivity<LoginTipActivity>()
                            isLoginViewShown = true
                        }
                    }
                }
            }

            // Pausing before the end tip is shown keeps the video from playing past its free time.
            override fun onTrySeeEnd(freeTime: Int) {
                if (mVideoManager.isPlaying()) {
                    mVideoManager.pause()
                }

                mVideoManager.showTrySeeEndTip(baseContext.getString(R.string.tips_try_see_end))
            }
        })

        // The three requests are independent; their results arrive in onGetVodDetail,
        // onGetYourLike and onGetAdvert or onGetAdvertError, in whatever order they complete.
        mPresenter.getVodDetailById(mVodId)
        mPresenter.getYourLike(mVodId)
        mPresenter.getAdvert()
    }

    override fun onResume() {
        super.onResume()
        header.refresh()
        // Playback resumes only if it was paused, which onPause does when the screen leaves the
        // foreground.
        if (mVideoManager.isPaused()) {
            mVideoManager.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mVideoManager.isPlaying()) {
            mVideoManager.pause()
        }
    }

    override fun finish() {
        // The player is released before the activity closes. If this is the task's only activity,
        // MainActivity is started so that leaving the detail screen does not leave the app.
        mVideoManager.exitPlay()
        if (isTaskRoot) {
            startActivity<MainActivity>()
        }
        super.finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.shortIntroBtn -> {
                mVodDetail?.apply {
                    // Sends the four text fields as plain extras; nothing opens until the details
                    // have loaded.
                    startActivity<MovieIntroduceActivity>(
                        "vod_type" to vod_type,
                        "vod_director" to vod_director,
                        "vod_actor" to vod_actor,
                        "vod_content" to vod_content
                    )
                }

            }

            R.id.fullScreenBtn, R.id.playView -> {
                // Both the full-screen button and a click on the player need a logged-in session;
                // otherwise the login tip screen opens instead.
                if (SessionManager.getInstance().isLogin) {
                    fullScreen()
                } else {
                    startActivity<LoginTipActivity>()
                }
            }

            R.id.favBtn -> {
                // The button toggles by the cached isAddedToFav flag; the result comes back
                // through onAddFavourite or onRemoveFavourite, which update that flag.
                mVodDetail?.apply {
                    if (isAddedToFav) {
                        mPresenter.removeFromFav(vod_id)
                    } else {
                        mPresenter.addToFav(vod_id, vod_name, vod_pic)
                    }
                }
            }

        }
    }

    /**
     * Mini mode hands focus to the recommendations. It returns early when there are none, which
     * leaves the layout unchanged and nothing to move to.
     */
    private fun playInMini() {
        if (recommendIsEmpty) {
            return
        }

        userIconImg.isVisible = true
        expireText.isVisible = true
        playView.isFocusable = false
        vodInfoGroup.isVisible = true
        plotTextView.isGone = true
        vodBtnGroup.isGone = true
        chapterGroup.isGone = true
        recommendGroup.isVisible = true

        mVideoManager.showAsMini()
    }

    /**
     * Restores the windowed layout and gives focus back to the player. The recommendation group is
     * shown only when it has items.
     */
    private fun playInWindow() {
        playView.isFocusable = true
        playView.requestFocus()

        userIconImg.isVisible = true
        expireText.isVisible = true
        vodInfoGroup.isVisible = true
        plotTextView.isVisible = true
        vodBtnGroup.isVisible = true
        chapterGroup.isVisible = true
        recommendGroup.isVisible = !recommendIsEmpty

        mVideoManager.showAsWindow()
    }

    /**
     * Hides the info views, then re-anchors the chapter and recommendation groups onto the bottom
     * of playView, where they stay hidden until dispatchKeyEvent opens them.
     */
    private fun fullScreen() {
        playView.isFocusable = false

        userIconImg.isGone = true
        expireText.isGone = true
        vodInfoGroup.isGone = true
        plotTextView.isGone = true
        vodBtnGroup.isGone = true

        // The chapter overlay params are built only once and reused. The bottom margin is smaller
        // for player type 0 than for any other type.
        if (chaptersLPByBuild == null) {
            chaptersLPByBuild = ConstraintLayout.LayoutParams(chapterGroup.layoutParams)
            chaptersLPByBuild!!.startToStart = R.id.playView
            chaptersLPByBuild!!.topToTop = ConstraintLayout.LayoutParams.UNSET
            chaptersLPByBuild!!.endToEnd = R.id.playView
            chaptersLPByBuild!!.bottomToBottom = R.id.playView
            chaptersLPByBuild!!.horizontalMargin = dimen(R.dimen.qb_px_16)
            if (PreferencesUtils.getInt(baseContext, "playerType", 1) == 0) {
                chaptersLPByBuild!!.bottomMargin = dimen(R.dimen.qb_px_40)
            } else {
                chaptersLPByBuild!!.bottomMargin = dimen(R.dimen.qb_px_70)
            }
        }
        chapterGroup.layoutParams = chaptersLPByBuild

        // The background is removed for the overlay; onBackPressed restores it with the drawable.
        chapterGroup.background = null
        chapterGroup.isGone = true

        // The recommendation params are rebuilt on every call, and only when there are
        // recommendations to show.
        if (!recommendIsEmpty) {
            recommendLPByBuild = ConstraintLayout.LayoutParams(recommendGroup.layoutParams)
            recommendLPByBuild!!.startToStart = R.id.playView
            recommendLPByBuild!!.topToTop = ConstraintLayout.LayoutParams.UNSET
            recommendLPByBuild!!.endToEnd = R.id.playView
            recommendLPByBuild!!.bottomToBottom = R.id.playView
            recommendLPByBuild!!.horizontalMargin = dimen(R.dimen.sp_16)
            recommendLPByBuild!!.bottomMargin = dimen(R.dimen.qb_px_20)
            recommendGroup.layoutParams = recommendLPByBuild
        }
        recommendGroup.isGone = true

        mVideoManager.showAsFullScreen()
    }

    /**
     * A null detail is stored but changes nothing on screen. Without chapters, the text fields are
     * filled but no list or playback starts.
     */
    override fun onGetVodDetail(vodDetail: VodDetail?) {
        mVodDetail = vodDetail

        vodDetail?.apply {
            nameTextView.text = vod_name
            starTextView.text = vod_douban_score
            // Type and actor are joined with no separator between them.
            categoryTextView.text = StringBuffer(vod_type).also {
                it.append(vod_actor)
            }
            plotTextView.text = vod_content
            favBtn.text = if (isAddedToFav) getString(R.string.fav_added) else getString(R.string.fav)

            chapters?.let {
                vipTextView.isVisible = isNeedPay
                AnkoLogger(VodDetailActivity::class.java).info { "is need pay : $isNeedPay , free count : $trySee" }

                // The last history entry sets the resume chapter, so with histories for chapters 3
                // then 7, playback starts at 7.
                mVodHistories = histories
                if (!mVodHistories.isNullOrEmpty()) {
                    // 拿到最后一个，显示最后播放的集数
                    curPlayingChapterIndex = mVodHistories!!.last().chapterIndex
                }

                // More chapters than fit on one page calls for a range row first
                // (onGetChapterRange), which then loads the right page; otherwise page 0 is
                // requested directly.
                if (it.size > CHAPTER_PAGE_COUNT) {
                    mPresenter.getChapterRange(it)

                } else {
                    mPresenter.getChapters(0, it)
                }

                this@VodDetailActivity.playInWindow()

                // The asset adapter receives the full chapter list, and play starts at the resume
                // chapter. The advert callbacks call play again with the same index.
                mVideoManager.let {
                    val mVodToAssetAdapter = VodToAssetAdapter()
                    mVodToAssetAdapter.setNewDatas(chapters!!)
                    it.setAdapter(mVodToAssetAdapter)

                    it.play(curPlayingChapterIndex)
                }

            }

        }
    }

    /**
     * A placeholder range with position -1 is put ahead of the real ranges, and the last range's
     * end is taken as the chapter count. If the list arrives empty, that end comes from the
     * placeholder, which is 0.
     */
    override fun onGetChapterRange(ranges: MutableList<ChapterRange>) {
        ranges.apply {
            add(0, ChapterRange(-1, 0, 0))
        }

        val chapterRangePresenter = ChapterRangePresenter()
        chapterRangePresenter.chapterCount = ranges.last().end
        chapterRangePresenter.setOnChapterRangeClickListener(object : ChapterRangePresenter.OnChapterRangeClickListener {
            override fun onChapterRangeClick(chapterRange: ChapterRange) {
                this@VodDetailActivity.resetChapters(chapterRange.position)
            }
        })

        val mChapterRangeAdapter = ArrayObjectAdapter(chapterRangePresenter)
        mChapterRangeAdapter.addAll(0, ranges)

        val rangeRow = ListRow(mChapterRangeAdapter)
        // Existing rows are cleared so a repeated range result replaces the row list instead of
        // adding to it.
        if (mChapterGroupAdapter.size() != 0) {
            mChapterGroupAdapter.clear()
        }
        mChapterGroupAdapter.add(rangeRow)

        // Loads the page that holds the playing chapter. Because resetChapters skips the page it
        // already shows, a repeat call for the same page reloads nothing.
        this.resetChapters((curPlayingChapterIndex - 1) / CHAPTER_PAGE_COUNT)

    }

    override fun onGetChapters(rangePosition: Int, chapters: List<Chapter>) {
        // A new presenter is made for every page, and makeChapterSelection updates the field's
        // current index later.
        chapterPresenter = ChapterPresenter()
        chapterPresenter?.setCurPlayingChapterIndex(curPlayingChapterIndex)
        chapterPresenter?.setOnChapterClickListener(object : ChapterPresenter.OnChapterClickListener {
            override fun onChapterClick(chapter: Chapter) {
                // Clicking the playing chapter is ignored. Any other chapter resets the player,
                // closes the full-screen overlays, and requests an advert; the chosen chapter
                // actually starts in onGetAdvert or onGetAdvertError.
                if (curPlayingChapterIndex == chapter.chapterIndex) {
                    return
                }

                mVideoManager.resetPlay()

                if (WindowMode.FULL_SCREEN == mVideoManager.getWindowMode()) {
                    mVideoManager.hideSetSizeLayout()
                    mVideoManager.hideSetSpeedLayout()
                    mVideoManager.hideOptTipView()
                    chapterGroup.isGone = true
                }

                curPlayingChapterIndex = chapter.chapterIndex
                this@VodDetailActivity.makeChapterSelection()

                // 获取广告
                mPresenter.getAdvert()

            }
        })

        val mChapterAdapter = ArrayObjectAdapter(chapterPresenter)
        mChapterAdapter.addAll(0, chapters)

        val chapterRow = ListRow(mChapterAdapter)
        // Row 0 holds the ranges when there are more than 15 chapters, and the chapter row follows
        // it. The chapter row is appended when it is missing. Otherwise the last row, the chapter
        // row, is replaced, so reloading or switching ranges never stacks extra rows.
        if (mChapterGroupAdapter.size() == 0) {
            mChapterGroupAdapter.add(chapterRow)
        } else if (mChapterGroupAdapter.size() == 1 && (mVodDetail?.chapters?.size ?: 0) > CHAPTER_PAGE_COUNT) {
            mChapterGroupAdapter.add(chapterRow)
        } else {
            mChapterGroupAdapter.replace(mChapterGroupAdapter.size() - 1, chapterRow)
        }

        // The cast keeps a reference to the view's own params object, so halving the height
        // changes the params chapterGroup already holds. This happens only on the first load, and
        // only when there is a single row with no range row.
        if (chaptersLayoutParams == null) {
            chaptersLayoutParams = chapterGroup.layoutParams as ConstraintLayout.LayoutParams

            if (mChapterGroupAdapter.size() == 1) {
                // 只有一行时，高度减半
                chaptersLayoutParams?.let {

                    it.height /= 2
                }

            }
        }

        this@VodDetailActivity.makeChapterSelection()

    }

    /**
     * The work is posted with zero delay on the current thread's looper, so it runs on a later
     * turn of the message loop rather than inline, after the adapter changes just made.
     */
    private fun makeChapterSelection() {
        Handler().postDelayed(object : Runnable {
            override fun run() {
                // The range highlight uses the page of the playing chapter; the chapter highlight
                // uses the page currently shown.
                if (mChapterGroupAdapter.size() >= 1) {
                    this@VodDetailActivity.refreshChapterRangeSelection((curPlayingChapterIndex - 1) / CHAPTER_PAGE_COUNT)
                }
                chapterPresenter?.setCurPlayingChapterIndex(curPlayingChapterIndex)

                this@VodDetailActivity.refreshChapterSelection(curChapterRangePosition, curPlayingChapterIndex)
            }
        }, 0)
    }

    /**
     * Walks the view tree chapterGroup child 0, its child 1, then that child's child 0. Each child
     * is a TextView whose tag holds a range position; the matching one turns yellow. Any cast,
     * null or parse failure is caught and ignored, leaving the colors unchanged.
     */
    private fun refreshChapterRangeSelection(selectChapterRangeIndex: Int) {
        try {
            val viewHolderGroup = chapterGroup.getChildAt(0) as ViewGroup
            val chapterRangeRowView = viewHolderGroup.getChildAt(1) as ViewGroup
            val chapterRanges = chapterRangeRowView.getChildAt(0) as ViewGroup
            for (child in chapterRanges.children) {
                val tv = child as TextView
                if (Integer.parseInt(tv.tag.toString()) == selectChapterRangeIndex) {
                    tv.textColor = this.resources.getColor(R.color.yellow)
                } else {
                    tv.setTextColor(this.resources.getColor(R.color.text_column))
                }
            }
        } catch (ex: Exception) {
        }
    }

    private fun refreshChapterSelection(rangePosition: Int, curChapterIndex: Int) {
        // Skips the highlight when the playing chapter is not on the page shown. With
        // CHAPTER_PAGE_COUNT 10, page 1 and chapter 5, 10 > 4 returns early. The initial page of
        // -1 skips this check.
        if (rangePosition >= 0) {
            if (rangePosition * CHAPTER_PAGE_COUNT > curChapterIndex - 1 || (rangePosition + 1) * CHAPTER_PAGE_COUNT < curChapterIndex - 1) {
                return
            }
        }

        try {
            // The chapter row is taken as the last child of chapterGroup. Each item is a ViewGroup
            // whose first child is a TextView tagged with its chapter index.
            val viewHolderGroup = chapterGroup.getChildAt(mChapterGroupAdapter.size() - 1) as ViewGroup
            val chapterRowView = viewHolderGroup.getChildAt(1) as ViewGroup
            val chapters = chapterRowView.getChildAt(0) as ViewGroup
            for (child in chapters.children) {
                val tv = ((child as ViewGroup).getChildAt(0)) as TextView
                if (Integer.parseInt(tv.tag.toString()) == curChapterIndex) {
                    tv.textColor = this.resources.getColor(R.color.yellow)
                } else {
                    tv.setTextColor(this.resources.getColor(R.color.text_column))
                }
            }
        } catch (ex: Exception) {
        }
    }

    override fun onGetAdvert(advert: Advert?) {
        // Success and failure both end in play, so a failed advert request never blocks playback.
        // play() comes first: the chapter waits for the advert that setAdvert starts (a VIP's ends at once).
        mVideoManager.play(curPlayingChapterIndex)

        mVideoManager.setAdvert(advert)

    }

    /**
     * With no advert, null is passed on, after play, so playback goes ahead with no advert.
     */
    override fun onGetAdvertError() {
        mVideoManager.play(curPlayingChapterIndex)

        mVideoManager.setAdvert(null)
    }

    override fun onGetYourLike(simpleVods: List<VodSimple>?) {
        // An empty and a null list are treated alike; both hide the group and block the up-key
        // overlay.
        recommendIsEmpty = simpleVods.isNullOrEmpty()

        if (simpleVods.isNullOrEmpty()) {
            recommendGroup.isGone = true
        } else {
            mVodRecyclerAdapter.setList(simpleVods)
            recommendGroup.isVisible = true
        }

        // Keeps the first params seen as the windowed layout to restore on leaving full screen.
        if (recommendLayoutParams == null) {
            recommendLayoutParams = recommendGroup.layoutParams as ConstraintLayout.LayoutParams
        }
    }

    override fun onAddFavourite(success: Boolean) {
        if (success) {
            favBtn.text = getString(R.string.fav_added)
            toast(R.string.add_fav_success)
            // Keeping the cached flag in sync makes the next favBtn click send the opposite
            // request.
            mVodDetail?.isAddedToFav = true
        } else {
            toast(getString(R.string.fav_failed))
        }
    }

    override fun onRemoveFavourite(success: Boolean) {
        if (success) {
            favBtn.text = getString(R.string.fav)
            toast(R.string.remove_fav_success)
            mVodDetail?.isAddedToFav = false
        } else {
            toast(getString(R.string.fav_failed))
        }
    }

    /**
     * Switches the chapter list to another page. A request for the page already shown, or a video
     * with no chapters, does nothing. The new page arrives in onGetChapters.
     */
    private fun resetChapters(chapterRangePosition: Int) {
        if (curChapterRangePosition == chapterRangePosition) {
            return
        }
        curChapterRangePosition = chapterRangePosition

        mVodDetail?.let {
            if (it.chapters.isNullOrEmpty()) {
                return
            }

            mPresenter.getChapters(chapterRangePosition, it.chapters!!)

        }
    }

    override fun onBackPressed() {
        // In full screen, each back press peels off one layer: first the chapter overlay, then the
        // recommendation overlay. A third press restores the windowed params and background and
        // returns to window mode. In any other mode the default back handling runs, which ends in
        // finish.
        when (mVideoManager.getWindowMode()) {
            WindowMode.FULL_SCREEN -> {
                if (chapterGroup.isVisible) {
                    chapterGroup.isGone = true
                    mVideoManager.hideSetSizeLayout()
                    mVideoManager.hideSetSpeedLayout()
                    mVideoManager.hideOptTipView()
                    return
                }

                if (recommendGroup.isVisible) {
                    recommendGroup.isGone = true
                    mVideoManager.hideOptTipView()
                    return
                }

                chaptersLayoutParams?.let {
                    chapterGroup.layoutParams = it
                }
                chapterGroup.setBackgroundResource(R.drawable.shape_black_alpha3c_c10)
                chapterGroup.isVisible = true

                recommendLayoutParams?.let {
                    recommendGroup.layoutParams = it
                }
                playInWindow()
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        var result = false

        // In full screen, down or menu opens the chapter overlay and up opens the recommendations.
        // Each opens only when no other overlay is up and no pause advert is showing; down and
        // menu also wait until no preview advert is visible. Both key-down and key-up events pass
        // these checks.
        if (WindowMode.FULL_SCREEN == mVideoManager.getWindowMode()) {
            if (KeyEvent.KEYCODE_DPAD_DOWN == event.keyCode || KeyEvent.KEYCODE_MENU == event.keyCode) {
                if (!chapterGroup.isVisible && !recommendGroup.isVisible && !mVideoManager.isPreviewAdVisible()
                    && !mVideoManager.isPauseAdvertShown()
                ) {
                    chapterGroup.isVisible = true
                    mVideoManager.showOptTipView()

                    if (!isTrySee) {
                        mVideoManager.showSetSizeLayout()
                        mVideoManager.showSetSpeedLayout()
                    }
                }
            }

            if (KeyEvent.KEYCODE_DPAD_UP == event.keyCode) {
                if (!chapterGroup.isVisible && !recommendGroup.isVisible && !mVideoManager.isPauseAdvertShown()
                    && !recommendIsEmpty
                ) {
                    recommendGroup.isVisible = true
                    mVideoManager.showOptTipView()
                }
            }

            // While an overlay is open, keys go to normal focus navigation instead of the player;
            // otherwise the player handles the key first and the default handling runs if it does
            // not use it.
            if (chapterGroup.isVisible || recommendGroup.isVisible) {
                //在这里把进度条隐藏掉
                mVideoManager.hideSeekBar()
                return super.dispatchKeyEvent(event)
            }

            result = mVideoManager.dispatchKeyEvent(event)

            if (!result) {
                return super.dispatchKeyEvent(event)
            }

        } else {
            // In window mode, down from a chapter item switches to mini mode with focus on the
            // recommendations, and up from a recommendation item switches back to window mode with
            // focus on the chapters. Both consume the event.
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (currentFocus != null) {
                    val id = currentFocus!!.id
                    //选集按钮
                    if (R.id.chapterNameText == id) {
                        //下按钮
                        if (KeyEvent.KEYCODE_DPAD_DOWN == event.keyCode) {
                            this@VodDetailActivity.playInMini()
                            recommendGroup.requestFocus()
                            return true
                        }
                    } else if (R.id.vodItemLayout == id) {
                        //上按钮
                        if (KeyEvent.KEYCODE_DPAD_UP == event.keyCode) {
                            this@VodDetailActivity.playInWindow()
                            chapterGroup.requestFocus()
                            return true
                        }
                    }
                }
            }
        }

        // In window mode result is still false here, so events that were not consumed above fall
        // through to the default handling.
        return if (result) true else super.dispatchKeyEvent(event)
    }

    override fun saveRecord(asset: Asset) {
        // Only the first play URL is saved. Nothing is recorded when the list or that element is
        // null.
        val playUrl = asset.playUrl?.get(0) ?: return
        mPresenter.saveHistory(asset.assetId, asset.assetName, asset.assetPosterUrl, asset.seriesIndex,
            playUrl, asset.position, asset.duration
        )
    }

    /**
     * A linear search of the histories loaded with the details for an entry with the same video id
     * and chapter; it returns 0 when none matches. Positions saved during this visit through
     * saveRecord do not update this list here.
     */
    override fun readRecord(assetId: Int, seriesIndex: Int): Int {
        if (mVodHistories.isNullOrEmpty()) {
            return 0
        }

        mVodHistories?.let {
            it.forEach {
                if (it.vodId == assetId && it.chapterIndex == seriesIndex) {
                    AnkoLogger(VodDetailActivity::class.java).info { "record postion : ${it.position}" }
                    return it.position
                }
            }
        }

        return 0
    }

}
