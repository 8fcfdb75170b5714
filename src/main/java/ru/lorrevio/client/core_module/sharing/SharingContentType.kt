/*
 * Enumerates the kinds of content that can be shared, each paired with its string form.
 */
package ru.lorrevio.client.core_module.sharing

enum class SharingContentType(val typeString: String) {
    PROFILE("profile"),
    PROFILE_PHOTO("profile_photo"),
    THIS_IS_ME("this_is_me")
}
