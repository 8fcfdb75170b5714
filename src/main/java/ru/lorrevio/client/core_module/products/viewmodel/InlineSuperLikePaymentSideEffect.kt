/*
 * Sealed set of five payment-flow outcomes; a when expression over it is exhaustive without an
 * else branch.
 */
package ru.lorrevio.client.core_module.products.viewmodel

sealed class InlineSuperLikePaymentSideEffect {
    data class OpenChat(var userId: Long) : InlineSuperLikePaymentSideEffect()

    /**
     * photoId may be null, while userId is always set.
     */
    data class OpenSuperLikeDialog(
        val userId: Long,
        val photoId: Long?,
    ) : InlineSuperLikePaymentSideEffect()

    /**
     * Carries no data, so one shared instance serves every emission.
     */
    object HandleSuccessfulPayment : InlineSuperLikePaymentSideEffect()

    data class OpenAdvancedPaymentScreen(
        val orderId: String,
        val serviceId: String,
        val amount: Long,
    ) : InlineSuperLikePaymentSideEffect()

    data class HandlePendingPayment(
        val pendingPaymentUrl: String,
    ) : InlineSuperLikePaymentSideEffect()
}
