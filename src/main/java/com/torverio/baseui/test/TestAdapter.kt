/*
 * Inflates item_view for each string and, when binding, only logs the item without filling views.
 */
package com.torverio.baseui.test

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.baseui.R
import com.torverio.baseui.adapter.TvBaseRVAdapter
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

/**
 * <p>
 * Test Data Adapter
 */
class TestAdapter : TvBaseRVAdapter<String>(R.layout.item_view) {

    override fun bindData(helper: BaseViewHolder, item: String) {
        // A new logger tagged with this class is built on each bind.
        AnkoLogger(TestAdapter::class.java).info { "test adapter, item : $item" }
    }



}
