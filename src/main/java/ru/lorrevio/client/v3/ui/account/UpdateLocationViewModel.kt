/*
 * Decides whether the account screen may request the device location, then sends the acquired
 * coordinates to the account controller. On creation it runs a geo-restriction check: with no
 * restrictions it emits StartGeolocation and shows the in-progress state, otherwise it shows the
 * disabled state. The fragment forwards clicks and the acquired location through onUiEvent. A
 * successful update emits Success, while a failed one runs the restriction check again. Two flows
 * are exposed: one holds screen state, the other holds one-shot commands.
 */
package ru.lorrevio.client.v3.ui.account

import android.location.Location
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.AccountQlController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class UpdateLocationViewModel @Inject constructor(
    private val geoRestrictionsCheckInteractor: GeoRestrictionsCheckInteractor,
    private val accountController: AccountQlController,
) : BaseViewModel() {


    /**
     * Stays Initializing until the first restriction check completes.
     */
    private val _uiState = MutableStateFlow<UpdateLocationFragment.UiState>(UpdateLocationFragment.UiState.Initializing)

    /**
     * Null until the first command. It keeps the last event, and a MutableStateFlow ignores an
     * assignment equal to its current value, so setting the same data object twice produces one
     * emission.
     */
    private val _events = MutableStateFlow<Event?>(null)

    init {
        checkGeoRestrictions()
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Every resolution
     * other than NoRestrictions is treated as disabled.
     */
    private fun checkGeoRestrictions() {
        viewModelScope.launch {
            val resolution = geoRestrictionsCheckInteractor.checkCurrentRestrictions()
            when (resolution) {
                GeoRestrictionsCheckInteractor.Resolution.NoRestrictions -> {
                    _events.value = Event.StartGeolocation
                    _uiState.value = UpdateLocationFragment.UiState.GeolocationInProgress
                }
                else -> _uiState.value = UpdateLocationFragment.UiState.GeolocationDisabled
            }
        }
    }

    fun exposeEvents() = _events

    fun exposeUiState() = _uiState

    fun onUiEvent(uiEvent: UpdateLocationFragment.UiEvent) {
        when (uiEvent) {
            UpdateLocationFragment.UiEvent.NotNowClick -> _events.value = Event.Close
            UpdateLocationFragment.UiEvent.EnableLocationClick -> {
                // Unlike init and refresh, this path does not check restrictions before asking for
                // geolocation.
                _uiState.value = UpdateLocationFragment.UiState.GeolocationInProgress
                _events.value = Event.StartGeolocation
            }
            is UpdateLocationFragment.UiEvent.GeolocationAquired -> {
                submitLocation(uiEvent.location)
            }
        }
    }

    fun close() {
        _events.value = Event.Close
    }

    fun refresh() {
        checkGeoRestrictions()
    }

    fun onGeolocationDisabled() {
        _uiState.value = UpdateLocationFragment.UiState.GeolocationDisabled
    }

    /**
     * The result arrives through the callback rather than a coroutine. On error, the restriction
     * check is repeated, which resets uiState.
     */
    fun submitLocation(location: Location) {
        accountController.updateLocation(
            location.latitude,
            location.longitude,
            object : Callbacks.ApiSuccessCallback {
                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    logDebugGroup(this, "LOCATION", "UpdateLocationCallbac.onError")
                    checkGeoRestrictions()
                }

                override fun onSuccess() {
                    logTraceGroup(this, "LOCATION", "UpdateLocationCallbac.onSuccess")
                    _events.value = Event.Success
                }
            }
        )
    }

    /**
     * Commands for the fragment to act on once, as opposed to the rendered UiState.
     */
    sealed class Event {
        data object Success : Event()
        data object Close : Event()
        data object StartGeolocation : Event()
    }
}
