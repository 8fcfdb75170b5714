/*
 * Gson maps the four hyphenated JSON names to these constants, and an unrecognised name
 * deserializes to null.
 */
package ru.lorrevio.client.v2.network.api.data.notice

import com.google.gson.annotations.SerializedName

enum class ActionButtonType {

    @SerializedName("primary-btn")
    PRIMARY_BTN,

    @SerializedName("secondary-btn")
    SECONDARY_BTN,

    @SerializedName("primary-link")
    PRIMARY_LINK,

    @SerializedName("secondary-link")
    SECONDARY_LINK,

}
