/*
 * Fixed order in which getFilters builds the encounter filter rows.
 */
package ru.lorrevio.client.v3.ui.filtersencounters

import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory

internal val categories = listOf(
    FilterCategory.LOCATION,
    FilterCategory.LOOK_FOR,
    FilterCategory.AGE,
    FilterCategory.HEIGHT
)
