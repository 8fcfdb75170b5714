/*
 * Contract that gives the search visibility setting as a SearchVisibility value.
 */
package ru.lorrevio.client.v2.network.api.data;

import ru.lorrevio.client.v2.domain.settings.SearchVisibility;

public interface ISearchVisibilityStatus {
    SearchVisibility getSearchVisibility();
}
