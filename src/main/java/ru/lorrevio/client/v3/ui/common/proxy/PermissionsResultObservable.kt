package ru.lorrevio.client.v3.ui.common.proxy

/**
 * A source of permission results that receivers register with and unregister from.
 */
interface PermissionsResultObservable {

    fun addPermissionsResultListener(proxy: PermissionsResultProxy)

    fun removePermissionsResultListener(proxy: PermissionsResultProxy)
}
