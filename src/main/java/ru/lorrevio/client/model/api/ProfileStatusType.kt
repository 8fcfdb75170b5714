/*
 * Profile status kinds, each tied to a fixed string key kept separate from the constant name.
 */
package ru.lorrevio.client.model.api

public enum class ProfileStatusType(val key : String) {
    HAS_VERIFIED_PHOTOS("hasVerifiedPhoto"),
    ONLINE("online"),
    VIP("vip"),
    BIRTHDAY("birthday"),
    GEO_DISTANCE("geoDistance"),
    IN_MY_FAVORITES("inMyFavorites"),
    INTERSECTION("intersection"),
    SPACE_TIME_LOCATION("spaceTimeLocation")
}
