/*
 * Lists the search filter categories; EMPTY is a member with no named category of its own.
 */
package ru.lorrevio.client.v3.mvp.searchfilter.model

enum class FilterCategory {
    LOCATION,
    DATING_GOALS,
    LOOK_FOR,
    AGE,
    INTERESTS,
    MATERIAL_STATUS,
    HOME_STATUS,
    CHILDREN,
    EDUCATION,
    KNOWN_LANGUAGES,
    SMOKING_ATTITUDE,
    ALCOHOL_ATTITUDE,
    APPEARANCE,
    CONSTITUTION,
    HEIGHT,
    WEIGHT,
    ORIENTATION,
    ZODIAC,
    PERIOD,
    ONLY_WITH_PHOTO,
    EMPTY
}
