/*
 * Reads the problem_types string array from resources and gives it to the view as a mutable list,
 * with no network or database call.
 */
package com.torverio.waxgourd.ui.presenter

import com.torverio.baselibrary.ui.presenter.BasePresenter
import com.torverio.waxgourd.R
import com.torverio.waxgourd.ui.presenter.view.ReportProblemsView
import javax.inject.Inject

class ReportProblemsPresenter @Inject constructor() : BasePresenter<ReportProblemsView>() {
    fun getProblemTypes() {
        baseView.onProblemTypes(context.resources.getStringArray(R.array.problem_types).toMutableList())
    }
}
