/*
 * Declares a Dagger component that performs field injection into the app's activities and
 * fragments. It lists ActivityComponent as a dependency, so the bindings that component exposes
 * are usable here, and it uses DataServiceModule to bind service interfaces to their
 * implementations. Each inject overload takes one concrete screen type, and Dagger generates a
 * members injector for each overload. Because the component carries CommonScope, objects bound in
 * that scope are shared within one built component instance.
 */
package com.torverio.waxgourd.injection.component

import com.torverio.baselibrary.injection.CommonScope
import com.torverio.baselibrary.injection.component.ActivityComponent
import com.torverio.waxgourd.injection.module.DataServiceModule
import com.torverio.waxgourd.ui.activity.DownloadTipActivity
import com.torverio.waxgourd.ui.activity.HistoryManageActivity
import com.torverio.waxgourd.ui.activity.LoginActivity
import com.torverio.waxgourd.ui.activity.MainActivity
import com.torverio.waxgourd.ui.activity.MineActivity
import com.torverio.waxgourd.ui.activity.ReportProblemsActivity
import com.torverio.waxgourd.ui.activity.SearchActivity
import com.torverio.waxgourd.ui.activity.SplashActivity
import com.torverio.waxgourd.ui.activity.UpgradeActivity
import com.torverio.waxgourd.ui.activity.VodDetailActivity
import com.torverio.waxgourd.ui.activity.VodFilterActivity
import com.torverio.waxgourd.ui.fragment.CategoryFragment
import com.torverio.waxgourd.ui.fragment.MineFavFragment
import com.torverio.waxgourd.ui.fragment.MineHistoryFragment
import com.torverio.waxgourd.ui.fragment.RankFragment
import com.torverio.waxgourd.ui.fragment.RecommendFragment
import com.torverio.waxgourd.ui.fragment.SearchByLetterFragment
import com.torverio.waxgourd.ui.fragment.SearchRecommendFragment
import com.torverio.waxgourd.ui.fragment.VersionNewFragment
import com.torverio.waxgourd.ui.fragment.VersionUpgradingFragment

import dagger.Component

@CommonScope
@Component(dependencies = [ActivityComponent::class], modules = [DataServiceModule::class])
interface MainComponent {
    /**
     * Overloads are picked by the argument's compile-time type, so passing a subclass injects only
     * the fields of the listed class; a new screen needs its own overload here.
     */
    fun inject(activity: MainActivity)
    fun inject(activity: VodDetailActivity)
    fun inject(activity: SearchActivity)
    fun inject(activity: MineActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: DownloadTipActivity)
    fun inject(activity: HistoryManageActivity)
    fun inject(activity: VodFilterActivity)
    fun inject(activity: ReportProblemsActivity)

    fun inject(fragment: MineHistoryFragment)
    fun inject(fragment: MineFavFragment)
    fun inject(fragment: CategoryFragment)
    fun inject(fragment: RecommendFragment)
    fun inject(fragment: SearchRecommendFragment)
    fun inject(fragment: SearchByLetterFragment)
    fun inject(fragment: RankFragment)

    /**
     * The splash and upgrade screens and the version fragments use this same component, so they
     * share its scope and its DataServiceModule bindings.
     */
    fun inject(activity: SplashActivity)
    fun inject(activity: UpgradeActivity)
    fun inject(fragment: VersionNewFragment)
    fun inject(fragment: VersionUpgradingFragment)
}
