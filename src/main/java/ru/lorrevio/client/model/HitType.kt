/*
 * Maps the lowercase source strings of hits to enum constants. convertFrom looks each string up in
 * the private mapForSearch table and returns OTHER for any string without an entry. Several keys
 * differ from the constant names: "messenger" maps to CONTACTS, "rating" to TOP, "gifts" to GIFT,
 * and "photolike" to PHOTO_LIKE.
 */
package ru.lorrevio.client.model

import kotlin.jvm.JvmStatic

enum class HitType {
    DIRECT,
    MOBILE,
    CONTACTS,
    SEARCH,
    SEARCH_COORDS,
    ANKETA_SEARCH_COORDS,
    SEARCH_COORDS_HISTORY,
    ANKETA_SEARCH_COORDS_HISTORY,
    SEARCH_ACTIVE,
    ANKETA_SEARCH_ACTIVE,
    TOP,
    GIFT,
    HITLIST,
    DIARY,
    APPLICATION,
    MATCHING,
    AGENCY,
    VIDEOSTREAM,
    FAVORITES,
    PHOTO_LIKE,
    FEATURED_PHOTO_LIKE,
    NEW_FACES,
    PROFILE_LINK,
    COMMENT,
    COMMENT_RESPONSE,
    OTHER;

    companion object {
        /**
         * Lets Java call HitType.convertFrom without going through Companion.
         */
        @JvmStatic
        fun convertFrom(stringRepresentation: String): HitType {
            // The lookup is exact, so "rating" gives TOP, while "Rating" and null-free unknown
            // strings give OTHER.
            return mapForSearch[stringRepresentation] ?: OTHER
        }
    }
}

/**
 * OTHER has no key here, and any constant added without an entry is never returned by convertFrom.
 */
private val mapForSearch = hashMapOf(
    "direct" to HitType.DIRECT,
    "mobile" to HitType.MOBILE,
    "messenger" to HitType.CONTACTS,
    "search" to HitType.SEARCH,
    "search_coords" to HitType.SEARCH_COORDS,
    "anketa_search_coords" to HitType.ANKETA_SEARCH_COORDS,
    "search_coords_history" to HitType.SEARCH_COORDS_HISTORY,
    "anketa_search_coords_history" to HitType.ANKETA_SEARCH_COORDS_HISTORY,
    "search_active" to HitType.SEARCH_ACTIVE,
    "anketa_search_active" to HitType.ANKETA_SEARCH_ACTIVE,
    "rating" to HitType.TOP,
    "gifts" to HitType.GIFT,
    "hitlist" to HitType.HITLIST,
    "diary" to HitType.DIARY,
    "application" to HitType.APPLICATION,
    "matching" to HitType.MATCHING,
    "agency" to HitType.AGENCY,
    "videostream" to HitType.VIDEOSTREAM,
    "favorites" to HitType.FAVORITES,
    "photolike" to HitType.PHOTO_LIKE,
    "featured_photolike" to HitType.FEATURED_PHOTO_LIKE,
    "new_faces" to HitType.NEW_FACES,
    "profile_link" to HitType.PROFILE_LINK,
    "comment" to HitType.COMMENT,
    "comment_response" to HitType.COMMENT_RESPONSE
)
