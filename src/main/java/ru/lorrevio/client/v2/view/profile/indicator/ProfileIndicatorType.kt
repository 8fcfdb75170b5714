/*
 * Lists the profile status kinds, each mapped to an icon and a color by ProfileIndicatorFactory.
 */
package ru.lorrevio.client.v2.view.profile.indicator

enum class ProfileIndicatorType {
    ONLINE,
    VIP,
    FAVORITE,
    PHOTO_VERIFIED,
    MUTED
}
