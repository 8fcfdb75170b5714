/*
 * Dagger qualifier separating this binding from others of the same type.
 */
package ru.lorrevio.client.v2.injection.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
