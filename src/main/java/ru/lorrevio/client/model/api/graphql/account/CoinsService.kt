/*
 * Premium service variant carrying a coin balance as a float.
 */
package ru.lorrevio.client.model.api.graphql.account

data class CoinsService(
    val balance: Float,
) : PremiumService()
