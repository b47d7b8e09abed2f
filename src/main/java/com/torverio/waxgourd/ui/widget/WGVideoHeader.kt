/*
 * A header bar view that inflates the widget_header layout and uses three XML attributes to show
 * or hide the search button, the user icon with expire text, and the more button. Its init step
 * only sets visibility, margins and click listeners. The avatar, expire text and weather come from
 * SessionManager and are filled in only when refresh is called. Clicks on the three buttons open
 * activities, and the expire text opens login or logout depending on the current session.
 */
package com.torverio.waxgourd.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.torverio.baselibrary.utils.ImageLoadUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.ui.activity.LoginActivity
import com.torverio.waxgourd.ui.activity.LogoutActivity
import com.torverio.waxgourd.ui.activity.MineActivity
import com.torverio.waxgourd.ui.activity.SearchActivity
import com.torverio.waxgourd.utils.SessionManager

import kotlinx.android.synthetic.main.widget_header.view.*

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.dimen
import org.jetbrains.anko.info
import org.jetbrains.anko.startActivity

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
class WGVideoHeader @JvmOverloads constructor(context: Context,
                                   attrs: AttributeSet? = null,
                                   defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The header is inflated without attaching it and then added as a child, so the synthetic
        // lookups below (searchBtn, weatherText and so on) resolve against it.
        addView(inflater.inflate(R.layout.widget_header, this, false))
        // The typed array must be recycled after reading, which happens once all three attributes
        // are read.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.WGVideoHeader, defStyleAttr, 0)
        // Styleable index 2: whether the search button is shown
        val hasSearch = array.getBoolean(R.styleable.WGVideoHeader_showSearchBtn, true)
        searchBtn.visibility = if (hasSearch) View.VISIBLE else View.GONE

        // Styleable index 0: whether the user icon and expire text are shown
        val hasUserIcon = array.getBoolean(R.styleable.WGVideoHeader_showIconAndExpire, true)
        // One attribute drives both the icon and the expire text, so they always share the same
        // visibility.
        userIconImg.visibility = if (hasUserIcon) View.VISIBLE else View.GONE
        expireText.visibility = if (hasUserIcon) View.VISIBLE else View.GONE

        // This cast assumes weatherText's parent in the layout is a RelativeLayout; any other
        // parent throws ClassCastException.
        val params = weatherText.layoutParams as RelativeLayout.LayoutParams

        // Styleable index 1: whether the more button is shown
        val hasMoreBtn = array.getBoolean(R.styleable.WGVideoHeader_showMoreBtn, false)
        // The weather text's end margin changes with the more button, so the text sits nearer the
        // edge when the button is absent.
        if (hasMoreBtn) {
            params.marginEnd = context.dimen(R.dimen.qb_px_8)
            moreBtn.visibility = View.VISIBLE
        } else {
            params.marginEnd = context.dimen(R.dimen.qb_px_27)
            moreBtn.visibility = View.GONE
        }

        array.recycle()
        // userIconImg gets no listener, so only these three views reach onClick.
        searchBtn.setOnClickListener(this)
        expireText.setOnClickListener(this)
        moreBtn.setOnClickListener(this)
    }

    fun refresh() {
        // The session section is skipped when the icon and expire text are hidden, but the weather
        // below is still updated.
        if (expireText.visibility == View.VISIBLE) {
            SessionManager.instance.apply {
                if (isLogin) {
                    val resId = if (isVIP) R.drawable.icon_vip else R.drawable.icon_vip_no_expire
                    // This is true when tvUser is null or the avatar is null or blank, and the VIP
                    // or non-VIP drawable is used instead.
                    if (tvUser?.user_avatar.isNullOrBlank()) {
                        userIconImg.setImageResource(resId)
                    } else {
                        // The avatar path is appended to the base from the waxgourd.server system
                        // property, or to the fixed base when that property is unset.
                        ImageLoadUtils.loadCircleImage(userIconImg, "${System.getProperty("waxgourd.server") ?: "http://api.media.example:81/"}${this.tvUser?.user_avatar}")
                    }
                } else {
                    userIconImg.setImageResource(R.drawable.icon_user)
                }
            }

            SessionManager.instance.apply {
                if (isLogin) {
                    if (isVIP) {
                        // If user_vip_time is null, String.format inserts the text "null".
                        expireText.text = String.format(
                                context.getString(R.string.vip_no_expire_time),
                                tvUser?.user_vip_time)
                        expireText.setTextColor(context.resources.getColor(R.color.teal))
                    } else {
                        expireText.text = context.getString(R.string.vip_no_expire)
                        expireText.setTextColor(context.resources.getColor(R.color.white))
                    }
                } else {
                    expireText.text = context.getString(R.string.no_login)
                    expireText.setTextColor(context.resources.getColor(R.color.white))
                }
            }
        }

        // apply runs even when weather is null, so the log prints null and the check below guards
        // the fields; a null value leaves weatherText's visibility as it was.
        SessionManager.instance.weather.apply {
            AnkoLogger(WGVideoHeader::class.java).info(this.toString())
            if (this != null) {
                weatherText.text = String.format(
                        context.getString(R.string.header_weather_str),
                        this.city,
                        this.shortWeather,
                        this.tem)
                weatherText.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Ids that match no branch are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.torverio.waxgourd.R.id.searchBtn -> {
                v.context.startActivity<SearchActivity>()
            }
            com.torverio.waxgourd.R.id.expireText -> {
                if (SessionManager.instance.isLogin) {
                    v.context.startActivity<LogoutActivity>()
                } else {
                    v.context.startActivity<LoginActivity>()
                }
            }
            com.torverio.waxgourd.R.id.moreBtn -> {
                v.context.startActivity<MineActivity>()
            }
        }
    }
}
