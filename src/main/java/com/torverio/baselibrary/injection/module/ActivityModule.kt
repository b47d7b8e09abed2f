/*
 * Dagger module that supplies the activity it was constructed with, both as BaseMVPActivity and as
 * Context. Both providers return that same instance.
 */
package com.torverio.baselibrary.injection.module

import android.content.Context
import com.torverio.baselibrary.ui.activity.BaseMVPActivity
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: BaseMVPActivity<*>) {

    @Provides
    fun provideActivity(): BaseMVPActivity<*> {
        return activity
    }

    @Provides
    fun provideContext(): Context {
        return activity
    }

}
