/*
 * Enumerates showcase kinds, each paired with a fixed string value held in its value property.
 */
package ru.lorrevio.client.model.coubstat

enum class CoubstatShowcaseType(val value: String) {
    SHOWCASE_VIP("vip"),
    SHOWCASE_FEATURED_PHOTO("featuredPhotos"),
    SHOWCASE_GIFTS("gifts"),
    SHOWCASE_MAKE_TOP("maketop"),
    SHOWCASE_TOPUP("topup"),
    SHOWCASE_VIP_GIFT("vipPresent"),
    SHOWCASE_SUPERLIKE("superlike")
}
