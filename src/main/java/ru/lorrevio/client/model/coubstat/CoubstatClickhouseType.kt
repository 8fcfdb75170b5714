/*
 * Lists the allowed string values for one analytics field as a Kotlin enum, so callers pick a
 * constant instead of typing a raw string. Gson reads each @SerializedName and writes that
 * lowercase string in place of the constant name, and maps the same string back to the constant
 * when parsing.
 */
package ru.lorrevio.client.model.coubstat

import com.google.gson.annotations.SerializedName

/**
 * Each wire value is the constant name in lowercase, all under the chatmates_ stem. The
 * annotation, not the constant name, decides what is sent, so renaming a constant leaves the JSON
 * unchanged while editing a string changes it.
 */
enum class CoubstatClickhouseType {
    /**
     * chatmates_long_tap and chatmates_long_tap_favorite are distinct strings; Gson matches the
     * whole string, so a longer value is never read as its shorter prefix.
     */
    @SerializedName("chatmates_long_tap")
    CHATMATES_LONG_TAP,
    @SerializedName("chatmates_swipe_favorite")
    CHATMATES_SWIPE_FAVORITE,
    @SerializedName("chatmates_swipe_favorite_out")
    CHATMATES_SWIPE_FAVORITE_OUT,
    @SerializedName("chatmates_swipe_delete")
    CHATMATES_SWIPE_DELETE,
    @SerializedName("chatmates_swipe_unblock")
    CHATMATES_SWIPE_UNBLOCK,
    @SerializedName("chatmates_long_tap_favorite")
    CHATMATES_LONG_TAP_FAVORITE,
    @SerializedName("chatmates_long_tap_notifications_on")
    CHATMATES_LONG_TAP_NOTIFICATIONS_ON,
    @SerializedName("chatmates_long_tap_notifications_off")
    CHATMATES_LONG_TAP_NOTIFICATIONS_OFF,
    @SerializedName("chatmates_long_tap_mark_as_read")
    CHATMATES_LONG_TAP_MARK_AS_READ,
    @SerializedName("chatmates_long_tap_mark_as_unread")
    CHATMATES_LONG_TAP_MARK_AS_UNREAD,
    @SerializedName("chatmates_long_tap_block")
    CHATMATES_LONG_TAP_BLOCK,
    @SerializedName("chatmates_long_tap_block_and_complain")
    CHATMATES_LONG_TAP_BLOCK_AND_COMPLAIN,
    @SerializedName("chatmates_long_tap_complain")
    CHATMATES_LONG_TAP_COMPLAIN,
    @SerializedName("chatmates_long_tap_delete")
    CHATMATES_LONG_TAP_DELETE,
    @SerializedName("chatmates_check_box_delete")
    CHATMATES_CHECK_BOX_DELETE,
    @SerializedName("chatmates_check_box_mark_as_read")
    CHATMATES_CHECK_BOX_MARK_AS_READ,
    @SerializedName("chatmates_check_box_mark_as_read_all")
    CHATMATES_CHECK_BOX_MARK_AS_READ_ALL,
    @SerializedName("chatmates_filters_favorites")
    CHATMATES_FILTERS_FAVORITES,
    @SerializedName("chatmates_filters_unread")
    CHATMATES_FILTERS_UNREAD,
    @SerializedName("chatmates_filters_delete")
    CHATMATES_FILTERS_DELETE,
    @SerializedName("chatmates_filters_superlike")
    CHATMATES_FILTERS_SUPERLIKE,
    @SerializedName("chatmates_filters_chat_request")
    CHATMATES_FILTERS_CHAT_REQUEST,
    @SerializedName("chatmates_filters_online")
    CHATMATES_FILTERS_ONLINE,
    @SerializedName("chatmates_matches_open_chat")
    CHATMATES_MATCHES_OPEN_CHAT,
    @SerializedName("chatmates_open_chat")
    CHATMATES_OPEN_CHAT,
}
