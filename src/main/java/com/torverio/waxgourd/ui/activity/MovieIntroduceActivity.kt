/*
 * Shows a movie's category, director, actors and plot, each copied as-is from a string intent
 * extra into its text view; an absent extra gives null, which a TextView shows as empty text. The
 * header refreshes on every resume.
 */
package com.torverio.waxgourd.ui.activity

import com.torverio.baselibrary.ui.activity.BaseActivity
import com.torverio.waxgourd.R
import kotlinx.android.synthetic.main.activity_movie_introduce.*

class MovieIntroduceActivity: BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_movie_introduce
    }

    override fun initData() {
        super.initData()
        categoryDetailTextView.text=intent.getStringExtra("vod_type")
        directorDetailTextView.text=intent.getStringExtra("vod_director")
        actorsDetailTextView.text=intent.getStringExtra("vod_actor")
        plotDetailTextView.text=intent.getStringExtra("vod_content")

    }
    override fun onResume() {
        super.onResume()
        header.refresh()
    }
}
