/*
 * Request body that pairs a user id with a photo id, sent as "userId" and "photoId".
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class ContactRequestConsiderRequest(
        @SerializedName("userId") val userId: Long,
        @SerializedName("photoId") val photoId: Long
): RetrofitRequestApi6()
