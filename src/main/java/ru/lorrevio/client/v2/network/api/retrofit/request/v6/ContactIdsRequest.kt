/*
 * Request body that sends a list of Long contact ids under the JSON key "contactsIds".
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ContactIdsRequest(
        @SerializedName("contactsIds") private val contactsIds: List<Long>
): RetrofitRequestApi6()
