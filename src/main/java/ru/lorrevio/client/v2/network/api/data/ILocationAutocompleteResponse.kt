/*
 * Autocomplete result holding a nullable list of concrete LocationAutocomplete items.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.v2.network.api.retrofit.response.v6.LocationAutocomplete

interface ILocationAutocompleteResponse {
    val items: List<LocationAutocomplete>?
}
