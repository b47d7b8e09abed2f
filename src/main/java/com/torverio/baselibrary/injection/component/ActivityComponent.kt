/*
 * Dagger component assembled from ActivityModule and LifeCycleProviderModule. It exposes the
 * activity, a Context and the lifecycle provider, so that dependent components or injected classes
 * can obtain them.
 */
package com.torverio.baselibrary.injection.component

import android.content.Context
import com.torverio.baselibrary.injection.module.ActivityModule
import com.torverio.baselibrary.injection.module.LifeCycleProviderModule
import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import com.trello.rxlifecycle3.LifecycleProvider
import dagger.Component

@Component(modules = arrayOf(ActivityModule::class, LifeCycleProviderModule::class))
interface ActivityComponent {
    fun activity(): BaseMVPActivity<*>
    fun context(): Context
    fun lifeCycleProvider(): LifecycleProvider<*>
}
