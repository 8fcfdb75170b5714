/*
 * Sends a list of Long ids; the property usersIds is serialized under the key userIds.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class MuteProfileRequest(
        @SerializedName("userIds")
        val usersIds: List<Long>
) : RetrofitRequestApi6()
