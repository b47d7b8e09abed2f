/*
 * MVP activity base that builds a Dagger ActivityComponent, lets the subclass inject its
 * presenter, and implements BaseView with a reusable loading dialog and toasts chosen by error
 * code.
 */
package com.torverio.baselibrary.ui.activity

import android.os.Bundle
import com.torverio.baselibrary.R
import com.torverio.baselibrary.constants.ErrorCode
import com.torverio.baselibrary.injection.component.ActivityComponent
import com.torverio.baselibrary.injection.component.DaggerActivityComponent
import com.torverio.baselibrary.injection.module.ActivityModule
import com.torverio.baselibrary.injection.module.LifeCycleProviderModule
import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.baselibrary.ui.presenter.view.BaseView
import com.torverio.baselibrary.widget.LoadingDialog
import javax.inject.Inject
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.error
import org.jetbrains.anko.toast

abstract class BaseMVPActivity<T : BasePresenter<*>> : BaseActivity(), BaseView {

    private var loadingDialog : LoadingDialog? = null

    /**
     * lateinit, so reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter : T

    lateinit var component : ActivityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        component = DaggerActivityComponent.builder()
            .lifeCycleProviderModule(LifeCycleProviderModule(this))
            .activityModule(ActivityModule(this))
            .build()

        // Injection runs before super.onCreate because BaseActivity.onCreate calls initView,
        // initEvent and initData, which may use mPresenter or component.
        initInjection()
        super.onCreate(savedInstanceState)
    }

    abstract fun initInjection()

    override fun showLoading() {
        // Dialog is created lazily on first use and kept for later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.Builder(this).create()
        }
        loadingDialog?.show()
    }

    override fun hideLoading() {
        // hide keeps the dialog for reuse; onDestroy dismisses it.
        loadingDialog?.hide()
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    override fun onError(errorCode: Int, msg: String?) {
        AnkoLogger<BaseView>().error { "error code : $errorCode , msg : $msg" }

        loadingDialog?.hide()

        // Connection, unreachable and timeout codes share one toast; any code not matched below
        // falls to the parse-error toast.
        if (errorCode == ErrorCode.ERROR_NOT_FOUND.code ||
            errorCode == ErrorCode.ERROR_SERVICE_UNREACHABLE.code ||
            errorCode == ErrorCode.ERROR_GATEWAY_TIME_OUT.code) {

            toast(R.string.connect_time_out)
        } else if (errorCode == ErrorCode.ERROR_SERVER_ERROR.code) {

            toast(R.string.server_error)
        } else if (errorCode == ErrorCode.ERROR_NO_DATA.code) {

            toast(R.string.data_empty)
        } else if (errorCode == ErrorCode.ERROR_CUSTOM.code) {


        } else {
            toast(R.string.data_parse_error)
        }
    }

}
