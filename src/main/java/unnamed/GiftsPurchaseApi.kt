package unnamed

import androidx.lifecycle.LiveData

/**
 * The purchase side of the gifts showcase model: requests for the advanced payment screen, the
 * amount bought when a purchase ends (0 when it failed), and whether a purchase is under way.
 */
interface GiftsPurchaseApi {

    val advancedState: LiveData<PurchaseRequestParams>
    val purchasedAmount: LiveData<Long>
    val purchasing: LiveData<Boolean>

    /** The order, service and amount an advanced payment is asked for, and whether it renews. */
    interface PurchaseRequestParams {
        val orderId: String
        val serviceId: String
        val amount: Long
        val renewable: Boolean
    }
}
