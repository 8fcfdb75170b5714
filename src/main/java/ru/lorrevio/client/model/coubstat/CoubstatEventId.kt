/*
 * Names each analytics event as a Kotlin constant and binds it, through Gson's @SerializedName, to
 * the exact string that goes into the event_id field. The strings mix several naming styles:
 * snake_case, hyphenated, and dot-separated paths such as
 * request_permissions.camera.allowed_access. Gson compares the whole string when writing and
 * parsing, so each value must be kept character for character. Constant names do not always echo
 * their strings; for example, GET_UP_SHOWCASE is written as up_showcase and
 * FEATURED_PHOTOS_SHOWCASE as likes_showcase.
 */
package ru.lorrevio.client.model.coubstat

import com.google.gson.annotations.SerializedName

/**
 * Guide value of event_id
 */
enum class CoubstatEventId {
    /** Быстро добавить платеж VIP аккаунта при выборе соответствующей услуги **/
    @SerializedName("vip_showcase")
    VIP_SHOWCASE,
    /** Миг платежей coins **/
    @SerializedName("coins_showcase")
    COINS_SHOWCASE,
    /** Миг платежей GET_UP_SHOWCASE **/
    @SerializedName("up_showcase")
    GET_UP_SHOWCASE,
    /** Миг платежей FEATURED_PHOTO_SHOWCASE **/
    @SerializedName("likes_showcase")
    FEATURED_PHOTOS_SHOWCASE,
    /** Миг платежей GIFTS_SHOWCASE  **/
    @SerializedName("gifts_showcase")
    GIFTS_SHOWCASE,
    /** Миг платежей VIP_GIFT_SHOWCASE **/
    @SerializedName("vipgift_showcase")
    VIP_GIFT_SHOWCASE,
    /** Миг платежей SUPERLIKE_SHOWCASE **/
    @SerializedName("superlike_showcase")
    SUPERLIKE_SHOWCASE,
    /** Заглушка для раздела Подбор с разрешенной геолокацией **/
    @SerializedName("geo_encounters_stub_show")
    GEO_ENCOUNTERS_STUB_SHOW,
    /** Заглушка для раздела Поиск с разрешенной геолокацией **/
    @SerializedName("geo_search_stub_show")
    GEO_SEARCH_STUB_SHOW,
    /** Нажатие на кнопку для открытия настроек в конкретном разделе (подбор) **/
    @SerializedName("geo_encounters_allow_click")
    GEO_ENCOUNTERS_ALLOW_CLICK,
    /** Нажатие на кнопку для открытия настроек в конкретном разделе (поиск) **/
    @SerializedName("geo_search_allow_click")
    GEO_SEARCH_ALLOW_CLICK,
    /** Предоставление пользователем доступа к геолокации (подбор) **/
    @SerializedName("geo_encounters_allow_success")
    GEO_ENCOUNTERS_ALLOW_SUCCESS,
    /** Предоставление пользователем доступа к геолокации (поиск) **/
    @SerializedName("geo_search_allow_success")
    GEO_SEARCH_ALLOW_SUCCESS,
    /** При запросе на системное включение геолокации у юзера уже выключена хотя бы одна геослужба **/
    @SerializedName("geo_settings_block_screen_show")
    GEO_SETTINGS_BLOCK_SCREEN_SHOW,
    /** Нажатие на кнопку redirect ОС системы в настройки (после перехода в информации нет) **/
    @SerializedName("geo_settings_open_click")
    GEO_SETTINGS_OPEN_CLICK,
    /** При запросе на системное включение геолокации у юзера выключен GPS и сеть, подсказка на включение геослужбы **/
    @SerializedName("geo_enable_screen_show")
    GEO_ENABLE_SCREEN_SHOW,
    /** Нажатие на кнопку обратно в приложение после включения геослужбы **/
    @SerializedName("geo_enable_click")
    GEO_ENABLE_CLICK,
    /** Событие открытия chat **/
    @SerializedName("screen_chat_open")
    SCREEN_CHAT_OPEN,
    /** Включить общие push уведоления **/
    @SerializedName("notifications_on")
    NOTIFICATIONS_ON,
    /** Выключить общие push уведоления **/
    @SerializedName("notifications_off")
    NOTIFICATIONS_OFF,
    /** Показ списка юзеров в Поиске **/
    @SerializedName("search_show")
    SEARCH_SHOW,

    /**
     * These values are hyphenated, unlike the underscore values above; the hyphens are part of the
     * string and must not be rewritten as underscores.
     */
    @SerializedName("need-to-enable-msg-push-notifications")
    NEED_TO_ENABLE_MSG_PUSH_NOTIFICATIONS,
    @SerializedName("need-to-enable-like-push-notifications")
    NEED_TO_ENABLE_LIKE_PUSH_NOTIFICATIONS,

