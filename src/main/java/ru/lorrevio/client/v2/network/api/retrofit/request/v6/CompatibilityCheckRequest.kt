/*
 * Request body, a plain class rather than a data class, that sends a Long as "targetId".
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class CompatibilityCheckRequest(
    @SerializedName("targetId") val targetId: Long
) : RetrofitRequestApi6()
