package ru.lorrevio.client.v3.extension.delegate

import kotlin.reflect.KProperty

/**
 * Interface to be used for custom delegate classes.
 */
interface DelegateProvider<T> {
    /**
     * Called once per delegated property when it is declared, before any get or set.
     */
    operator fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): T
}
