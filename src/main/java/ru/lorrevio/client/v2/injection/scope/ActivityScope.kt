package ru.lorrevio.client.v2.injection.scope

import javax.inject.Scope

/**
 * Scope of single activity
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
