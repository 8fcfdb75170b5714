/*
 * Carries card payment details read from the JSON keys pan, expired and cardholderName, and
 * exposes them unchanged through IPaymentInfo.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.IPaymentInfo

data class PaymentInfo(

        @SerializedName("pan")
        override val pan: String,

        @SerializedName("expired")
        override val expired: String,

        @SerializedName("cardholderName")
        override val cardholderName: String

) : IPaymentInfo