    /**
     * The beggar-shown family is a dotted tree: each deeper value appends one segment, so
     * beggar-shown.dislike.feedback.placed extends beggar-shown.dislike.feedback, which extends
     * beggar-shown.dislike. Each level is its own constant with its own full string.
     */
    @SerializedName("beggar-shown")
    BEGGAR_SHOWN,
    @SerializedName("beggar-shown.like")
    BEGGAR_SHOWN_LIKE,
    @SerializedName("beggar-shown.like.grade")
    BEGGAR_SHOWN_LIKE_GRADE,
    @SerializedName("beggar-shown.like.later")
    BEGGAR_SHOWN_LIKE_LATER,
    @SerializedName("beggar-shown.dislike")
    BEGGAR_SHOWN_DISLIKE,
    @SerializedName("beggar-shown.dislike.feedback")
    BEGGAR_SHOWN_DISLIKE_FEEDBACK,
    @SerializedName("beggar-shown.dislike.feedback.placed")
    BEGGAR_SHOWN_DISLIKE_FEEDBACK_PLACED,
    @SerializedName("beggar-shown.dislike.feedback.left")
    BEGGAR_SHOWN_DISLIKE_FEEDBACK_LEFT,

    /**
     * Six values share the mpv_ prefix, and the prefix is part of each string. The three process
     * values (has_started, completed, failed) are separate strings, not one value with a status.
     */
    @SerializedName("mpv_displaying_pass_verification")
    MPV_DISPLAYING_PASS_VERIFICATION,
    @SerializedName("mpv_click_confirm_photo")
    MPV_CLICK_CONFIRM_PHOTO,
    @SerializedName("mpv_click_contact_support")
    MPV_CLICK_CONTACT_SUPPORT,
    @SerializedName("mpv_verification_process_has_started")
    MPV_VERIFICATION_PROCESS_HAS_STARTED,
    @SerializedName("mpv_verification_process_completed")
    MPV_VERIFICATION_PROCESS_COMPLETED,
    @SerializedName("mpv_verification_process_failed")
    MPV_VERIFICATION_PROCESS_FAILED,

    /**
     * Permission values follow a request_permissions.resource.action shape. Camera and microphone
     * have the same five actions, so a camera entry and its microphone twin differ only in the
     * middle segment, e.g. request_permissions.camera.denied_access versus
     * request_permissions.microphone.denied_access.
     */
    @SerializedName("request_permissions.camera.show_windows")
    REQUEST_PERMISSIONS_CAMERA_SHOW_WINDOWS,
    @SerializedName("request_permissions.camera.click_on_settings_button")
    REQUEST_PERMISSIONS_CAMERA_CLICK_ON_SETTINGS_BUTTON,
    @SerializedName("request_permissions.camera.click_on_not_now_button")
    REQUEST_PERMISSIONS_CAMERA_CLICK_ON_NOT_NOW_BUTTON,
    @SerializedName("request_permissions.camera.allowed_access")
    REQUEST_PERMISSIONS_CAMERA_ALLOWED_ACCESS,
    @SerializedName("request_permissions.camera.denied_access")
    REQUEST_PERMISSIONS_CAMERA_DENIED_ACCESS,
    /**
     * Microphone, like camera, ends in show_windows, while the notification group below uses
     * show_window. Each string is matched exactly as written.
     */
    @SerializedName("request_permissions.microphone.show_windows")
    REQUEST_PERMISSIONS_MICROPHONE_SHOW_WINDOWS,
    @SerializedName("request_permissions.microphone.click_on_settings_button")
    REQUEST_PERMISSIONS_MICROPHONE_CLICK_ON_SETTINGS_BUTTON,
    @SerializedName("request_permissions.microphone.click_on_not_now_button")
    REQUEST_PERMISSIONS_MICROPHONE_CLICK_ON_NOT_NOW_BUTTON,
    @SerializedName("request_permissions.microphone.allowed_access")
    REQUEST_PERMISSIONS_MICROPHONE_ALLOWED_ACCESS,
    @SerializedName("request_permissions.microphone.denied_access")
    REQUEST_PERMISSIONS_MICROPHONE_DENIED_ACCESS,
    /**
     * The notification group has its own actions: clicked_enable_button and window_was_closed take
     * the place of the settings and not-now clicks used for camera and microphone.
     */
    @SerializedName("request_permissions.notification.show_window")
    REQUEST_PERMISSIONS_NOTIFICATION_SHOW_WINDOW,
    @SerializedName("request_permissions.notification.clicked_enable_button")
    REQUEST_PERMISSIONS_NOTIFICATION_CLICKED_ENABLE_BUTTON,
    @SerializedName("request_permissions.notification.window_was_closed")
    REQUEST_PERMISSIONS_NOTIFICATION_WINDOW_WAS_CLOSED,
    @SerializedName("request_permissions.notification.allowed_access")
    REQUEST_PERMISSIONS_NOTIFICATION_ALLOWED_ACCESS,
    @SerializedName("request_permissions.notification.denied_access")
    REQUEST_PERMISSIONS_NOTIFICATION_DENIED_ACCESS,
    /**
     * The internal_push values add a fourth segment under notification, giving four-level paths
     * distinct from the three-level notification entries above.
     */
    @SerializedName("request_permissions.notification.internal_push.show")
    REQUEST_PERMISSIONS_NOTIFICATION_INTERNAL_PUSH_SHOW,
    @SerializedName("request_permissions.notification.internal_push.click")
    REQUEST_PERMISSIONS_NOTIFICATION_INTERNAL_PUSH_CLICK,
    @SerializedName("request_permissions.notification.internal_push.allowed_access")
    REQUEST_PERMISSIONS_NOTIFICATION_INTERNAL_PUSH_ALLOWED_ACCESS,
    @SerializedName("request_permissions.notification.internal_push.denied_access")
    REQUEST_PERMISSIONS_NOTIFICATION_INTERNAL_PUSH_DENIED_ACCESS,

