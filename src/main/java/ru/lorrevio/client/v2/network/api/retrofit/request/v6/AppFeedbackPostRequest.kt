/*
 * Carries a feedback rating, a topic id and a comment text, each serialized under a key matching
 * its name.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class AppFeedbackPostRequest(
        @SerializedName("rating") val rating: Int,
        @SerializedName("topicId") val topicId: Int,
        @SerializedName("comment") val comment: String
    ) : RetrofitRequestApi6()
