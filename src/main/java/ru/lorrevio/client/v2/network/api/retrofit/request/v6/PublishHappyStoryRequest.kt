/*
 * Publishes a story text with a flag telling whether it appears anonymously, both required.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class PublishHappyStoryRequest(
        @SerializedName("text") val text: String,
        @SerializedName("anonymouslyPublished") val anonymouslyPublished: Boolean
) : RetrofitRequestApi6()
