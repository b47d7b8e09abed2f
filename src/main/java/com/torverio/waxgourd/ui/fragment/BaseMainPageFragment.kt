/*
 * Base for main-page fragments that holds the page index and an optional listener, so subclasses
 * can report their scrolling tagged with their position.
 */
package com.torverio.waxgourd.ui.fragment

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.ui.interfaces.OnChildPageScrollListener

abstract class BaseMainPageFragment<T : BasePresenter<*>> : BaseMVPFragment<T>() {

    var mPosition: Int = 0

    var mListener: OnChildPageScrollListener? = null

    fun setOnPageScrollListener(listener: OnChildPageScrollListener) {
        mListener = listener
    }

}
