package ru.lorrevio.client.v2.injection.scope

import dagger.MapKey

/**
 * Dagger 2 multibinder key for view models factory
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey
