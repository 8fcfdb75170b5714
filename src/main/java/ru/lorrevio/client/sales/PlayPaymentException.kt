/*
 * Groups the exceptions of the Google Play payment flow as IllegalStateException subclasses nested
 * in one holder class, which has no members of its own. Most messages include the product id
 * and/or the service so a log line points to the failing purchase. The Disconnected variants
 * differ only by the payment stage named in their message.
 */
package ru.lorrevio.client.sales

@Suppress("FunctionName")
class PlayPaymentException {

    /**
     * Возникает если внутри покупки произошла ошибка
     * */
    class MarketPaymentError(skuId: String, service: String) :
        IllegalStateException("Error while purchasing '$skuId' for service '$service'")

    /**
     * Raised when the store details of the product being bought cannot be loaded.
     */
    class ProductDetailsUnavailable(skuId: String, service: String) :
        IllegalStateException("Unable to load details of product '$skuId' for service '$service'")

    /**
     * The message names both the product and the service so that an already-owned conflict can be
     * traced.
     */
    class ItemAlreadyOwned(skuId: String, service: String) :
        IllegalStateException("Can't purchase '$skuId' because already owned. Service: '$service'")

    /**
     * This Disconnected type and the ones below differ only by the stage in their message: paying,
     * finalizing, syncing, preparing or providing.
     */
    class DisconnectedWhilePaying(service: String) :
        IllegalStateException("Disconnected while purchasing for service '$service'")

    class DisconnectedWhileFinalizing(service: String) :
        IllegalStateException("Disconnected while finalizing for service '$service'")

    class DisconnectedWhileSync(service: String) :
        IllegalStateException("Disconnected while synchronize for service '$service'")

    class DisconnectedWhilePreparing(service: String) :
        IllegalStateException("Disconnected while preparing for service '$service'")

    /**
     * This is the only Disconnected variant that also records the sku.
     */
    class DisconnectedWhileProviding(sku: String, service: String) :
        IllegalStateException("Disconnected while providing service for sku $sku of service $service")

    /**
     * No parameters and no message are given, so a pending purchase can only be told apart by its
     * type.
     */
    class PendingPurchase :
        IllegalStateException()

    class PaymentError(sku: String, service: String) :
        IllegalStateException("Error while pay for sku '$sku' for service '$service'")

    /**
     * Произошла неизвестная ошибка из Google Play.
     * */
    class UnknownMarketError(service: String) :
        IllegalStateException("Unknown error from Google Play for payment of service '$service'")

    /**
     * Покупка пришла дублированной (для Renewable только)
     * */
    class DuplicatedRenewablePurchase(service: String) :
        IllegalStateException("User started duplicated Subscription for service '$service'")

    /**
     * Произошла ошибка компенсации Покупки
     * */
    class CompensateError(skuId: String, service: String) :
        IllegalStateException("Can't compensate purchase '$skuId' for service'$service'")

    /**
     * Internal, so this type is visible only inside its module. Unlike BillingUnavailable below,
     * it carries no service name.
     */
    internal class PurchaseBillingUnavailable :
        IllegalStateException("Billing Purchase Unavailable")

    // CONSUME & FINALIZE

    class ConsumeSynchronizedException(service: String) :
        IllegalStateException("Purchase consume exception for service '$service'")

    /**
     * Возникает во время финализации покупки
     * */
    class FinalizeError(skuId: String, service: String) :
        IllegalStateException("Can't finalize purchase of '$skuId' for service'$service'")

    /**
     * Raised when details of the inventory cannot be loaded; only the service is recorded.
     */
    class InventoryDetailsUnavailable(service: String) :
        IllegalStateException("Unable to load Inventory details for service '$service'")

    /**
     * The message names the billing version and the service.
     */
    class BillingUnavailable(service: String) :
        IllegalStateException("Billing V3 Unavailable for service '$service'")
}
