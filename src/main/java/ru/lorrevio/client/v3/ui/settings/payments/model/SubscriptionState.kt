/*
 * Three subscription states: active VIP, canceled subscription, inactive VIP.
 */
package ru.lorrevio.client.v3.ui.settings.payments.model

enum class SubscriptionState {
    STATE_ACTIVE_VIP,
    STATE_SUBSCRIPTION_CANCELED,
    STATE_INACTIVE_VIP
}
