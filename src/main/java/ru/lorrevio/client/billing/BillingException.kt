package ru.lorrevio.client.billing

class BillingException {

    class UnsupportedSubscriptionException :
        IllegalStateException("User try to use Subscriptions, but device doesn't support")

    /**
     * Carries the same wording as SkuDetailsException; only the words "Purchases" and "Products"
     * tell the two apart in logs.
     */
    class PurchaseDetailsException(sku: String, message: String?) :
        IllegalStateException("Unable to get SkuDetails of Purchases $sku. Message: $message")

    class SkuDetailsException(sku: String, message: String?) :
        IllegalStateException("Unable to get SkuDetails of Products $sku. Message: $message")

    class PurchaseFormCompleteException :
        IllegalStateException("Payment form closed without any result")

    /**
     * The reason and the debug message are passed apart, so the message shows both the kind of
     * failure and any detail text.
     */
    class PlayPurchaseException(reason: String, message: String?) :
        IllegalStateException(
            "Unable to purchase Google Play product because of $reason. Message: $message"
        )

    class SetupException(reason: String, message: String?) :
        IllegalStateException(
            "Unable to setup Google Play Store, because of $reason. Message: $message"
        )

    class GooglePlayConnectionException(useCase: String) :
        IllegalStateException("Google play store disconnected. Case: $useCase")

    class ConsumeInAppException(sku: String, debugMessage: String?) :
        IllegalStateException("Consume InApp order of $sku exception, message: $debugMessage")

    /**
     * This one and the next three carry no message, so only the class name tells them apart.
     */
    class SendToServerException : IllegalStateException()

    class ProvideException : IllegalStateException()

    class AcknowledgeException : IllegalStateException()

    class FinalizeException :
        IllegalStateException()

    /**
     * Starting here, the types describe outcomes of syncing purchases with the server, from having
     * no purchases to sync to the server accepting them without the user getting VIP.
     */
    class SyncPurchasesLostException :
        IllegalStateException("Purchases are null or empty.")

    class SyncWithServerException :
        IllegalStateException("Unable to synchronize purchases with server.")

    class SubscriptionRejectedException
        : IllegalStateException("Some purchases are rejected by server.")

    class InvalidSyncResult
        : IllegalStateException("Purchases accepted by server, but user do not obtain VIP.")

    class InvalidSyncException :
        IllegalStateException(
            "Failed to synchronize subscriptions with server and Google Play. User already has VIP."
        )
}
