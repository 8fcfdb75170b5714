/*
 * Loads the current do-not-disturb settings once at creation, holds the period's start and end as
 * editable text in a state flow, and saves a new period through the settings controller. One-shot
 * signals to close the screen or show an error go out through a separate shared flow. A screen
 * reads state, calls updateFrom and updateTo while the user edits, then calls setDndPeriod to
 * submit.
 */
package ru.lorrevio.client.v3.ui.settings.dnd

import androidx.compose.runtime.Immutable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.toStatus
import ru.lorrevio.client.model.api.graphql.settings.DndMode
import ru.lorrevio.client.model.api.v6.DndTime
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.controller.SettingsQlController

class DndTimeSettingViewModel @Inject constructor(
    private val settingsController: SettingsController,
    private val settingsQlController: SettingsQlController
): ViewModel() {

    /**
     * Starts with isLoading true so the screen shows loading until the init fetch returns. The
     * fetch then clears it whatever the outcome.
     */
    private val mutableState = MutableStateFlow(State(isLoading = true))
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped. With a
     * collector present, emit suspends until the collector takes it.
     */
    private val effects = MutableSharedFlow<Effect>()
    val effectFlow: SharedFlow<Effect> = effects.asSharedFlow()

    init {
        viewModelScope.launch {
            settingsQlController.getSettings().toStatus().apply {
                mutableState.update { it.copy(isLoading = false) }
                if (isSuccess) {
                    val dndSettings = statusData?.dndSettings
                    // Period times are shown only when the period mode is active
                    mutableState.update {
                        // A null dndSettings also takes this branch, because its mode is null and
                        // therefore not PERIOD.
                        if (dndSettings?.mode != DndMode.PERIOD) it.copy(from = null, to = null)
                        else it.copy(
                            from = dndSettings?.periodFrom?.mapToHHMM(),
                            to = dndSettings?.periodTo?.mapToHHMM()
                        )
                    }
                } else if (isError) {
                    effects.emit(Effect.ShowError)
                }
            }
        }
    }

    fun updateFrom(from: String) {
        mutableState.update { it.copy(from = from) }
    }

    fun updateTo(to: String) {
        mutableState.update { it.copy(to = to) }
    }

    /**
     * Converts both texts with DndTime.create and passes the results to the overload below.
     */
    fun setDndPeriod(from: String, to: String) {
        val dndTimeFrom = DndTime.create(from)
        val dndTimeTo = DndTime.create(to)
        setDndPeriod(dndTimeFrom, dndTimeTo)
    }

    fun setDndPeriod(from: DndTime, to: DndTime) {
        // Only onError clears btnLoading. On success it stays true while Close is emitted.
        mutableState.update { it.copy(btnLoading = true) }
        settingsController.setDndCallSetting(DndMode.PERIOD.rawValue, from, to, object : Callbacks.SettingChangeCallback {
            override fun onSettingChanged() {
                // The callback is not a suspend context, so the emit runs in a launched coroutine.
                // If the scope is already cancelled, the effect is lost.
                viewModelScope.launch { effects.emit(Effect.Close) }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                mutableState.update { it.copy(btnLoading = false) }
                viewModelScope.launch { effects.emit(Effect.ShowError) }
            }
        })
    }

    sealed class Effect {
        data object Close: Effect()
        data object ShowError: Effect()
    }

    @Immutable
    data class State(
        val isLoading: Boolean = false,
        val from: String? = null,
        val to: String? = null,
        val btnLoading: Boolean = false,
    )
}
