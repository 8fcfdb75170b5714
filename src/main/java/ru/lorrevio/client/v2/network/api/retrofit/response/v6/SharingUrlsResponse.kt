/*
 * Wraps the SharingUrl entries returned under the urls key.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

data class SharingUrlsResponse(
    @SerializedName("urls")
    val urls: List<SharingUrl>
): RetrofitResponseApi6()
