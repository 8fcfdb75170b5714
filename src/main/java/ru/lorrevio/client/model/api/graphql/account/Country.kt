/*
 * Record of a visited country; visible is its only mutable property and also takes part in
 * equality.
 */
package ru.lorrevio.client.model.api.graphql.account

data class Country(
    val id: Int,
    val isoCode: String,
    val name: String,
    val date: String,
    var visible: Boolean
)
