/*
 * Carries a single orderId, serialized under the same key.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales

import com.google.gson.annotations.SerializedName

class MakeTopOrderRequest(
    @SerializedName("orderId")
    val orderId: String
)
