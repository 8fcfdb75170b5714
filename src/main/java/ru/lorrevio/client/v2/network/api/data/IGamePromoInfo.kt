/*
 * Game promo settings: an enabled flag and a non-null url string.
 */
package ru.lorrevio.client.v2.network.api.data

interface IGamePromoInfo {
    val enabled: Boolean

    val url: String
}
