/*
 * Declares an injectable presenter for the report view with no behaviour beyond BasePresenter.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.ui.presenter.view.ReportView
import javax.inject.Inject

class ReportPresenter @Inject constructor(): BasePresenter<ReportView>()
