/*
 * Profile-field change body that sends a non-null user name under the JSON key "userName".
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeNameRequest(
        @SerializedName("userName") val userName: String
) : RetrofitRequestApi6(), ChangeProfileFieldRequest
