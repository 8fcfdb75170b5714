package ru.lorrevio.client.util.glide

/**
 * The part of the app a photo is shown in; photo load errors are logged under its name.
 */
enum class UserServiceType(val serviceName: String) {
    ACCOUNT("account"),
    CHAT("chat"),
    ENCOUNTERS("encounters"),
    EVENTS("events"),
    GIFTS("gifts"),
    PHOTO_VIEWER("photoviewer"),
    PROFILE("profile"),
    SEARCH("search")
}
