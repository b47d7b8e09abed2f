/*
 * Callbacks for a screen's loading indicator and errors; BasePresenter holds one.
 */
package com.torverio.baselibrary.ui.presenter.view

interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun onError(errorCode: Int, msg: String?)
}
