/*
 * Gson-mapped love story from a version 6 response: id, text and whether it was published
 * anonymously, exposed through ILoveStory.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.ILoveStory

class LoveStoryResponse(
    @SerializedName("id") override val id: Int,
    @SerializedName("anonymouslyPublished") override val anonymouslyPublished: Boolean,
    @SerializedName("text") override val text: String
): RetrofitResponseApi6(), ILoveStory
