/*
 * Pairs a subscription state with whether it renews automatically, as one value Compose treats as
 * stable.
 */
package ru.lorrevio.client.v3.ui.settings.payments.model

import androidx.compose.runtime.Immutable

@Immutable
data class SubscriptionInfo(
    val state: SubscriptionState,
    val isAutoRenewing: Boolean
)
