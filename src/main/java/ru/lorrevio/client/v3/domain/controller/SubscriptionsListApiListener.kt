/*
 * Receives a subscriptions list reply and hands its VIP subscriptions, or null for an empty body,
 * to a callback held in a Lazy; unresolvable errors go to that same callback.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.ISubscriptionService
import ru.lorrevio.client.v2.network.api.data.ISubscriptionsList

class SubscriptionsListApiListener protected constructor() :
    BaseController.ControllerApiResponse<ISubscriptionsList>(null, null) {

    /**
     * Must be assigned before any response or error arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lazyCallback: Lazy<Callbacks.ObjectCallback<List<ISubscriptionService>?>?>

    override fun processError(processErrorInfo: ProcessErrorInfo) {
        if (!isErrorResolvable) {
            return (lazyCallback.value)?.onError(processErrorInfo) ?: Unit
        }
    }

    val callback: Callbacks.ObjectCallback<List<ISubscriptionService>?>?
        get() = lazyCallback.value

    override fun handleResponse(responseData: ISubscriptionsList?) {
        return (lazyCallback.value)?.onObjectLoaded(responseData?.vipSubscriptions) ?: Unit
    }
}
