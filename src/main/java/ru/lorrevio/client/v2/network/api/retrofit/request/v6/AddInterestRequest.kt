/*
 * Carries a single interest id, serialized under the key interestId.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class AddInterestRequest(
    @SerializedName("interestId") private val interestId: Long
) : RetrofitRequestApi6()
