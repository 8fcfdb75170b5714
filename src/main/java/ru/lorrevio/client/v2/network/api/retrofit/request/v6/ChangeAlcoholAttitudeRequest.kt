/*
 * Gson request body that sends the alcohol attitude under the JSON key "alcoholAttitude", and the
 * value may be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeAlcoholAttitudeRequest(@SerializedName("alcoholAttitude") val alcoholAttitude: String?) :
    RetrofitRequestApi6(), ChangeProfileFieldRequest
