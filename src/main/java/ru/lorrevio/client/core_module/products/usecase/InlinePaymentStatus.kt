/*
 * Result of one inline payment attempt. NeedsAdvanced carries the order id, service id and amount,
 * and Error carries the sale flow's error type.
 */
package ru.lorrevio.client.core_module.products.usecase

import ru.lorrevio.client.core_module.products.flow.ISaleFlow

sealed class InlinePaymentStatus {
    data object Success : InlinePaymentStatus()
    data object NeedsConfirmation : InlinePaymentStatus()
    data class NeedsAdvanced(val orderId: String, val serviceId: String, val amount: Long) : InlinePaymentStatus()
    data class Error(val error: ISaleFlow.ErrorType) : InlinePaymentStatus()
}
