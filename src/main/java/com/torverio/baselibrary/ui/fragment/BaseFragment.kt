/*
 * Inflates the layout a subclass names, then calls initView with the new view, then initData.
 */
package com.torverio.baselibrary.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.components.support.RxFragment

/**
 * Inflates getContentViewId(), then runs initView and initData once the view exists.
 */
abstract class BaseFragment : RxFragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getContentViewId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    abstract fun getContentViewId(): Int

    /**
     * requireView throws IllegalStateException when called before onCreateView or after
     * onDestroyView.
     */
    fun getContentView(): View = requireView()

    open fun initView(view: View) {}

    open fun initData() {}
}
