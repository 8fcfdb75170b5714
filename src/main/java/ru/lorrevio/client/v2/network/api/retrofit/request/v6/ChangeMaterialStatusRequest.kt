/*
 * Profile-field change body that sends a nullable string under the JSON key "materialStatus".
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeMaterialStatusRequest(
    @SerializedName("materialStatus") val materialStatus: String?
) : RetrofitRequestApi6(), ChangeProfileFieldRequest
