/*
 * Lets the user change three two-way settings stored through PreferencesUtils: hardware or
 * software decoding, system or ijk player, and whether to start on boot. It also shows the cache
 * size, the app version and the device name. Each setting is a pair of check boxes that the code
 * keeps exclusive. initView reads the stored value and checks one box of each pair, and onClick
 * writes the new value and then sets both boxes. Update checks go through the presenter when data
 * loads and when versionText is tapped, and the result comes back through onGetVersionInfo.
 */
package com.torverio.waxgourd.ui.fragment

import android.os.Build
import android.view.View
import com.torverio.baselibrary.ui.fragment.BaseMVPFragment
import com.torverio.baselibrary.utils.DataCleanManager
import com.torverio.baselibrary.utils.MiscUtils
import com.torverio.baselibrary.utils.PreferencesUtils
import com.torverio.waxgourd.R
import com.torverio.waxgourd.data.bean.SysConfVersion
import com.torverio.waxgourd.ui.activity.UpgradeActivity
import com.torverio.waxgourd.ui.presenter.SettingPresenter
import com.torverio.waxgourd.ui.presenter.view.SettingView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_setting.*
import org.jetbrains.anko.startActivity

class SettingFragment @Inject constructor() : BaseMVPFragment<SettingPresenter>(),
        SettingView, View.OnClickListener {
    companion object {
        /**
         * Boolean key; when nothing is stored, initView reads it as true, so hardware decoding is
         * the first-run choice.
         */
        const val KEY_IF_USE_HARDWARE_DECODE = "isUseHardDecode"
        /**
         * 0 表示使用的是系统播放器，1 表示使用的是ijk播放器。
         */
        const val KEY_PLAYER_TYPE = "playerType"
        /**
         * Boolean key read without an explicit default, so a missing entry gives whatever
         * PreferencesUtils returns.
         */
        const val KEY_IF_START_WHEN_BOOT = "isStartWhenBoot"
    }
    override fun getContentViewId(): Int = R.layout.fragment_setting

    override fun initView(view: View) {
        super.initView(view)
        // Registers this fragment as the presenter's view so that checkUpdate results can reach
        // onGetVersionInfo.
        mPresenter.baseView = this
        if (PreferencesUtils.getBoolean(requireContext(), KEY_IF_USE_HARDWARE_DECODE, true)) {
            decodeByHWCheckBox.isChecked = true
            decodeBySWCheckBox.isChecked = false
        } else {
            decodeBySWCheckBox.isChecked = true
            decodeByHWCheckBox.isChecked = false
        }

        // Nothing stored reads as 1, which selects ijk. A stored value other than 0 or 1 matches
        // no branch, so both boxes keep their layout state.
        when (PreferencesUtils.getInt(requireContext(), KEY_PLAYER_TYPE, 1)) {
            0 -> {
                sysPlayerCheckBox.isChecked = true
                ijkPlayerCheckBox.isChecked = false
            }
            1 -> {
                sysPlayerCheckBox.isChecked = false
                ijkPlayerCheckBox.isChecked = true
            }
        }

        // A false reading selects notBootWhenStartCheckBox.
        if (PreferencesUtils.getBoolean(requireContext(), KEY_IF_START_WHEN_BOOT)) {
            bootWhenStartCheckBox.isChecked = true
            notBootWhenStartCheckBox.isChecked = false
        } else {
            notBootWhenStartCheckBox.isChecked = true
            bootWhenStartCheckBox.isChecked = false
        }

        // cache_size is a format string, and the total from DataCleanManager fills its
        // placeholder.
        cacheSizeText.text = String.format(getString(R.string.cache_size)
                , DataCleanManager.getTotalCacheSize(requireContext()))

        versionText.text = MiscUtils.getAppVersion(requireContext())
        codeNumText.text = Build.DEVICE

        // All eight views share the single onClick below, which dispatches on the view id.
        decodeByHWCheckBox.setOnClickListener(this)
        decodeBySWCheckBox.setOnClickListener(this)
        sysPlayerCheckBox.setOnClickListener(this)
        ijkPlayerCheckBox.setOnClickListener(this)
        bootWhenStartCheckBox.setOnClickListener(this)
        notBootWhenStartCheckBox.setOnClickListener(this)
        cacheSizeText.setOnClickListener(this)
        versionText.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        mPresenter.checkUpdate()
    }

    /**
     * A CheckBox toggles itself before its listener runs, so tapping an already checked box
     * unchecks it. Each branch therefore sets both boxes explicitly after saving, so exactly one
     * box in each pair stays checked.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.decodeByHWCheckBox -> {
                PreferencesUtils.putBoolean(requireContext(), KEY_IF_USE_HARDWARE_DECODE, true)
                decodeByHWCheckBox.isChecked = true
                decodeBySWCheckBox.isChecked = false
            }
            R.id.decodeBySWCheckBox -> {
                PreferencesUtils.putBoolean(requireContext(), KEY_IF_USE_HARDWARE_DECODE, false)
                decodeBySWCheckBox.isChecked = true
                decodeByHWCheckBox.isChecked = false
            }

            R.id.sysPlayerCheckBox -> {
                PreferencesUtils.putInt(requireContext(), KEY_PLAYER_TYPE, 0)
                sysPlayerCheckBox.isChecked = true
                ijkPlayerCheckBox.isChecked = false
            }

            R.id.ijkPlayerCheckBox -> {
                PreferencesUtils.putInt(requireContext(), KEY_PLAYER_TYPE, 1)
                sysPlayerCheckBox.isChecked = false
                ijkPlayerCheckBox.isChecked = true
            }

            R.id.bootWhenStartCheckBox -> {
                PreferencesUtils.putBoolean(requireContext(), KEY_IF_START_WHEN_BOOT, true)
                bootWhenStartCheckBox.isChecked = true
                notBootWhenStartCheckBox.isChecked = false
            }

            R.id.notBootWhenStartCheckBox -> {
                PreferencesUtils.putBoolean(requireContext(), KEY_IF_START_WHEN_BOOT, false)
                notBootWhenStartCheckBox.isChecked = true
                bootWhenStartCheckBox.isChecked = false
            }

            R.id.versionText -> {
                // Hides the notice first, so it shows again only if this new check returns null.
                lastVersionText.visibility = View.GONE
                mPresenter.checkUpdate()
            }

            R.id.cacheSizeText -> {
                // Recomputes after clearing so the label shows the size that remains, not the old
                // total.
                DataCleanManager.clearAllCache(requireContext())
                cacheSizeText.text = String.format(getString(R.string.cache_size)
                        , DataCleanManager.getTotalCacheSize(requireContext()))
            }
        }
    }

    /**
     * A null result shows lastVersionText. A non-null result opens UpgradeActivity, passing four
     * fields as string-keyed extras. context?. skips the launch if the fragment is no longer
     * attached.
     */
    override fun onGetVersionInfo(versionInfo: SysConfVersion?) {
        if (versionInfo == null) {
            lastVersionText.visibility = View.VISIBLE
        } else {
            context?.startActivity<UpgradeActivity>(
                    "versionName" to versionInfo.version,
                    "versionInfo" to versionInfo.up_info,
                    "downLoadUrl" to versionInfo.up_url,
                    "publishTime" to versionInfo.up_time)
        }
    }
}
