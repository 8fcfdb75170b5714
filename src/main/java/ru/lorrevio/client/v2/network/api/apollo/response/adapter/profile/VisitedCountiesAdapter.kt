/*
 * Wraps optional visited-country nodes as IVisitedCountries, copying each node's ISO code and name
 * into a Country.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile

import ru.lorrevio.client.api.ql.ProfileQuery
import ru.lorrevio.client.model.api.graphql.profile.Country
import ru.lorrevio.client.model.api.graphql.profile.IVisitedCountries

class VisitedCountiesAdapter(val visitedCountries: List<ProfileQuery.Node1>?) : IVisitedCountries {
    /**
     * Built once on first access and kept in node order; a null node list yields an empty list.
     */
    override val countries: List<Country> by lazy {
        val res = ArrayList<Country>()
        visitedCountries?.forEach {
            res.add(Country(it.country.isoCode, it.country.name))
        }

        res
    }
}
