/*
 * Runs the main TV screen: a row of category titles above a view pager of six injected page
 * fragments. The presenter delivers categories, which fill the title adapter and then configure
 * and attach the fragments. Selecting a title moves the pager to the same index. D-pad releases
 * that leave focus where it was shake the focused view. Scroll reports from the pages hide or show
 * the title row, and Back opens an exit prompt whose OK result finishes the back handling.
 */
package com.torverio.waxgourd.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.torverio.baseui.anim.AnimUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.Category
import com.torverio.waxgourd.data.bean.SysConfVersion
import com.torverio.waxgourd.data.bean.TvUser
import com.torverio.waxgourd.injection.component.DaggerMainComponent
import com.torverio.waxgourd.ui.adapter.TitlePresenter
import com.torverio.waxgourd.ui.adapter.ViewPagerAdapter
import com.torverio.waxgourd.ui.fragment.BaseMainPageFragment
import com.torverio.waxgourd.ui.fragment.CategoryFragment
import com.torverio.waxgourd.ui.fragment.RankFragment
import com.torverio.waxgourd.ui.fragment.RecommendFragment
import com.torverio.waxgourd.ui.interfaces.OnChildPageScrollListener
import com.torverio.waxgourd.ui.presenter.MainPresenter
import com.torverio.waxgourd.ui.presenter.view.MainView
import com.torverio.waxgourd.utils.FocusSelectUtil
import com.torverio.waxgourd.utils.SessionManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.debug
import org.jetbrains.anko.dimen
import org.jetbrains.anko.info
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

class MainActivity : BaseMVPActivity<MainPresenter>(), MainView, OnChildPageScrollListener {

    @Inject
    lateinit var recommendFragment: RecommendFragment
    @Inject
    lateinit var movieFragment: CategoryFragment
    @Inject
    lateinit var chaptersFragment: CategoryFragment
    @Inject
    lateinit var artsFragment: CategoryFragment
    @Inject
    lateinit var animFragment: CategoryFragment
    @Inject
    lateinit var rankFragment: RankFragment

    private lateinit var mCategoriesAdapter: ArrayObjectAdapter
    private val mHandler = Handler()

    private var mainItemHeight: Int = 0

    private lateinit var focusUtil: FocusSelectUtil

    override fun getContentViewId(): Int = R.layout.activity_main

    /**
     * Fills the lateinit fields, including mPresenter and the fragments, so it must run before any
     * method below touches them.
     */
    override fun initInjection() {
        DaggerMainComponent.builder()
                .activityComponent(component)
                .build()
                .inject(this)
        mPresenter.setBaseView(this)
    }

