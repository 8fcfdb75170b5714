package ru.lorrevio.client.v2.injection.scope

import javax.inject.Scope

/**
 * Scope of fragment, that is child of other fragment
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChildFragmentScope
