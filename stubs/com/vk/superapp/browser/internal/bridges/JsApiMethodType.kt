// Stand-in for VK's JsApiMethodType (the VK Bridge methods a mini app calls in VK's superapp browser;
// no registry serves it): the methods this project names.
package com.vk.superapp.browser.internal.bridges

enum class JsApiMethodType {
    ALLOW_NOTIFICATIONS,
    AUTH_BY_EXCHANGE_TOKEN,
    CHECK_ALLOWED_SCOPES,
    CHECK_BANNER_AD,
    CHECK_NATIVE_ADS,
    CONVERSION_HIT,
    CREATE_HASH,
    CUSTOM_MESSAGE,
    DENY_NOTIFICATIONS,
    FLASH_GET_INFO,
    FLASH_SET_LEVEL,
    GET_ADS,
    GET_AUTH_TOKEN,
    GET_COMMUNITY_AUTH_TOKEN,
    GET_COMMUNITY_TOKEN,
    GET_EMAIL,
    GET_GEODATA,
    GET_GROUP_INFO,
    GET_PHONE_NUMBER,
    GET_SILENT_TOKEN,
    GET_USER_INFO,
    HIDE_BANNER_AD,
    IN_APP_PURCHASE,
    JOIN_GROUP,
    OPEN_CODE_READER,
    OPEN_CONTACTS,
    RETARGETING_PIXEL,
    SET_LOCATION,
    SHOW_ACTION_MENU,
    SHOW_BANNER_AD,
    SHOW_COMMUNITY_WIDGET_PREVIEW_BOX,
    SHOW_NATIVE_ADS,
    STORAGE_GET,
    STORAGE_GET_KEYS,
    STORAGE_SET,
    VMOJI_UPLOAD_PHOTO;

    /** The name the mini app calls the method by: "VKWebApp" and the constant in camel case, as EventNames does. */
    fun methodName(): String =
        "VKWebApp" + name.split('_').joinToString("") { it.lowercase().replaceFirstChar(Char::uppercaseChar) }
}
