/*
 * Declares a javax.inject scope annotation, retained at runtime, for marking Dagger-scoped
 * bindings.
 */
package com.torverio.baselibrary.injection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class CommonScope
