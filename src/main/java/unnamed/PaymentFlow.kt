package unnamed

import ru.lorrevio.client.v3.mvp.common.model.EventLiveData

/**
 * A sale screen's model that can send the user to the advanced payment screen: each request names
 * the order, the service, the amount and whether the purchase renews.
 */
interface PaymentFlow {

    val advancedPaymentRequests: EventLiveData<out PaymentRequest>

    interface PaymentRequest {
        val orderId: String
        val serviceId: String
        val amount: Long
        var renewable: Boolean
    }

    /** The name some screens give to a [PaymentRequest]. */
    interface Info : PaymentRequest
}
