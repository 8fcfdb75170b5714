/*
 * Holds four values that Gson writes as a request body, each under the JSON key given in its
 * annotation.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales

import com.google.gson.annotations.SerializedName

class PhotolineRequest(
        @SerializedName("orderId") val orderId: String,
        @SerializedName("photoId") val photoId: Long,
        @SerializedName("text") val text: String,
        @SerializedName("photos") val photos: Int
)
