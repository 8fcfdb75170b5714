package unnamed

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

/**
 * The result of placing a photoline order: besides success and errors, the server may forbid
 * publishing the photo or report that the order is already placed.
 */
interface OrderCallback : Callbacks.PlaceOrderCallback {
    fun onPublishForbidden()

    fun onOrderAlreadyPlaced()
}
