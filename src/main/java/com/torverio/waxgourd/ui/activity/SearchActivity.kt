/*
 * Runs a search screen where the query is typed on an on-screen letter keyboard and results appear
 * in a two-page pager. Key taps append to a shared StringBuilder and copy it into the query
 * TextView. A TextWatcher on that view sends the pager back to the recommendation page when the
 * text is empty, and otherwise posts a debounced message. The handler gives the text to the result
 * fragment and switches to the result page. Delete and clear buttons edit the same builder, and
 * key dispatch steers D-pad focus back to the keyboard.
 */
package com.torverio.waxgourd.ui.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.torverio.waxgourd.R
import com.torverio.waxgourd.injection.component.DaggerMainComponent
import com.torverio.waxgourd.ui.adapter.KeyBoardAdapter
import com.torverio.waxgourd.ui.adapter.ViewPagerAdapter
import com.torverio.waxgourd.ui.fragment.SearchByLetterFragment
import com.torverio.waxgourd.ui.fragment.SearchRecommendFragment
import com.torverio.waxgourd.ui.presenter.SearchPresenter
import com.torverio.waxgourd.ui.presenter.view.SearchView
import com.torverio.waxgourd.ui.widget.CustomViewPager
import com.torverio.waxgourd.ui.widget.WGVideoHeader

import javax.inject.Inject

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class SearchActivity : BaseMVPActivity<SearchPresenter>(), SearchView, View.OnClickListener {
    companion object {
        /**
         * Message code for the debounced search; afterTextChanged cancels any pending one before
         * posting another, so only the latest text is searched.
         */
        const val MSG_TEXT_CHANGED = 10011
    }

    @Inject
    lateinit var mKeyItemAdapter: KeyBoardAdapter
    @Inject
    lateinit var recommendFragment: SearchRecommendFragment
    @Inject
    lateinit var resultFragment: SearchByLetterFragment

    /**
     * Holds the keyboard-typed query; it stays null until the first key tap, so the delete and
     * clear buttons do nothing before then.
     */
    private var keyBoardString: StringBuilder? = null

    private lateinit var mViewPagerAdapter: ViewPagerAdapter

    @SuppressLint("HandlerLeak")
    private var handler: Handler = Handler(Handler.Callback {
        when {
            it.what == MSG_TEXT_CHANGED -> {
                // The message's obj is the Editable from the watcher, so toString reads its text
                // when the message is delivered, not when it was posted.
                resultFragment.setSearchKeyWord(it.obj.toString())
                // Switches to the result page without animation only from page 0; on page 1 only
                // the keyword is updated.
                if (findViewById<CustomViewPager>(R.id.contentViewPager).currentItem == 0) {
                    findViewById<CustomViewPager>(R.id.contentViewPager).setCurrentItem(1, false)
                }
            }
        }
        return@Callback true
    })

    override fun getContentViewId() = R.layout.activity_search

    override fun initInjection() {
        DaggerMainComponent.builder().activityComponent(component).build().inject(this)
        mPresenter.setBaseView(this)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.searchWordText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text means the query was cleared, so the pager returns to the
                // recommendation page and no search is posted.
                if (s == null || s.isEmpty()) {
                    if (findViewById<CustomViewPager>(R.id.contentViewPager).currentItem == 1) {
                        findViewById<CustomViewPager>(R.id.contentViewPager).setCurrentItem(0, false)
                    }
                } else {
                    // Debounce: typing A and then B within 500 ms removes the message for A, so a
                    // single search runs with AB about 500 ms after B.
                    handler.removeMessages(MSG_TEXT_CHANGED)
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_TEXT_CHANGED, s), 500)
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        findViewById<Button>(R.id.deleteButton).setOnClickListener(this)
        findViewById<Button>(R.id.clearButton).setOnClickListener(this)
        mKeyItemAdapter.setOnItemClickListener { _, _, position ->
            if (keyBoardString == null) {
                keyBoardString = StringBuilder()
            }
            // Appends the tapped key and rewrites the whole text, which fires the TextWatcher
            // above and so the debounced search.
            keyBoardString!!.append(mKeyItemAdapter.getItem(position))
            findViewById<TextView>(R.id.searchWordText).text = keyBoardString.toString()
        }
        mKeyItemAdapter.setList(resources.getStringArray(R.array.keyboard_keys_letter).toMutableList())
        findViewById<RecyclerView>(R.id.keyBordRecyclerView).adapter = mKeyItemAdapter

        mViewPagerAdapter = ViewPagerAdapter(supportFragmentManager, listOf(recommendFragment, resultFragment))
        findViewById<CustomViewPager>(R.id.contentViewPager).run {
            // With the two fragments this gives a limit of 1, so both pages stay created while
            // switching.
            offscreenPageLimit = mViewPagerAdapter.count - 1
            adapter = mViewPagerAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<WGVideoHeader>(R.id.header).refresh()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Removes the last character only when there is one, so AB becomes A; setting the text
            // starts a new debounced search.
            R.id.deleteButton -> if (keyBoardString != null && keyBoardString!!.isNotEmpty()) {
                findViewById<TextView>(R.id.searchWordText).text =
                    keyBoardString!!.deleteCharAt(keyBoardString!!.length - 1).toString()
            }
            // Empties the builder; the empty text makes the watcher return the pager to page 0.
            R.id.clearButton -> keyBoardString?.run {
                findViewById<TextView>(R.id.searchWordText).text = clear().toString()
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                // Each key-down is logged with its key code.
                AnkoLogger(SearchActivity::class.java).info {
                    "key pressed, keyCode : " + event.keyCode
                }
                when (event.keyCode) {
                    // When nothing focusable lies below within the focused view's parent, the
                    // event is consumed so focus does not move. Otherwise, or with no focus, it
                    // falls through to normal dispatch.
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (currentFocus != null) (FocusFinder.getInstance().findNextFocus(currentFocus!!.parent as ViewGroup, currentFocus, View.FOCUS_DOWN)
                            ?: return true)
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        // With nothing focused, LEFT puts focus on the keyboard list.
                        if (currentFocus == null) {
                            findViewById<RecyclerView>(R.id.keyBordRecyclerView).requestFocus()
                        } else {
                            val nextFocus = FocusFinder.getInstance().findNextFocus(currentFocus!!.parent as ViewGroup, currentFocus, View.FOCUS_LEFT)
                            // When nothing lies to the left within the focused view's parent,
                            // focus moves to the keyboard; in every case the event still goes on
                            // to normal dispatch.
                            if (nextFocus == null || nextFocus == currentFocus) {
                                findViewById<RecyclerView>(R.id.keyBordRecyclerView).requestFocus()
                            }
                        }

                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
