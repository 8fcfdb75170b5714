package ru.lorrevio.client.v2.injection.scope

import javax.inject.Scope

/**
 * Scope, shared between activity, and some fragment
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ProprietaryScope
