/*
 * Enum of notice kinds, which Gson reads from JSON strings.
 */
package ru.lorrevio.client.v2.network.api.data.notice

import com.google.gson.annotations.SerializedName

enum class NoticeType {
    /**
     * Gson maps the JSON value "notification" to POPUP, even though the names differ.
     */
    @SerializedName("notification")
    POPUP,
    @SerializedName("shortcut")
    SHORTCUT
}
