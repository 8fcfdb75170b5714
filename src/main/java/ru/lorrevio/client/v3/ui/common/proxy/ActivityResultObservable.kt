package ru.lorrevio.client.v3.ui.common.proxy

/**
 * A source of activity results that receivers register with and unregister from.
 */
interface ActivityResultObservable {

    fun addActivityResultListener(proxy: ActivityResultProxy)

    fun removeActivityResultListener(proxy: ActivityResultProxy)
}
