/*
 * Wraps one photo identifier as the photoId field of a JSON body.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class PhotoRequest(
        @SerializedName("photoId") val photoId: Long
) : RetrofitRequestApi6()
