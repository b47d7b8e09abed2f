/*
 * Presenter for LogOutView that adds no members beyond BasePresenter's.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.ui.presenter.view.LogOutView

import javax.inject.Inject

class LogOutPresenter@Inject constructor() :BasePresenter<LogOutView>()
