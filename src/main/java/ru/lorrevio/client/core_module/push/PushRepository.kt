/*
 * Refreshes the push token, reporting through a callback, and sends any pending token.
 */
package ru.lorrevio.client.core_module.push

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

interface PushRepository {

    fun refreshPushToken(callback: Callbacks.ApiSuccessCallback)
    fun sendPendingPushToken()
}
