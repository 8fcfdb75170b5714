/*
 * Pairs a ContentIdentity with a sharing method string under the keys contentIdentity and
 * sharingMethod.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class HitSharedRequest(
        @SerializedName("contentIdentity")
        val contentIdentity: ContentIdentity,
        @SerializedName("sharingMethod")
        val sharingMethod: String

): RetrofitRequestApi6()
