/*
 * Callback for child pages to report scroll position, direction and scroll-state changes, keyed by
 * page index.
 */
package com.torverio.waxgourd.ui.interfaces

interface OnChildPageScrollListener {
    /**
     *
     * @param pageIndex    第几个子页
     */
    fun onPageScroll(pageIndex: Int, direction: Int, scrollY: Int)

    fun onPageScrollStateChanged(pageIndex: Int, state: Int)
}
