/*
 * Gson request body that sends the home status under the JSON key "homeStatus", and the value may
 * be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeHomeStatusRequest(@SerializedName("homeStatus") val homeStatus: String?) : RetrofitRequestApi6(),
    ChangeProfileFieldRequest
