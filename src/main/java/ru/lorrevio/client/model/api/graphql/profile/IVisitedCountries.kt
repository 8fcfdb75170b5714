/*
 * Exposes a non-null list of Country values, each an ISO code and a name.
 */
package ru.lorrevio.client.model.api.graphql.profile

interface IVisitedCountries {
    val countries: List<Country>
}
