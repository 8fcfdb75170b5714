/*
 * Premium service entry with a visited-country count and a country list.
 */
package ru.lorrevio.client.model.api.graphql.account

data class TravelService(
    val visitedCountriesCount: Int,
    val visitedCountry: List<Country>
) : PremiumService()
