/*
 * Carries a single user id as a Long under the key withUserId.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class IcebreakerRequest(
    @SerializedName("withUserId")
    val withUserId: Long
) : RetrofitRequestApi6()
