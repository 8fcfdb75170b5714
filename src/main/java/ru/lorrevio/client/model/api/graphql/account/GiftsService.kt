/*
 * Gift summary premium service; isVipPresent is false unless it is passed explicitly.
 */
package ru.lorrevio.client.model.api.graphql.account

data class GiftsService(
    val total: Int,
    val giftImageUrl: String?,
    val isVipPresent: Boolean = false
) : PremiumService()
