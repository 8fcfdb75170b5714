/*
 * Dagger qualifier that tells apart bindings sharing the same type.
 */
package ru.lorrevio.client.v2.injection.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppScope
