/*
 * Profile-field change body that sends a nullable list of strings under the JSON key "lookFor".
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeLookForRequest(
    @SerializedName("lookFor") val lookFor: List<String>?
) : RetrofitRequestApi6(), ChangeProfileFieldRequest
