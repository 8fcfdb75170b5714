/*
 * Carries the payment-form "url", "phone" and "origin" from an API v6 response as
 * IPaymentFormParams. Each of these values may be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.IPaymentFormParams

class VipCardsPaymentForm(
    @SerializedName("url")
    override val url: String?,
    @SerializedName("phone")
    override val phone: String?,
    @SerializedName("origin")
    override val origin: String?
    ) : RetrofitResponseApi6(), IPaymentFormParams
