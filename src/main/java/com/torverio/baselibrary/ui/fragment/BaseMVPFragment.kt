package com.torverio.baselibrary.ui.fragment

import android.content.Context
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.baselibrary.ui.presenter.view.BaseView
import javax.inject.Inject

/**
 * A fragment with a presenter, injected by the activity's component. Loading and errors are
 * shown by the activity it lives in.
 */
abstract class BaseMVPFragment<T : BasePresenter<*>> : BaseFragment(), BaseView {

    @Inject
    lateinit var mPresenter: T

    @Inject
    lateinit var mContext: Context

    /**
     * Set when a load failed, so the page loads again when it is shown.
     */
    @get:JvmName("loadDataError")
    @set:JvmName("loadDataError")
    var loadDataError: Boolean = false

    fun getLoadDataError(): Boolean = loadDataError

    fun setLoadDataError(value: Boolean) {
        loadDataError = value
    }

    override fun showLoading() {
        (activity as? BaseView)?.showLoading()
    }

    override fun hideLoading() {
        (activity as? BaseView)?.hideLoading()
    }

    override fun onError(errorCode: Int, msg: String?) {
        loadDataError = true
        (activity as? BaseView)?.onError(errorCode, msg)
    }
}
