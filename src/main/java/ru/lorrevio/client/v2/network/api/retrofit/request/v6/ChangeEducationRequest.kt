/*
 * Gson request body that sends the education value under the JSON key "education", and the value
 * may be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeEducationRequest(@SerializedName("education") val education: String?) : RetrofitRequestApi6(),
    ChangeProfileFieldRequest
