/*
 * Dagger module that puts the lifecycle provider passed at construction into the graph, where it
 * can bind Rx streams to that lifecycle.
 */
package com.torverio.baselibrary.injection.module

import com.trello.rxlifecycle3.LifecycleProvider
import dagger.Module
import dagger.Provides

@Module
class LifeCycleProviderModule(private val lifecycleProvider: LifecycleProvider<*>) {

    @Provides
    fun provideLifecycleProvider(): LifecycleProvider<*> {
        return lifecycleProvider
    }
}
