/*
 * Request body that lists photo ids, serialized under photoIds.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class SendPhotosToSupportRequest(
    @SerializedName("photoIds")
    val photoIds: List<Long>
) : RetrofitRequestApi6()
