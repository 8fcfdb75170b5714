package ru.lorrevio.client.v3.ui.geo.restrictions

/**
 * The screen a geo restriction blocks; the blocking screen picks its texts by it.
 */
enum class GeoBlockTarget {
    ENCOUNTERS,
    SEARCH,
}
