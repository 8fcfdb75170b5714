/*
 * Carries one private text string, serialized by Gson under the key text.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class InterestRequest(
        @SerializedName("text")
        private val text: String
): RetrofitRequestApi6()
