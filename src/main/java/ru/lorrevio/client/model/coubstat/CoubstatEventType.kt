/*
 * Lists the values of the event_type field. Gson writes each constant as its @SerializedName
 * string, so SEARCH_ACTIVE goes out as active and SEARCH_GEO as geo, without the search prefix.
 */
package ru.lorrevio.client.model.coubstat

import com.google.gson.annotations.SerializedName

/**
 * Guide value of event_type
 */
enum class CoubstatEventType {
    @SerializedName("open")
    OPEN,
    @SerializedName("active")
    SEARCH_ACTIVE,
    @SerializedName("geo")
    SEARCH_GEO,
    @SerializedName("viewed")
    VIEWED,
    @SerializedName("click")
    CLICK,
    @SerializedName("show")
    SHOW,
    @SerializedName("success")
    SUCCESS,
    /**
     * The compatibility_ values keep their full prefixed name on the wire.
     */
    @SerializedName("compatibility_button_clicked")
    COMPATIBILITY_BUTTON_CLICKED,
    @SerializedName("compatibility_text_loaded")
    COMPATIBILITY_TEXT_LOADED,
    @SerializedName("compatibility_text_error")
    COMPATIBILITY_TEXT_ERROR,
    @SerializedName("compatibility_retry_clicked")
    COMPATIBILITY_RETRY_CLICKED,
    @SerializedName("compatibility_go_to_chat_clicked")
    COMPATIBILITY_GO_TO_CHAT_CLICKED
}
