/*
 * Fills a TestAdapter with generated strings and attaches it to a horizontal leanback grid for
 * manual checking.
 */
package com.torverio.baseui.activity

import android.app.Activity
import android.os.Bundle
import androidx.leanback.widget.HorizontalGridView
import com.torverio.baseui.R
import com.torverio.baseui.adapter.TvBaseRVAdapter
import com.torverio.baseui.test.TestAdapter

/**
 * <p>
 *  test tvbaserv adapter
 */
class TestTvBaseRVAdapterActivity : Activity() {


    private lateinit var adapter : TvBaseRVAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_rvadapter)

        adapter = TestAdapter()

        val datas = arrayListOf<String>()
        // Because until excludes 30, this adds 29 entries, item 1 through item 29.
        for (i in 1 until 30) {
            datas.add("item $i")
        }

        // The data is set before the adapter is attached, so the grid's first layout already has
        // all items.
        adapter.setNewData(datas)

        val recyclerView : HorizontalGridView = findViewById(R.id.recyclerView)
        recyclerView.adapter = adapter
    }
}