    /**
     * The two vs_ values cover closing the showcase and clicking buy.
     */
    @SerializedName("vs_close_showcase")
    VS_CLOSE_SHOWCASE,
    @SerializedName("vs_click_buy")
    VS_CLICK_BUY,

    /**
     * The sc_ group pairs open and close values for the same four reasons:
     * unread_messages_limit_hit, photo_required, vip_or_gift_required and contact_limit_hit. These
     * are followed by three click values.
     */
    @SerializedName("sc_open_unread_messages_limit_hit")
    SC_OPEN_UNREAD_MESSAGES_LIMIT_HIT,
    @SerializedName("sc_open_photo_required")
    SC_OPEN_PHOTO_REQUIRED,
    @SerializedName("sc_open_vip_or_gift_required")
    SC_OPEN_VIP_OR_GIFT_REQUIRED,
    @SerializedName("sc_open_contact_limit_hit")
    SC_OPEN_CONTACT_LIMIT_HIT,
    @SerializedName("sc_close_unread_messages_limit_hit")
    SC_CLOSE_UNREAD_MESSAGES_LIMIT_HIT,
    @SerializedName("sc_close_photo_required")
    SC_CLOSE_PHOTO_REQUIRED,
    @SerializedName("sc_close_vip_or_gift_required")
    SC_CLOSE_VIP_OR_GIFT_REQUIRED,
    @SerializedName("sc_close_contact_limit_hit")
    SC_CLOSE_CONTACT_LIMIT_HIT,
    @SerializedName("sc_click_buy_vip")
    SC_CLICK_BUY_VIP,
    @SerializedName("sc_click_send_superlike")
    SC_CLICK_SEND_SUPERLIKE,
    @SerializedName("sc_click_upload_photo")
    SC_CLICK_UPLOAD_PHOTO,
    /**
     * Unlike most entries, these two end in _events. The compatibility_ values of the event_type
     * enum and every chatmates_ value in the other enum of this package share their stems.
     */
    @SerializedName("compatibility_events")
    COMPATIBILITY_EVENTS,
    @SerializedName("chatmates_events")
    CHATMATES_EVENTS,
    /**
     * Each icebreaker tone change is a separate string, one per tone (friendly, romantic,
     * playful), rather than one value carrying the tone.
     */
    @SerializedName("icebreaker_suggest_clicked")
    ICEBREAKER_SUGGEST_CLICKED,
    @SerializedName("icebreaker_input_clicked")
    ICEBREAKER_INPUT_CLICKED,
    @SerializedName("icebreaker_text_loaded")
    ICEBREAKER_TEXT_LOADED,
    @SerializedName("icebreaker_text_error")
    ICEBREAKER_TEXT_ERROR,
    @SerializedName("icebreaker_retry_clicked")
    ICEBREAKER_RETRY_CLICKED,
    @SerializedName("icebreaker_tone_changed_to_friendly")
    ICEBREAKER_TONE_CHANGED_TO_FRIENDLY,
    @SerializedName("icebreaker_tone_changed_to_romantic")
    ICEBREAKER_TONE_CHANGED_TO_ROMANTIC,
    @SerializedName("icebreaker_tone_changed_to_playful")
    ICEBREAKER_TONE_CHANGED_TO_PLAYFUL,
    @SerializedName("icebreaker_suggestion_selected")
    ICEBREAKER_SUGGESTION_SELECTED,
    @SerializedName("icebreaker_message_sent")
    ICEBREAKER_MESSAGE_SENT,
    /** Экран снятия гео-ограничений: показ и успешное снятие **/
    @SerializedName("geolocation_restrictions")
    GEOLOCATOIN_RESTRICTIONS
}
