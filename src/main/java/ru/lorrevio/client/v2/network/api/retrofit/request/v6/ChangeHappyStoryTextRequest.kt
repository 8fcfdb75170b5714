package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

/**
 * The new text of a happy story, under the same key the story is published with.
 */
data class ChangeHappyStoryTextRequest(@SerializedName("text") val text: String) :
    RetrofitRequestApi6()
