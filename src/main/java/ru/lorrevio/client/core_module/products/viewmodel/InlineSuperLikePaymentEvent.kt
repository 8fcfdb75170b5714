/*
 * Events that the inline super-like view model handles: a user tap, and the results returned from
 * the confirmation screen and the advanced-payment screen.
 */
package ru.lorrevio.client.core_module.products.viewmodel

import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel

sealed class InlineSuperLikePaymentEvent {
    data class SuperLikeClick(val userId: Long, val photoId: Long?, val source: Int) : InlineSuperLikePaymentEvent()

    /**
     * The navigator builds this from a fragment-result bundle.
     */
    data class ConfirmationResult(
        val success: Boolean,
        val issue: IAdvancedPaymentResultViewModel.Issue,
        val amount: Long
    ) : InlineSuperLikePaymentEvent()

    data class AdvancedPaymentResult(
        val result: IAdvancedPaymentResultViewModel.PaymentResult
    ) : InlineSuperLikePaymentEvent()
}
