/*
 * Maps each place name to a fixed integer code and back; the codes are not contiguous, and lookup
 * falls back to DIRECT.
 */
package ru.lorrevio.client.v2.view.support.utility

enum class PlaceCode(private val placeCode: Int) {
    DIRECT(0),
    PHOTOLINE(1),
    MESSENGER(3),
    ENCOUNTERS(4),
    GIFTS(5),
    TRAVEL(6),
    HITLIST(7),
    COMMENT(8),
    PLACECARD(9),
    SEARCH(10),
    APPLICATION(11),
    MATCHING(12),
    MOBILE(13),
    PHOTOLIKE(14),
    FACES(15),
    AGENCY(32),
    SEARCH_COORDS(34),
    SEARCH_ACTIVE(35),
    FEATURE_LIKE(36),
    ELECTION(38),
    FAVORITES(40),
    STREAM(42),;

    fun getPlaceCode(): Int {
        return this.placeCode
    }

    companion object {
        /**
         * Scans values() linearly; fromCode(2) returns DIRECT because no constant has code 2, so
         * it cannot be told apart from fromCode(0).
         */
        fun fromCode(rawValue: Int): PlaceCode {
            return PlaceCode.values().find {
                it.getPlaceCode() == rawValue
            } ?: DIRECT
        }
    }

}
