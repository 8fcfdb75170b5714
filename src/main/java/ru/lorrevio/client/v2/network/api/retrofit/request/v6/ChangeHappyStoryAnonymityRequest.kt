/*
 * Gson request body whose property anonymity is written under the JSON key "anonymouslyPublished",
 * and unlike the profile field requests it does not implement ChangeProfileFieldRequest.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeHappyStoryAnonymityRequest(@SerializedName("anonymouslyPublished") val anonymity: Boolean) :
    RetrofitRequestApi6()
