/*
 * Pairs a location with whether it is currently selected in a list.
 */
package ru.lorrevio.client.v3.ui.geo

data class LocationListItem(
    val location: LocationItem,
    val selected: Boolean
)
