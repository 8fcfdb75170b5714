/*
 * Premium service entry carrying one promo kind.
 */
package ru.lorrevio.client.model.api.graphql.account

data class PromoService(
    val promo: PromoType
) : PremiumService()
