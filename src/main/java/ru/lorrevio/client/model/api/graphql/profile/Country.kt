/*
 * Holds a country as an ISO code and a name, compared by value.
 */
package ru.lorrevio.client.model.api.graphql.profile

data class Country(
    val isoCode:String,
    val name:String
)
