/*
 * Declares a network source that fetches search results for a navigation state and reports them
 * through a callback instead of returning them.
 */
package ru.lorrevio.client.core_module.search

import ru.lorrevio.client.model.SearchNavigation
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

interface SearchResultNetworkSource {
    fun loadSearchResults(navigation: SearchNavigation, callback: Callbacks.SearchCallback)
}
