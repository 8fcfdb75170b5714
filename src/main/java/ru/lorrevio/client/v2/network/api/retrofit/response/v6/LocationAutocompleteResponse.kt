/*
 * Wraps a list of location suggestions, read from the JSON key "d", which may be null when the
 * server omits it.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.ILocationAutocompleteResponse

class LocationAutocompleteResponse(
    @SerializedName("d") override val items: List<LocationAutocomplete>?
) : RetrofitResponseApi6(), ILocationAutocompleteResponse
