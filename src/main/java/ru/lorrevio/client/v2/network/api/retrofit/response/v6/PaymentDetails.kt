/*
 * Immutable payment record exposed through IPaymentDetails; being a data class, it gets equals,
 * hashCode and copy over all seven fields.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.IPaymentDetails

data class PaymentDetails(
    @SerializedName("id") override val id: Long,
    @SerializedName("aggregatorId") override val aggregatorId: Int,
    @SerializedName("externalId") override val externalId: String,
    @SerializedName("userId") override val userId: Long,
    @SerializedName("paymentType") override val paymentType: String,
    @SerializedName("created") override val created: String,
    @SerializedName("info") override val info: PaymentInfo?
) : IPaymentDetails
