/*
 * Shows a fixed list of fragments as pages. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT puts only the
 * page on screen into the resumed state; the other pages stay started.
 */
package com.torverio.waxgourd.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torverio.baselibrary.ui.fragment.BaseFragment

/**
 * One page per fragment, in the order given.
 */
class ViewPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<BaseFragment>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * A position outside the list throws, so the page count must match fragments.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
