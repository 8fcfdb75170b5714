/*
 * Gson request body that sends the known languages as a nullable list of strings under the JSON
 * key "knownLanguages".
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeKnownLanguagesRequest(@SerializedName("knownLanguages") val knownLanguages: List<String>?) :
    RetrofitRequestApi6(), ChangeProfileFieldRequest
