/*
 * Gson request body that sends the non-null about-me text under the JSON key "aboutMe".
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeAboutMeRequest(@SerializedName("aboutMe") val aboutMe: String) : RetrofitRequestApi6(),
    ChangeProfileFieldRequest