    override fun initView() {
        // Receives every key event from dispatchKeyEvent together with the view that has focus at
        // that moment.
        focusUtil = FocusSelectUtil(this, listOf("titleText"), listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP), listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT))
        mainItemHeight = dimen(R.dimen.qb_px_45)

        mCategoriesAdapter = ArrayObjectAdapter(TitlePresenter())
        val mHeaderPresenterAdapter = ItemBridgeAdapter(mCategoriesAdapter)
        FocusHighlightHelper.setupHeaderItemFocusHighlight(mHeaderPresenterAdapter)
        // Selection changes on the title row drive contentViewPager through
        // TitleSelectionListener.
        mainItemRecyclerView.setOnChildViewHolderSelectedListener(TitleSelectionListener())
        mainItemRecyclerView.adapter = mHeaderPresenterAdapter
    }

    override fun initData() {
        // Results come back through onGetCategories and onGetVersionInfo.
        mPresenter.getCategories()
        mPresenter.checkUpdate()
    }

    override fun onResume() {
        super.onResume()
        val tvUserToken = SessionManager.getInstance().getTvUserToken()
        // With no token the header is refreshed at once; otherwise it is refreshed in onGetUser
        // once the user request answers.
        if (tvUserToken.isNullOrEmpty()) {
            header.refresh()
        } else {
            mPresenter.getUser()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Calls the base back handling directly, because this class's own onBackPressed would only
        // reopen the exit prompt.
        if (REQUEST_CODE_EXIT == requestCode && Activity.RESULT_OK == resultCode) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onGetCategories(categories: List<Category>?) {
        // On a null or empty list the previous titles and pages stay as they were.
        if (categories.isNullOrEmpty()) {
            toast(getString(R.string.load_data_failed))
            return
        }
        // Clearing and adding replaces the titles; initFragments reads from this adapter, so it
        // must run after the adapter is filled.
        mCategoriesAdapter.clear()
        mCategoriesAdapter.addAll(0, categories)
        initFragments()
    }

    override fun onBackPressed() {
        // Every back press opens the prompt; onActivityResult finishes the back handling only when
        // the prompt returns RESULT_OK.
        startActivityForResult<ExitTipActivity>(REQUEST_CODE_EXIT, "position" to 0)
    }

    private lateinit var mViewPagerAdapter: ViewPagerAdapter

    private fun initFragments() {
        // Each page reports its scrolling back to onPageScroll and onPageScrollStateChanged.
        recommendFragment.setOnPageScrollListener(this)
        movieFragment.setOnPageScrollListener(this)
        chaptersFragment.setOnPageScrollListener(this)
        artsFragment.setOnPageScrollListener(this)
        animFragment.setOnPageScrollListener(this)
        rankFragment.setOnPageScrollListener(this)

        val fragments = listOf<BaseMainPageFragment<*>>(recommendFragment, movieFragment, chaptersFragment, artsFragment, animFragment, rankFragment)
        // The category at index i configures the fragment at index i, in this fixed order; with
        // fewer than six categories the fragments past the last category are left out.
        val size = minOf(fragments.size, mCategoriesAdapter.size())
        for (i in 0 until size) {
            val bundle = Bundle()
            val category = mCategoriesAdapter[i] as Category
            bundle.putInt("position", i)
            bundle.putInt("categoryId", category.list_id)
            // Empty pieces are dropped: a type of "Action,,Drama," splits into "Action", "",
            // "Drama", "" and keeps "Action" and "Drama". An empty type keeps nothing, so only the
            // "all" entry remains.
            val types = category.type.split(",").filter {
                it.isNotEmpty()
            }.toMutableList()
            // The "all" entry always comes first, before the category's own types.
            types.add(0, getString(R.string.all))
            bundle.putStringArray("categoryTypes", types.toTypedArray())
            fragments[i].arguments = bundle
        }

        // Only the configured fragments become pages, so page i always matches title i.
        mViewPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments.take(size))
        // Assigning the params back requests a fresh layout of the pager.
        contentViewPager.layoutParams = contentViewPager.layoutParams
        // With six pages the limit is five, so every page stays created while switching.
        contentViewPager.offscreenPageLimit = mViewPagerAdapter.count - 1
        contentViewPager.adapter = mViewPagerAdapter
    }

    override fun onGetVersionInfo(versionInfo: SysConfVersion) {
        startActivity<UpgradeActivity>(
                "versionName" to versionInfo.version,
                "versionInfo" to versionInfo.up_info,
                "downLoadUrl" to versionInfo.up_url,
                "publishTime" to versionInfo.up_time
        )
    }

    override fun onGetUser(tvUser: TvUser?) {
        header.refresh()
        // A null user still refreshes the header but skips the update call.
        if (tvUser != null) {
            mPresenter.updateUser(tvUser)
        }
    }

    /**
     * Both callbacks set the pager to the title position, so the page follows the focused title
     * while it moves and again once it settles.
     */
    inner class TitleSelectionListener : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView?, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
            super.onChildViewHolderSelected(parent, child, position, subposition)
            contentViewPager.currentItem = position
        }

        override fun onChildViewHolderSelectedAndPositioned(parent: RecyclerView?, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
            super.onChildViewHolderSelectedAndPositioned(parent, child, position, subposition)
            contentViewPager.currentItem = position
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Gets both key presses and key releases before normal dispatch.
        focusUtil.onFocusChanged(currentFocus, event)
        // By the time a key is released, its press has already moved focus if it could, so
        // comparing focus here shows whether the press had any effect.
        if (KeyEvent.ACTION_UP == event.action) {
            when(event.keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    shakeFocus(event.keyCode)
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Holds the view that had focus at the previous D-pad release.
     */
    private var mLastFocusView: View? = null

    // Shakes the focused view when a D-pad press leaves focus unchanged; pressing up at the top returns focus to the title row
    private fun shakeFocus(keyCode: Int) {
        val view = currentFocus
        if (view == null) {
            AnkoLogger(MainActivity::class.java).debug("current focus view is null!")
            return
        }

        // Trace: a press moves focus to A, and on release A differs from the saved view, so A is
        // saved. A second press that cannot move leaves A focused, and on release A matches, so A
        // shakes.
        if (view == mLastFocusView) {
            if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
                // Searches upward only among the focused view's siblings in its direct parent.
                val nextFocusView = FocusFinder.getInstance().findNextFocus(currentFocus!!.parent as ViewGroup, currentFocus, View.FOCUS_UP)
                AnkoLogger(MainActivity::class.java).info("cur focus : $currentFocus")
                AnkoLogger(MainActivity::class.java).info("next focus : $nextFocusView")
                if (nextFocusView == null) {
                    // Nothing above within that parent, so focus goes back to the title row. The
                    // reset makes the next release save a fresh view instead of shaking.
                    mainItemRecyclerView.requestFocus()
                    mLastFocusView = null
                    return
                }
            }

            // Left and right presses pass 0 and up and down presses pass 1; any other key also
            // passes 0.
            AnimUtils.startShake(currentFocus!!, when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> 0
                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> 1
                else -> 0
            })
        } else {
            mLastFocusView = currentFocus
        }
    }

    /**
     * Index of the page whose scroll is being summed in curPageScrollY.
     */
    private var curPageIndex = 0
    /**
     * Sum of scrollY values reported by curPageIndex since that page became current.
     */
    private var curPageScrollY = 0
    override fun onPageScrollStateChanged(pageIndex: Int, state: Int) {
        AnkoLogger(MainActivity::class.java).info("scroll state : $state")
        // A report from a different page restarts the sum at 0.
        if (curPageIndex != pageIndex) {
            curPageIndex = pageIndex
            curPageScrollY = 0
        }
    }

    override fun onPageScroll(pageIndex: Int, direction: Int, scrollY: Int) {
        AnkoLogger(MainActivity::class.java).info("page scroll, direction : $direction , scrollY : $scrollY")
        // A layout pass reports a scroll of 0, which is no move up or down.
        if (scrollY == 0) return
        if (curPageIndex != pageIndex) {
            curPageIndex = pageIndex
            curPageScrollY = 0
        }

        // Example: three reports of 120 with direction 0 add up to 360, which is over 300, so the
        // title row is hidden.
        curPageScrollY += scrollY
        AnkoLogger(MainActivity::class.java).info("current page, direction : $direction ,  scroll y : $curPageScrollY")
        when (direction) {
            0 -> {
                if (curPageScrollY > 300) {
                    mainItemRecyclerView.visibility = View.GONE
                }
            }
            // Direction 1 shows the row only while the running sum is below 500.
            1 -> {
                if (curPageScrollY < 500) {
                    mainItemRecyclerView.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Request code for the exit prompt, matched in onActivityResult.
         */
        const val REQUEST_CODE_EXIT = 10023
    }
}
