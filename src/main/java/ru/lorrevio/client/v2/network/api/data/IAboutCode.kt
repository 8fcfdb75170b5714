package ru.lorrevio.client.v2.network.api.data

/**
 * Only one of vip days or coins is expected to be present.
 */
interface IAboutCode {

    fun getPromoCode(): String

    fun getBonusType(): String

    fun getCanBeApplied(): Boolean

    fun getVipDays(): Int?

    fun getCoinsAmount(): Int?

}
