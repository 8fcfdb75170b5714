/*
 * Promo code details: bonus type, whether applicable, optional VIP days or coins.
 */
package ru.lorrevio.client.v2.network.api.data

interface IAboutCode {

    val promoCode: String

    val bonusType: String

    val canBeApplied: Boolean

    val vipDays: Int?

    val coinsAmount: Int?

}
