/*
 * Asks to feature one photo, given by a Long photoId, under an order with an integer impression
 * count.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales

import com.google.gson.annotations.SerializedName

data class FeaturePhotosRequest(
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("photoId")
    val photoId: Long,
    @SerializedName("impressions")
    val impressions: Int
)
