/*
 * Gson fills the topics list from the "topics" JSON array of app feedback topics.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.v6.AppFeedbackTopic

class AppFeedbackTopicListResponse(
        @SerializedName("topics")
        val topics: List<AppFeedbackTopic>
): RetrofitResponseApi6()
