/*
 * Pairs the current search text with the list of countries to show, marked @Immutable for Compose.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.model.api.v6.Country

@Immutable
data class CountryListUiState(
    val searchString: String,
    val countries: List<Country>,
)
