/*
 * ViewModel for a location picker sheet that shows suggested locations while the search query is
 * empty and debounced autocomplete results otherwise, publishing Loading or Content states.
 * setInitialLocation must run before anything that reads the lateinit currentLocation, which
 * includes fetching suggestions and building list items. Search results are cached together with
 * their query, so updateViewState shows them only while that query is still current. Item clicks
 * produce events: a chosen location, a VIP prompt, or a location-permission request that also
 * raises the busy flag.
 */
package ru.lorrevio.client.v3.ui.geo

import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.model.api.ILocation
import ru.lorrevio.client.repository_module.geo.GeoRepositoryImpl
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.ILocationAutocompleteResponse
import ru.lorrevio.client.v2.network.api.data.location.ISuggestions
import ru.lorrevio.client.v2.view.support.utility.nullIfEmpty
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class GeoSelectViewModel
@Inject
constructor(
    private val geoRepositoryImpl: GeoRepositoryImpl,
    private val accountGateway: IAccountGateway,
    private val accountRepository: AccountRepository,
) : BaseViewModel() {

    // Set only by setInitialLocation; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var currentLocation: LocationItem

    // Location of current user
    private var resolvedLocation: ILocation? = null

    // Param for main search query
    private val searchQueryFlow: MutableStateFlow<String> = MutableStateFlow("")

    private val _viewStateFlow: MutableStateFlow<GeoSelectBottomSheeetFragment.ViewState> =
        MutableStateFlow(GeoSelectBottomSheeetFragment.ViewState.Loading)
    // Being a StateFlow, it conflates equal values, so assigning the same event twice in a row
    // (for example VipNeed) does not re-emit it.
    private val eventFlow: MutableStateFlow<Event?> = MutableStateFlow(null)
    private val busyFlow = MutableStateFlow(false)

    private var suggestions: ISuggestions? = null
    // The query is kept next to its response so a result is displayed only for the exact query
    // that produced it.
    private var lastSearchResult: Pair<String, ILocationAutocompleteResponse>? = null

    init {
        viewModelScope.launch {
            // The debounce emits only after the query has stayed unchanged for 1000 ms, and this
            // includes the initial empty string.
            searchQueryFlow
                .debounce(1000)
                .collect {
                    // The state is updated before the request so a new query shows Loading, or its
                    // cached result, immediately instead of stale items.
                    updateViewState()
                    fetchLocationsFor(it)
                }
        }
    }

    private suspend fun fetchLocationsFor(searchString: String) {
        val result = geoRepositoryImpl.searchLocations(searchString, 10)
        val response = result.getDataOrNull()
        if (response != null) {
            // Drops responses for outdated queries: if "Mos" was requested and the query is now
            // "Mosc", the "Mos" response is not cached.
            if (searchQueryFlow.value == searchString) {
                lastSearchResult = searchString to response
            }
        }
        // Also runs on failure, so a query with no matching cache stays in Loading.
        updateViewState()
    }

    private fun fetchSuggestedLocations() {
        viewModelScope.launch {
            val status = accountRepository.getLocationStatus()
            // Absent status data leaves resolvedLocation null.
            resolvedLocation = status.statusData

            val result = geoRepositoryImpl.suggestedLocations(currentLocation.value)
            when (result) {
                is Result.Success -> suggestions = result.data
                is Result.Failure -> Unit
            }
            updateViewState()
        }
    }

    private fun updateViewState() {
        val searchQuery = searchQueryFlow.value
        // With an empty query, Loading is shown until suggestions have arrived at least once.
        if (searchQuery.isEmpty()) {
            suggestions?.let { suggestions ->
                _viewStateFlow.value = GeoSelectBottomSheeetFragment.ViewState.Content(suggestions.toSuggestionItems())
            } ?: run {
                _viewStateFlow.value = GeoSelectBottomSheeetFragment.ViewState.Loading
            }
        } else {
            if (lastSearchResult?.first == searchQuery) {
                _viewStateFlow.value = GeoSelectBottomSheeetFragment.ViewState.Content(lastSearchResult!!.second.toAutocompleteItems())
            } else {
                _viewStateFlow.value = GeoSelectBottomSheeetFragment.ViewState.Loading
            }
        }
    }

    fun getViewStateFlow() = _viewStateFlow

    fun getEventFlow() = eventFlow

    fun getBusyFlow() = busyFlow

    fun getSearchQueryFlow() = searchQueryFlow

    fun setSearchQuery(input: String) {
        searchQueryFlow.value = input
    }

    // Reloads suggestions and re-runs the current search only when the query has text.
    fun refresh() {
        fetchSuggestedLocations()
        val searchString = searchQueryFlow.value.nullIfEmpty()
        searchString?.also {
            viewModelScope.launch {
                fetchLocationsFor(it)
            }
        }
    }

    fun setInitialLocation(initialSelectedLocation: LocationItem) {
        currentLocation = initialSelectedLocation
        fetchSuggestedLocations()
    }

    // Prefers the current selection when it is already Near; otherwise it builds one from the
    // resolved location string, or returns null when that string is null or empty.
    fun getNearLocation(): LocationItem.Near? {
        val currentLocation = currentLocation
        val nearLocation = resolvedLocation?.location
        return if (currentLocation is LocationItem.Near) {
            currentLocation
        } else if (!nearLocation.isNullOrEmpty()) LocationItem.Near(nearLocation) else null
    }

    fun resetBusy() {
        busyFlow.value = false
    }

    // Clears busy even when no near location exists, in which case no event is emitted.
    fun confirmNearLocation() {
        busyFlow.value = false
        val near = getNearLocation() ?: return
        eventFlow.value = Event.GeoChoosen(near)
    }

    fun onItemClick(item: LocationListItem) {
        when (val location = item.location) {
            is LocationItem.Location -> {
                if (isLocationAllowed(location)) {
                    eventFlow.value = Event.GeoChoosen(location)
                } else {
                    eventFlow.value = Event.VipNeed
                }
            }
            is LocationItem.Near -> {
                // Stays true until resetBusy or confirmNearLocation is called.
                busyFlow.value = true
                eventFlow.value = Event.LocationPermissionNeed
            }
        }
    }

    // Without VIP, a location is allowed if it is in the user's own country, or if one side's
    // region and the other side's country both appear in the VIP lists. Location values are split
    // on "_" into country and region, so "12_34" gives country "12" and region "34", while a value
    // without "_" gives a null region that matches no list entry. With no resolved location, the
    // result is false.
    private fun isLocationAllowed(location: LocationItem.Location): Boolean {
        if (accountGateway.hasVip) return true
        val myLocation = resolvedLocation ?: return false
        val locationsPath = location.value.split("_")
        val locationCountry = locationsPath.getOrNull(0)
        val locationRegion = locationsPath.getOrNull(1)

        val vipRegion = vipRegionIds.contains(myLocation.region.toString())
        val vipRegionInCountry = vipCountryIds.contains(locationCountry)
        val vip = vipRegion && vipRegionInCountry

        val vipCountry = vipCountryIds.contains(myLocation.country.toString())
        val vipCountryInRegion = vipRegionIds.contains(locationRegion)
        val negativeVip = vipCountry && vipCountryInRegion

        val sameCountry = myLocation.country.toString() == locationCountry
        return vip || negativeVip || sameCountry
    }

    private fun ILocationAutocompleteResponse.toAutocompleteItems(): List<LocationListItem> {
        return items?.map {
            val location = LocationItem.Location(it.getFullName(), it.locationValue)
            // Selected only when both the value and the LocationItem subclass match the current
            // selection.
            val isSelected = it.locationValue == currentLocation.value && location::class.java == currentLocation::class.java
            LocationListItem(location, isSelected)
        }
            ?: emptyList()
    }

    private fun ISuggestions.toSuggestionItems(): List<LocationListItem> {
        val mutableList = mutableListOf<LocationListItem>()
        // map is used only for its side effect; null suggestions leave just the optional near
        // item.
        suggestions?.map {
            val location = LocationItem.Location(it.fullName(), it.location.orEmpty())
            mutableList.add(LocationListItem(location, isCurrentLocation(location, it.location)))
        }
        getNearLocation()?.let {
            // The near item is always placed first and is selected when the current selection is
            // Near.
            mutableList.add(0, LocationListItem(it, currentLocation is LocationItem.Near))
        }
        return mutableList
    }

    private fun isCurrentLocation(locationItem: LocationItem, path: String?): Boolean {
        return path == currentLocation.value && locationItem::class.java == currentLocation::class.java
    }

    @Immutable
    sealed class Event {

        data object VipNeed : Event()

        data object LocationPermissionNeed : Event()

        data class GeoChoosen(val location: LocationItem) : Event()
    }

    // Ids are compared as strings against toString() of the user's country and region and against
    // the parts of the split location path.
    companion object {
        val vipCountryIds = listOf(
            "3159",
            "9908",
        )

        val vipRegionIds = listOf(
            "10002",
            "10535",
            "10111",
            "10259",
        )
    }
}
