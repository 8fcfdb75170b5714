package ru.lorrevio.client.core_module.products.showcase

/**
 * Model class provides access to the tariff data
 */
interface ITariff {
    /**
     * Tariff type
     */
    val type: Type

    /**
     * Tariff id
     */
    val id: Int

    /**
     * Coins amount
     */
    val coinsAmount: Int

    /**
     * Profit on this tariff
     */
    val profit: Int?

    /**
     * Default flag
     */
    val default: Boolean

    /**
     * Trial period length
     */
    val trial: Int?

    /**
     * Price on the trial period
     */
    val trialPrice: String?

    /**
     * Trial price amount
     */
    val trialCost: Double?

    /**
     * Text about how the payment goes, shown under the buy button
     */
    val paymentFlowDescription: String?

    /**
     * Instant payment
     */
    val instantPayment: IInstantPayment?

    /**
     * Payment
     */
    val payment: IInstantPayment?

    /**
     * Possible tariff types
     */
    enum class Type {
        // Both payment properties stay nullable whatever the type, so callers must null-check
        // either way.
        INSTANT,
        ADVANCED
    }
}
