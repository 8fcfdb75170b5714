/*
 * View model for choosing a city to relocate the account to. On creation and after a geolocation
 * update it checks geo restrictions, loads the account location, the nearby suggestions and the
 * VIP flag into private state flows. It also keeps the search query as state. `uiState` combines
 * these flows into a list headed by the current city. Clicks on entries either start relocation or
 * send the user to the VIP showcase. Results are published as one-off values in `events`.
 */
package ru.lorrevio.client.v3.ui.account

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor
import ru.lorrevio.client.model.api.ILocation
import ru.lorrevio.client.repository_module.geo.GeoRepositoryImpl
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.location.LocationMovementRestriction
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.domain.utils.isFailureOrNull
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.account.RelocateMyAccountFragment.GeoForRelocation
import ru.lorrevio.client.v3.ui.account.RelocateMyAccountFragment.UiEvent
import ru.lorrevio.client.v3.ui.account.RelocateMyAccountFragment.UiState

class RelocateMyAccountViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val repository: GeoRepositoryImpl,
    private val sessionSettingsGateway: ISessionSettingsGateway,
    private val geoRestrictionsCheckInteractor: GeoRestrictionsCheckInteractor
) : BaseViewModel() {

    val searchQuery = MutableStateFlow("")
    private val currentLocation = MutableStateFlow<ILocation?>(null)
    /**
     * Null means the VIP flag has not loaded yet; together with a null location it keeps `uiState`
     * in `Initializing`.
     */
    private val isVip = MutableStateFlow<Boolean?>(null)
    /**
     * Stays 0 until `refresh` copies the city from a loaded location; it becomes `checkedCityId`
     * in the UI state.
     */
    private val currentCityId = MutableStateFlow(0)
    /**
     * Null until suggestions load; `uiState` reads null as an empty list.
     */
    private val suggestions = MutableStateFlow<List<GeoForRelocation>?>(null)
    /**
     * Holds the most recent event. A StateFlow emits only on change, so assigning an event equal
     * to the current value produces no new emission.
     */
    val events = MutableStateFlow<Event?>(null)

    /**
     * Keeps suggestions that are not the current city, have a non-empty name, a non-zero city and
     * a restriction other than `CAN_REALOCATE_ONLY_CITY`. With cityId 5 and suggested cities 5, 0
     * and 7, only 7 can remain. A failed response leaves `suggestions` unchanged.
     */
    private suspend fun fetchSuggested(locationId: String, cityId: Int) {
        withContext(viewModelScope.coroutineContext) {
            val response = repository.suggestedLocations(locationId)
            response.getDataOrNull()?.let { data ->
                suggestions.value = data.suggestions?.filter { it.city != cityId && !it.cityName.isNullOrEmpty() && it.city != 0 }?.filter { it.locationMovementRestriction != LocationMovementRestriction.CAN_REALOCATE_ONLY_CITY }?.map {
                    GeoForRelocation(
                        name = it.fullName(),
                        cityId = it.city,
                        movementRestriction = it.locationMovementRestriction
                    )
                }
            }
            response
        }
    }

    private suspend fun refresh() {
        val review = geoRestrictionsCheckInteractor.checkCurrentRestrictions()
        // Any resolution other than `NoRestrictions` asks the screen to update geolocation and
        // skips loading, so the state stays as it was.
        if (review != GeoRestrictionsCheckInteractor.Resolution.NoRestrictions) {
            events.value = Event.UpdateGeolocation
            return
        }

        val locationResult = accountRepository.getLocation()
        locationResult.getDataOrNull()?.also {
            currentLocation.value = it
            // Suggestions are awaited here, before the VIP balance request starts.
            fetchSuggested(it.location, it.city)
        }

        val vipResult = accountRepository.getAccountVipBalance()
        vipResult.getDataOrNull()?.also {
            isVip.value = it.vip
        }
        // The selected city id is the city of the user's current location.
        currentLocation.value?.let { currentCityId.value = it.city }
        // Whatever did load has already been applied before the error event is raised.
        if (locationResult.isFailureOrNull() || vipResult.isFailureOrNull()) {
            events.value = Event.Error
        }
    }

    // The current city always comes first, followed by search results or suggestions
    val uiState: StateFlow<UiState> = combine(searchQuery.debounce(300).distinctUntilChanged(), currentLocation, isVip, currentCityId, suggestions) { q, l, v, c, s ->
        if (v == null || l == null)
            // Both location and VIP are required before any list is shown.
            UiState.Initializing
        else {
            val currentCity = GeoForRelocation(
                name = l.fullName,
                cityId = l.city,
                movementRestriction = null
            )
            // An empty query shows suggestions. A non-empty one searches (at most 10 items) inside
            // the combine. The search therefore reruns whenever any combined flow emits while the
            // query is non-empty.
            val searchResults = if (q.isEmpty()) {
                s.orEmpty()
            } else {
                // A failed search yields an empty result, leaving only the current city.
                repository.searchLocations(q, limit = 10).getDataOrNull()?.items?.mapNotNull {
                    if (it.city != null && it.city != 0 && it.movementRestriction != LocationMovementRestriction.CAN_REALOCATE_ONLY_CITY)
                        GeoForRelocation(
                            name = it.getFullName(),
                            cityId = it.city,
                            movementRestriction = it.movementRestriction
                        )
                    else
                        null
                }.orEmpty()
            }
            // For a non-VIP user with an empty query, the promo, find-more and update-geolocation
            // controls are all shown. Typing any query hides all three.
            UiState.Normal(
                locationList = listOf(currentCity) + searchResults,
                checkedCityId = c,
                geoRelocationDistanceKm = sessionSettingsGateway.geoRelocationDistanceKm,
                showVipPromo = q.isEmpty(),
                showUpdateGeolocationBtn = !v && q.isEmpty(),
                findMoreBtnShow = q.isEmpty()
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Initializing)

    fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.SearchInput -> searchQuery.value = event.searchString
            is UiEvent.GeoForRelocationClick -> {
                // The current-city entry has a null restriction, so it never reaches this branch.
                // A VIP flag that has not loaded counts as non-VIP.
                if (event.item.movementRestriction != null && isVip.value != true) {
                    events.value = Event.GotoVipShowcase
                    return
                }
                viewModelScope.launch {
                    relocateTo(event.item.cityId)
                }
            }
            is UiEvent.UpdateGeolocationClick -> events.value = Event.UpdateGeolocation
            is UiEvent.VipPromoClick -> events.value = Event.GotoVipShowcase
            is UiEvent.GeolocationUpdated -> viewModelScope.launch { refresh() }
        }
    }

    /**
     * Any result that is not `Result.Failure` counts as a successful relocation.
     */
    private suspend fun relocateTo(cityId: Int) {
        val result = repository.relocateTo(cityId)
        if (result is Result.Failure) {
            events.value = Event.Error
        } else {
            events.value = Event.SuccessRelocation
        }
    }

    /**
     * Loads the screen data once per view model instance.
     */
    init {
        viewModelScope.launch {
            refresh()
        }
    }

    sealed class Event {
        data object SuccessRelocation : Event()
        data object GotoVipShowcase : Event()
        data object Error : Event()

        data object UpdateGeolocation : Event()
    }

}
