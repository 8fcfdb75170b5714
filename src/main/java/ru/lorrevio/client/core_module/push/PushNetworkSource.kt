/*
 * Sends or deletes a push token, and each call takes an ApiSuccessCallback to receive the result.
 */
package ru.lorrevio.client.core_module.push

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

interface PushNetworkSource {

    fun sendPushToken(token: String, callback: Callbacks.ApiSuccessCallback)

    fun deletePushToken(token: String, callback: Callbacks.ApiSuccessCallback)
}
