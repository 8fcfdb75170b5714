/*
 * Wraps either a subscription service or a payment details object in one sealed type, so callers
 * can hold both kinds in one value and branch on them exhaustively.
 */
package ru.lorrevio.client.v3.ui.settings.payments.model

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.v2.network.api.data.IPaymentDetails
import ru.lorrevio.client.v2.network.api.data.ISubscriptionService

@Immutable
sealed class PaymentArtefact {
    data class Subscription(val subscription: ISubscriptionService) : PaymentArtefact()
    data class Details(val paymentDetails: IPaymentDetails) : PaymentArtefact()
}
