package ru.lorrevio.client.data.sale

/**
 * Interface to unified access to the mobile vip data
 */
interface IMobileVipActivationState {
    /**
     * Marks that the VIP activation offer was shown
     */
    fun suggestAuth()

    /**
     * Subscription code saved for activation; empty when there is none
     */
    val subscriptionCode: String

    /**
     * Provider id
     */
    val providerId: String

    /**
     * Provider
     */
    val provider: Provider

    /**
     * Possible providers enum
     */
    enum class Provider(val id: String) {
        /**
         * Nothing here maps an id string back to a Provider; NONE carries the id "none".
         */
        NONE("none"),
        MEGAFON("megafon"),
        BEELINE("beeline")
    }
}
