package ru.lorrevio.client.v2.injection.scope

import javax.inject.Scope

/**
 * Scope of fragment, that not the child
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
