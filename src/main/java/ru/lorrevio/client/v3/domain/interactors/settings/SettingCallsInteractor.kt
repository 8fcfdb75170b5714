/*
 * Backs the calls do-not-disturb setting. load fetches settings on the given scope and turns the
 * DND mode into four options, the last a period section header with a from–to hint. selectValue
 * sends a newly chosen mode through SettingsController and calls onComplete once it is saved,
 * while selecting the period option only reloads. currentModeOrdinal is set when values are
 * populated and stops selectValue from resending the mode already in effect. Option values are
 * DndMode ordinals, so selectValue indexes DndMode.entries with them.
 */
package ru.lorrevio.client.v3.domain.interactors.settings

import android.content.res.Resources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.model.api.graphql.settings.DndMode
import ru.lorrevio.client.model.api.graphql.settings.DndSetting
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.controller.SettingsQlController
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.settings.model.SettingSelectableValue
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingViewModel

class SettingCallsInteractor(
    private val settingsController: SettingsController,
    private val settingsQlController: SettingsQlController,
    private val coroutineScope: CoroutineScope,
    private val resources: Resources
) : ISelectableSettingInteractor {

    override val state = MutableStateFlow(SelectableSettingViewModel.State())

    /**
     * Holds ALWAYS until a load succeeds; incoming ordinals are compared with it to skip unchanged
     * selections.
     */
    private var currentModeOrdinal: Int = DndMode.ALWAYS.ordinal

    override fun selectValue(value: Int, isSelected: Boolean, onComplete: () -> Unit) {
        // value must be a valid DndMode ordinal, or entries[value] throws.
        if (DndMode.entries[value] == DndMode.PERIOD && isSelected) {
            // Selecting the period section reloads the values instead of changing the mode.
            load()
            onComplete()
            return
        }

        // Set before any request; only onError below resets it.
        state.update { it.copy(isLoading = true) }

        if (currentModeOrdinal != value) {
            // Sends the chosen mode's rawValue with both other arguments null. For example, if
            // ALWAYS is loaded and the ONLINE ordinal arrives, a request is made; if the ALWAYS
            // ordinal arrives, no request is made and onComplete runs directly.
            settingsController.setDndCallSetting(
                DndMode.entries[value].rawValue,
                null,
                null,
                object : Callbacks.SettingChangeCallback {
                    override fun onSettingChanged() {
                        onComplete()
                    }

                    // On failure onComplete is not called; only the loading flag is cleared.
                    override fun onError(info: ProcessErrorInfo?) {
                        state.update { it.copy(isLoading = false) }
                    }
                }
            )
            return
        }
        onComplete()
    }

    override fun load() {
        state.update {
            it.copy(
                titleResId = R.string.settings_list_calls_title,
                descResId = null
            )
        }

        // Runs asynchronously, so load returns before the items arrive, while the title is set at
        // once.
        coroutineScope.launch {
            val result = settingsQlController.getSettings().toResult()
            if (result is Result.Success) {
                // A success with no data or no dndSettings falls back to ALWAYS with no period.
                populateValues(result.data?.dndSettings ?: DndSetting(DndMode.ALWAYS, null, null))
            }
            if (result is Result.Failure) {
                state.update {
                    it.copy(
                        isLoading = false,
                        isError = true
                    )
                }
            }
        }
    }

    private fun populateValues(dndSettings: DndSetting) {
        // Recorded before the items are built, so later selectValue calls compare against the
        // loaded mode.
        currentModeOrdinal = dndSettings.mode.ordinal
        val values: MutableList<SettingSelectableValue> = mutableListOf(
            SettingSelectableValue(
                name = resources.getString(R.string.settings_calls_allowed),
                isSelected = dndSettings.mode == DndMode.ALWAYS,
                value = DndMode.ALWAYS.ordinal
            ),
            SettingSelectableValue(
                name = resources.getString(R.string.settings_calls_allowed_online),
                isSelected = dndSettings.mode == DndMode.ONLINE,
                value = DndMode.ONLINE.ordinal
            ),
            SettingSelectableValue(
                name = resources.getString(R.string.settings_calls_not_allowed),
                isSelected = dndSettings.mode == DndMode.NEVER,
                value = DndMode.NEVER.ordinal
            ),
            SettingSelectableValue(
                name = resources.getString(R.string.settings_calls_dnd),
                hint = if (dndSettings.periodFrom != null && dndSettings.periodTo != null) {
                    // The hint appears only when both bounds exist; otherwise it is empty.
                    resources.getString(
                        R.string.settings_calls_dnd_period,
                        dndSettings.periodFrom?.mapForSettingsList(),
                        dndSettings.periodTo?.mapForSettingsList()
                    )
                } else {
                    ""
                },
                isSelected = dndSettings.mode == DndMode.PERIOD,
                value = DndMode.PERIOD.ordinal,
                type = SettingSelectableValue.Type.SectionHeader
            )
        )

        // Clears both the loading and error flags, replacing any earlier failure state.
        state.update { currentState ->
            currentState.copy(
                isLoading = false,
                isError = false,
                items = values.toList()
            )
        }
    }
}
