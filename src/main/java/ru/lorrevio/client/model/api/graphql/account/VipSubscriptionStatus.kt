/*
 * Enumerates VIP subscription states.
 */
package ru.lorrevio.client.model.api.graphql.account

enum class VipSubscriptionStatus {
    ACTIVE, CANCELLED, EXPIRED,
    GRACE_PERIOD, HOLD, PAUSED,
    UNKNOWN;

    /**
     * True for CANCELLED, HOLD and PAUSED, and this drives VipService.hasProblemSubscription.
     */
    fun isBroken() = this == CANCELLED
                     || this == HOLD
                     || this == PAUSED
}
