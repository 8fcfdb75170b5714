/*
 * A qualifier for the MainCoroutineDispatcher binding. BINARY retention keeps it in class files,
 * but reflection cannot see it at runtime.
 */
package ru.lorrevio.client.v2.injection.module

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class  MainDispatcher
