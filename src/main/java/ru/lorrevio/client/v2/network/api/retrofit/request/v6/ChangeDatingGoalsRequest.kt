/*
 * Gson request body that sends the dating goals as a nullable list of strings under the JSON key
 * "datingGoals".
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeDatingGoalsRequest(
    @SerializedName("datingGoals") val datingGoals: List<String>?
) : RetrofitRequestApi6(), ChangeProfileFieldRequest
