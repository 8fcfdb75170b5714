package ru.lorrevio.client.model.api.graphql.account

data class VipService(
    /**
     * True if user has has active Vip
     */
    var hasVip: Boolean,
    val problemSubscription: VipSubscriptionInfo?,
) : PremiumService() {

    /**
     * False when there is no problem subscription or its status is null; true only for CANCELLED,
     * HOLD or PAUSED.
     */
    val hasProblemSubscription = problemSubscription?.status?.isBroken() == true

}
