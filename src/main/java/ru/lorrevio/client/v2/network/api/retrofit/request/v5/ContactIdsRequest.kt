/*
 * Carries a list of contact ids, serialized under the key contactIds.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5

import com.google.gson.annotations.SerializedName

class ContactIdsRequest (
    @SerializedName("contactIds") val contactIds: List<Long>
)  : RetrofitRequestApi5()
