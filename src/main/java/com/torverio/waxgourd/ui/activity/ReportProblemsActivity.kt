/*
 * Lists report problem types fetched by the presenter and opens ReportActivity for the chosen one.
 * initInjection fills the adapter and links the presenter to this view. initData requests the
 * types, and onProblemTypes loads them into the adapter and later focuses the first row.
 */
package com.torverio.waxgourd.ui.activity

import android.os.Handler
import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.torverio.waxgourd.R
import com.torverio.waxgourd.injection.component.DaggerMainComponent
import com.torverio.waxgourd.ui.adapter.ProblemTypeAdapter
import com.torverio.waxgourd.ui.presenter.ReportProblemsPresenter
import com.torverio.waxgourd.ui.presenter.view.ReportProblemsView
import kotlinx.android.synthetic.main.activity_report_problems.*
import org.jetbrains.anko.startActivity
import javax.inject.Inject

class ReportProblemsActivity : BaseMVPActivity<ReportProblemsPresenter>(), ReportProblemsView {
    @Inject
    lateinit var mItemAdapter: ProblemTypeAdapter

    override fun getContentViewId(): Int {
        return R.layout.activity_report_problems
    }

    override fun initInjection() {
        DaggerMainComponent
                .builder()
                .activityComponent(component)
                .build().inject(this)
        mPresenter.baseView = this
    }

    override fun initView() {
        mItemAdapter.setOnItemClickListener{ adapter, _, position ->
            val item = adapter.getItem(position)
            // The item's string form becomes the problemType extra that ReportActivity displays.
            startActivity<ReportActivity>("problemType" to "${item}")
        }
        problemTypesRecyclerView.adapter=mItemAdapter

    }

    override fun initData() {
        super.initData()
        mPresenter.getProblemTypes()

    }

    override fun onResume() {
        super.onResume()
        header.refresh()
    }
    override fun onProblemTypes(problemTypes: List<String>) {
        mItemAdapter.setList(problemTypes)
        // Waits one second so the list can lay out its new rows; if no child view exists by then,
        // the safe call skips focusing.
        Handler().postDelayed({problemTypesRecyclerView.getChildAt(0)?.requestFocus()}, 1000)
    }

}
