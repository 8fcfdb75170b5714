package ru.lorrevio.client.v3.ui.permission

/**
 * What a permission request is for; it picks the icon and the explanation of the permission
 * sheet (see RequestPermissionScreen). ANYONE is a request with no particular feature behind it.
 */
enum class PermissionServiceType {
    PHOTO_UPLOAD,
    PHOTO_VERIFICATION,
    VOICE_CALL,
    VIDEO_CALL,
    ANYONE,
}
