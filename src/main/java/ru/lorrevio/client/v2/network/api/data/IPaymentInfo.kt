package ru.lorrevio.client.v2.network.api.data

/**
 * Card details as display strings.
 */
interface IPaymentInfo {
    fun getPan(): String

    fun getExpired(): String

    fun getCardholderName(): String
}
