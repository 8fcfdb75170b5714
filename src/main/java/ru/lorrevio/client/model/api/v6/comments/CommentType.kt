package ru.lorrevio.client.model.api.v6.comments

import com.google.gson.annotations.SerializedName as JsonName

/**
 * [IComment.type]
 */
enum class CommentType {
    /**
     * Values map to the JSON strings "text", "sticker" and "gift".
     */
    @JsonName("text")
    TEXT,

    @JsonName("sticker")
    STICKER,

    @JsonName("gift")
    GIFT
}
