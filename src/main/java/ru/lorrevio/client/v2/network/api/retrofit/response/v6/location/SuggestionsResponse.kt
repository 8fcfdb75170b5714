/*
 * Holds the list of suggested named locations from a response and exposes it through ISuggestions.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.location

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.v6.NamedLocation
import ru.lorrevio.client.v2.network.api.data.location.ISuggestions
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

/**
 * The list is nullable, so a response without the suggestions field yields null rather than an
 * empty list, and callers must check for it.
 */
class SuggestionsResponse(
    @SerializedName("suggestions")
    override val suggestions: List<NamedLocation>?
) : RetrofitResponseApi6(), ISuggestions
