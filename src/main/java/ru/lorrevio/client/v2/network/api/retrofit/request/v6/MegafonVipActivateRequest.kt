/*
 * Carries one subscription id string; as a plain class, it has no data-class equality.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class MegafonVipActivateRequest(
        @SerializedName("subscriptionId")
        val subscriptionId: String
) : RetrofitRequestApi6()
