package ru.lorrevio.client.v2.network.api.data

/**
 * Url is non-null even when the promo is disabled.
 */
interface IGamePromoInfo {
    fun getEnabled(): Boolean

    fun getUrl(): String
}
