/*
 * Kinds of dating profile fields; every constant must be handled in the exhaustive when of
 * toCascadeField.
 */
package ru.lorrevio.client.model.api.graphql.account

enum class DatingFieldType {
    NAME,
    LOCATION,
    AGE,
    ABOUT_ME,
    LOOK_FOR,
    LOOK_FOR_AGE,
    DATING_GOALS,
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
    TRAVEL
}
