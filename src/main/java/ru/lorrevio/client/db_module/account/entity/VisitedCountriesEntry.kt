/*
 * Room columns holding a visited-countries count and list, read through IVisitedCountries.
 */
package ru.lorrevio.client.db_module.account.entity

import androidx.room.ColumnInfo
import ru.lorrevio.client.model.api.graphql.account.Country
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries

/**
 * The count is stored separately, not computed from the list size, so they can differ.
 */
data class VisitedCountriesEntry(
    @ColumnInfo override val visitedCountriesCount: Int,
    @ColumnInfo val visitedCountries: List<Country>
) : IVisitedCountries {
    /**
     * Getter returns visitedCountries itself, so both properties give the same list.
     */
    override val countries: List<Country> get() = visitedCountries
}
