/*
 * Adapts a travel fragment to IVisitedCountries. The count is copied eagerly from the server's
 * field, not from the list size. The country list is mapped once, on first access.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.fragment.TravelFragment
import ru.lorrevio.client.model.api.graphql.account.Country
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries

class TravelCountriesAdapter(val fragment: TravelFragment) : IVisitedCountries {
    override val visitedCountriesCount: Int = fragment.visitedCountries.visitedCountriesCount

    override val countries: List<Country> by lazy {
        fragment.visitedCountries.visitedCountries.nodes.map {
            // The id string is converted with toInt, which throws for a non-numeric or
            // out-of-range id.
            Country(it.country.id.toInt(), it.country.isoCode, it.country.name, it.date, it.visible)
        }
    }
}
