/*
 * Wraps a nullable list of named location suggestions.
 */
package ru.lorrevio.client.v2.network.api.data.location

import ru.lorrevio.client.model.api.v6.NamedLocation

interface ISuggestions {

    val suggestions: List<NamedLocation>?

}
