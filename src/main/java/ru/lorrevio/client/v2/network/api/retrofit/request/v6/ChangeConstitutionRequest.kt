/*
 * Gson request body that sends the constitution value under the JSON key "constitution", and the
 * value may be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeConstitutionRequest(@SerializedName("constitution") val constitution: String?) : RetrofitRequestApi6(),
    ChangeProfileFieldRequest
