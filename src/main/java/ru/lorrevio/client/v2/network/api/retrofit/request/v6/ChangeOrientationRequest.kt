/*
 * Profile-field change body that sends a nullable orientation string under the JSON key
 * "orientation".
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeOrientationRequest(
    @SerializedName("orientation") val orientation: String?
) : RetrofitRequestApi6(), ChangeProfileFieldRequest
