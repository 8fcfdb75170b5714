/*
 * Gson maps the comment type strings to these constants, and an unknown string becomes null.
 */
package ru.lorrevio.client.model.api.v6.comments

import com.google.gson.annotations.SerializedName

/**
 * [IComment.type]
 */
enum class CommentType {
    @SerializedName("text")
    TEXT,

    @SerializedName("sticker")
    STICKER,

    @SerializedName("gift")
    GIFT
}
