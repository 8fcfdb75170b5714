/*
 * Holds a feedback topic's id and name as parsed by Gson.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName

class AppFeedbackTopic(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
)
