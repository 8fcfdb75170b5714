package ru.lorrevio.client.v2.injection.scope

import javax.inject.Scope

/**
 * Scope of child of child fragment
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DeepChildFragmentScope
