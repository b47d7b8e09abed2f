/*
 * Builds a screen where the selected position in a leanback vertical menu picks the page shown in
 * a ViewPager of four injected fragments. initInjection links the presenter to this view. initView
 * wires the menu adapter, the selection listener and the pager. initData asks the presenter for
 * the menu items, which arrive in onGetItems. dispatchKeyEvent steers D-pad focus between the menu
 * and the pages.
 */
package com.torverio.waxgourd.ui.activity

import android.os.Build
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.torverio.baselibrary.ui.fragment.BaseFragment
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.HelpCenterItem
import com.torverio.waxgourd.injection.component.DaggerMainComponent
import com.torverio.waxgourd.ui.adapter.MineItemPresenter
import com.torverio.waxgourd.ui.adapter.ViewPagerAdapter
import com.torverio.waxgourd.ui.fragment.MineFavFragment
import com.torverio.waxgourd.ui.fragment.MineHelpCenterFragment
import com.torverio.waxgourd.ui.fragment.MineHistoryFragment
import com.torverio.waxgourd.ui.fragment.SettingFragment
import com.torverio.waxgourd.ui.presenter.MinePresenter
import com.torverio.waxgourd.ui.presenter.view.MineView
import com.torverio.waxgourd.utils.FocusSelectUtil
import kotlinx.android.synthetic.main.activity_mine.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.dimen
import org.jetbrains.anko.info
import javax.inject.Inject

class MineActivity @Inject constructor() : BaseMVPActivity<MinePresenter>(), MineView {



    /**
     * The order of these fragments in the pager list fixes page indices 0 to 3, which the
     * selection listener and dispatchKeyEvent rely on.
     */
    @Inject
    lateinit var historyFragment: MineHistoryFragment
    @Inject
    lateinit var settingFragment: SettingFragment
    @Inject
    lateinit var favFragment: MineFavFragment
    @Inject
    lateinit var helperCenterFragment: MineHelpCenterFragment
    private lateinit var mViewPagerAdapter: ViewPagerAdapter
    private lateinit var mObjectAdapter: ArrayObjectAdapter
    private lateinit var focusUtil: FocusSelectUtil


    override fun initInjection() {
        DaggerMainComponent
                .builder()
                .activityComponent(component)
                .build().inject(this)
        // Links the presenter back to this MineView so its results can reach methods such as
        // onGetItems.
        mPresenter.baseView = this
    }

    override fun initView() {
        super.initView()

        header.refresh()

        val selectTags = arrayListOf<String>()
        selectTags.add("mineMenu")
        val leaveKeys = arrayListOf(KeyEvent.KEYCODE_DPAD_LEFT,KeyEvent.KEYCODE_DPAD_RIGHT)
        val moveKeys = arrayListOf(KeyEvent.KEYCODE_DPAD_DOWN,KeyEvent.KEYCODE_DPAD_UP)
        // Receives every key event from dispatchKeyEvent before the activity's own D-pad handling
        // runs.
        focusUtil = FocusSelectUtil(this, selectTags, leaveKeys, moveKeys)

        // Clipping is on only when the device model name contains this substring; elsewhere the
        // zoomed focus highlight may draw past its parent.
        mineRootView.clipChildren = Build.MODEL.contains("MiTV")
        mObjectAdapter = ArrayObjectAdapter(MineItemPresenter())
        val bridgeAdapter = ItemBridgeAdapter(mObjectAdapter)
        itemRecyclerView.verticalSpacing = baseContext.dimen(R.dimen.qb_px_2)
        FocusHighlightHelper.setupBrowseItemFocusHighlight(
                bridgeAdapter,
                FocusHighlight.ZOOM_FACTOR_SMALL,
                false)
        itemRecyclerView.setOnChildViewHolderSelectedListener(ItemSelectionListener())
        itemRecyclerView.adapter = bridgeAdapter
        mViewPagerAdapter = ViewPagerAdapter(supportFragmentManager, listOf<BaseFragment>(
                historyFragment,
                settingFragment,
                favFragment,
                helperCenterFragment))
        // Four pages give a limit of 3, so from any page the other three stay attached and
        // menu-driven jumps do not rebuild them.
        contentViewPager.offscreenPageLimit = mViewPagerAdapter.count - 1


        contentViewPager.adapter = mViewPagerAdapter


    }

    override fun getContentViewId(): Int {
        return R.layout.activity_mine
    }

    override fun initData() {
        super.initData()


        mPresenter.getAllItem()
    }

    /**
     * Apart from the two right-press cases that return true, every event still reaches normal
     * dispatch after the focus adjustments.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        focusUtil.onFocusChanged(currentFocus, event)
        AnkoLogger<MineActivity>().info { "key pressed, keyCode : ${event.keyCode}" }
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (currentFocus == null) {
                        itemRecyclerView.requestFocus()
                    } else {
                        // The search looks only within the focused view's parent, so at that
                        // group's left edge (a null result or the same view) focus returns to the
                        // menu list; with nothing focused it goes there directly.
                        val nextFocus = FocusFinder.getInstance()
                                .findNextFocus(currentFocus!!.parent as ViewGroup, currentFocus, View.FOCUS_LEFT)
                        if (nextFocus == null || nextFocus == currentFocus)
                            itemRecyclerView.requestFocus()
                    }
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Pages 0 and 2 swallow the press when their fragment reports an empty page,
                    // so focus stays put; page 3 pulls focus into the help center content and
                    // still passes the press on.
                    if (contentViewPager.currentItem == 0){
                        if (historyFragment.isEmptyPage())return true
                    }else if (2 == contentViewPager.currentItem){
                        if (favFragment.isEmptyPage())return true
                    }else if (3 == contentViewPager.currentItem){
                        helperCenterFragment.getContentView().requestFocus()
                    }
                }

            }
        }
        return super.dispatchKeyEvent(event)
    }


    inner class ItemSelectionListener:OnChildViewHolderSelectedListener(){
        override fun onChildViewHolderSelected(parent: RecyclerView?, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
            // Menu position maps straight to the pager index and switches without animation; both
            // callbacks do the same, so the page also follows once the selected row is positioned.
            contentViewPager.setCurrentItem(position, false)
        }

        override fun onChildViewHolderSelectedAndPositioned(parent: RecyclerView?, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
            contentViewPager.setCurrentItem(position, false)
        }
    }

    override fun onGetItems(items: List<HelpCenterItem>) {
        // Items are inserted at index 0, so a later call would place its items before those
        // already shown.
        mObjectAdapter.addAll(0,items)
    }
}
