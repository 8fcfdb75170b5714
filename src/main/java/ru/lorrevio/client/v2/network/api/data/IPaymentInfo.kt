/*
 * Card data for a payment: pan, expiry string and cardholder name.
 */
package ru.lorrevio.client.v2.network.api.data

interface IPaymentInfo {
    val pan: String

    val expired: String

    val cardholderName: String
}
