/*
 * Holds a visited-countries count next to a list of Country entries.
 */
package ru.lorrevio.client.model.api.graphql.account

interface IVisitedCountries {
    val visitedCountriesCount: Int
    val countries: List<Country>
}
