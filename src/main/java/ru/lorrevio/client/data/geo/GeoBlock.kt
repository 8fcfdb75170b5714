package ru.lorrevio.client.data.geo

/**
 * How a geo restriction shows on a profile: not at all, by hiding the location, or by hiding it
 * and asking for the location permission.
 */
enum class GeoBlock {
    NONE,
    HIDE_GEO,
    HIDE_AND_REQUEST
}
