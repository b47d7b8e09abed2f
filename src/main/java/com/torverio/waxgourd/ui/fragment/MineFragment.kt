/*
 * Builds a screen with a menu RecyclerView beside a ViewPager of four injected child fragments. A
 * menu row's position is also its page index, so clicking a row or moving focus onto it switches
 * to that page. initView wires the adapter, the divider and the pager. initData then asks the
 * presenter for the menu entries, which arrive in onGetItems and replace the adapter data.
 */
package com.torverio.waxgourd.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.torverio.baselibrary.ui.fragment.BaseFragment
import com.torverio.baselibrary.ui.fragment.BaseMVPFragment
import com.torverio.baseui.adapter.listener.OnItemFocusChangeListener
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.HelpCenterItem
import com.torverio.waxgourd.ui.adapter.MineItemAdapter
import com.torverio.waxgourd.ui.adapter.ViewPagerAdapter
import com.torverio.waxgourd.ui.presenter.MinePresenter
import com.torverio.waxgourd.ui.presenter.view.MineView
import com.torverio.waxgourd.ui.widget.DividerDecoration
import javax.inject.Inject

class MineFragment @Inject constructor() : BaseMVPFragment<MinePresenter>(), MineView,
    OnItemFocusChangeListener {

    @Inject
    lateinit var mItemAdapter: MineItemAdapter
    @Inject
    lateinit var historyFragment: MineHistoryFragment
    @Inject
    lateinit var settingFragment: SettingFragment
    @Inject
    lateinit var favFragment: MineFavFragment
    @Inject
    lateinit var helperCenterFragment: MineHelpCenterFragment

    private lateinit var mViewPagerAdapter: ViewPagerAdapter

    override fun getContentViewId(): Int {
        return R.layout.fragment_mine
    }

    override fun initView(view: View) {
        super.initView(view)
        // Registers this fragment as the presenter's view before initData makes any request, so
        // onGetItems can be delivered.
        mPresenter.setBaseView(this)
        mItemAdapter.setOnItemClickListener { _, _, position ->
            //切换viewpager
            requireView().findViewById<ViewPager>(R.id.contentViewPager).currentItem = position
        }
        mItemAdapter.setOnItemFocusChangeListener(this)
        requireView().findViewById<RecyclerView>(R.id.itemRecyclerView).adapter = mItemAdapter
        requireView().findViewById<RecyclerView>(R.id.itemRecyclerView).addItemDecoration(
            DividerDecoration()
        )
        // Page order must match the order of the menu items the presenter returns, because both
        // listeners use the row position as the page index.
        mViewPagerAdapter = ViewPagerAdapter(
            childFragmentManager,
            listOf<BaseFragment>(historyFragment, settingFragment, favFragment, helperCenterFragment)
        )
        // Keeps every other page alive (a limit of 3 for four pages), so switching pages on focus
        // does not recreate the fragments.
        requireView().findViewById<ViewPager>(R.id.contentViewPager).offscreenPageLimit =
            mViewPagerAdapter.count - 1
        requireView().findViewById<ViewPager>(R.id.contentViewPager).adapter =
            mViewPagerAdapter
    }

    override fun initData() {
        super.initData()
        mPresenter.getAllItem()
    }

    override fun onGetItems(items: List<HelpCenterItem>) {
        mItemAdapter.setNewData(items.toMutableList())
    }

    override fun onItemFocusChange(v: View?, position: Int, hasFocus: Boolean) {
        //切换viewpager
        requireView().findViewById<ViewPager>(R.id.contentViewPager)
            .setCurrentItem(position, false)
    }


}
