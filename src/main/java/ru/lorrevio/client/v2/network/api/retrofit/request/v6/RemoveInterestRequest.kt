/*
 * Gson request body that carries a single interest id under the key interestId.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class RemoveInterestRequest(
        @SerializedName("interestId")
        private val interestId: Long
): RetrofitRequestApi6()
