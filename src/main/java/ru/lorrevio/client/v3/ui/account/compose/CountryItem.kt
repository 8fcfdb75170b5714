/*
 * Value holder for one country in the account travel list, with an id, display name and ISO code.
 */
package ru.lorrevio.client.v3.ui.account.compose

data class CountryItem(
    val id: Int,
    val name: String,
    val isoCode: String
)
