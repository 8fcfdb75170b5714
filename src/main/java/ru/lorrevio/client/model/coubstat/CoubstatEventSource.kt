/*
 * Names where an analytics event came from and serializes each constant, via Gson's
 * @SerializedName, to the string for the event_source field. getByScreen turns an
 * ActiveScreenProvider.Screen, or null, into one of these constants, so callers that only hold a
 * screen can fill the field.
 */
package ru.lorrevio.client.model.coubstat

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.navigation.ActiveScreenProvider

/**
 * Guide value of event_source
 */
enum class CoubstatEventSource {
    /** Пустое значение **/
    UNKNOWN,
    @SerializedName("direct")
    DIRECT,
    @SerializedName("events")
    EVENTS,
    @SerializedName("popularity")
    POPULARITY,
    @SerializedName("search")
    SEARCH,
    @SerializedName("search_filters")
    SEARCH_FILTERS,
    @SerializedName("encounters")
    ENCOUNTERS,
    @SerializedName("encounters_filters")
    ENCOUNTERS_FILTERS,
    /** Основной список контактов **/
    @SerializedName("contact_list")
    CONTACTS_LIST,
    @SerializedName("messaging")
    MESSAGING,
    @SerializedName("stream_view")
    STREAM_VIEW,
    @SerializedName("stream_list")
    STREAM_LIST,
    @SerializedName("stream_create")
    STREAM_CREATE,
    @SerializedName("profile")
    PROFILE,
    /**
     * ACCOUNT is written as my_profile. It is also what getByScreen returns for the ACCOUNT
     * screen.
     */
    @SerializedName("my_profile")
    ACCOUNT,
    @SerializedName("profile_settings")
    PROFILE_SETTINGS,
    @SerializedName("settings")
    SETTINGS,
    @SerializedName("up_showcase")
    GET_UP_SHOWCASE,
    @SerializedName("likes_showcase")
    FEATURE_PHOTO_SHOWCASE,
    @SerializedName("gifts_showcase")
    GIFTS_SHOWCASE,
    @SerializedName("vipgift_showcase")
    VIP_GIFT_SHOWCASE,
    @SerializedName("diamonds")
    DIAMONDS,
    @SerializedName("add_announcement")
    ADD_ANNOUNCEMENT,
    @SerializedName("web_app")
    WEB_APP,
    @SerializedName("popup")
    POPUP,
    @SerializedName("shortcut")
    SHORTCUT,
    @SerializedName("notice_actoin")
    NOTICE_ACTION,
    @SerializedName("advertise")
    ADVERTISE,
    @SerializedName("portrait_confirmation")
    PORTRAIT_CONFIRMATION,
    @SerializedName("video_call")
    VIDEO_CALL,
    @SerializedName("voice_call")
    VOICE_CALL,
    @SerializedName("profile_picture")
    PROFILE_PICTURE,
    @SerializedName("activity")
    ACTIVITY;

    companion object {
        fun getByScreen(screen: ActiveScreenProvider.Screen?) : CoubstatEventSource {
            // The when is an expression over a nullable enum with no else branch, so it must list
            // null and every Screen constant. Adding a Screen constant stops compilation until a
            // branch is added here.
            return when (screen) {
                // A null screen and ONBOARDING both give DIRECT, so the two cannot be told apart
                // once sent, and FEED gives UNKNOWN. For example, CHAT gives MESSAGING, which Gson
                // writes as messaging.
                null -> DIRECT
                ActiveScreenProvider.Screen.FEED -> UNKNOWN
                ActiveScreenProvider.Screen.ACCOUNT_EVENTS -> EVENTS
                ActiveScreenProvider.Screen.ACCOUNT -> ACCOUNT
                ActiveScreenProvider.Screen.CONTACTS -> CONTACTS_LIST
                ActiveScreenProvider.Screen.ENCOUNTERS -> ENCOUNTERS
                ActiveScreenProvider.Screen.SEARCH -> SEARCH
                ActiveScreenProvider.Screen.PROFILE -> PROFILE
                ActiveScreenProvider.Screen.CHAT -> MESSAGING
                ActiveScreenProvider.Screen.ONBOARDING -> DIRECT
            }
        }
    }
}
