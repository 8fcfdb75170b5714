/*
 * Names the app store a VIP subscription comes from.
 */
package ru.lorrevio.client.model.api.graphql.account

enum class VipSubscriptionType {
    GOOGLE_PLAY,
    APP_GALLERY,
    APP_STORE
}
