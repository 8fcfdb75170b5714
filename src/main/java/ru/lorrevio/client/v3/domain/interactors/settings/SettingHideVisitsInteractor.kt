/*
 * Backs the hide-visits setting as a two-row enable/disable list. load() sets the texts and
 * fetches the current flag through the settings controller. The result, or a fallback on error,
 * goes to showEnableOptions, which records it in enabled and rebuilds the rows. selectValue() maps
 * option value 1 to enable and any other value to disable. It calls the controller only when that
 * differs from the recorded flag; otherwise it runs onComplete at once.
 */
package ru.lorrevio.client.v3.domain.interactors.settings

import android.content.res.Resources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.ui.settings.model.SettingSelectableValue
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingViewModel

class SettingHideVisitsInteractor(
    private val settingsController: SettingsController,
    private val accountGateway: AccountGateway,
    private val resources: Resources
) : ISelectableSettingInteractor {

    private val _state = MutableStateFlow(SelectableSettingViewModel.State())
    override val state: MutableStateFlow<SelectableSettingViewModel.State> = _state

    /**
     * Holds the flag last shown as selected and stays false until a load result or the error
     * fallback arrives.
     */
    private var enabled = false

    override fun selectValue(value: Int, isSelected: Boolean, onComplete: () -> Unit) {
        _state.update { it.copy(isLoading = true) }
        // Value 1 is the Enable row and 0 the Disable row. Any other value also counts as disable.
        val enable = value == 1
        if (enabled != enable) {
            settingsController.setHideVisitsSettings(enable, object : Callbacks.SettingChangeCallback {
                override fun onSettingChanged() {
                    onComplete()
                }

                override fun onError(error: ProcessErrorInfo?) {
                    // On failure only loading is cleared, and the recorded flag and the ticked row
                    // stay as they were.
                    _state.update { state ->
                        state.copy(isLoading = false)
                    }
                }
            })
        } else {
            onComplete()
        }
    }

    override fun load() {
        _state.update { it.copy(titleResId = R.string.visitors_incognito, descResId = R.string.setting_hide_visits_desc) }
        settingsController.getHideVisitsSettings(object : Callbacks.ObjectCallback<Boolean?> {
            override fun onError(error: ProcessErrorInfo?) {
                // Only VIP accounts see the error state. The others get the list as if the flag
                // were off, with Disable ticked.
                if (accountGateway.hasVip) {
                    _state.update { state ->
                        state.copy(isLoading = false, isError = true)
                    }
                } else {
                    showEnableOptions(false)
                }
            }

            override fun onObjectLoaded(hidden: Boolean?) {
                // A null result counts as off.
                showEnableOptions(hidden == true)
            }
        })
    }

    private fun showEnableOptions(visitsEnabled: Boolean) {
        enabled = visitsEnabled
        val enableText = resources.getString(R.string.button_enable)
        val disableText = resources.getString(R.string.button_disable)
        _state.update { state ->
            state.copy(
                isLoading = false,
                isError = false,
                items = buildList {
                    // Only the Enable row is flagged controlByVip.
                    add(SettingSelectableValue(
                        name = enableText,
                        isSelected = visitsEnabled,
                        value = 1,
                        controlByVip = true,
                    ))
                    add(SettingSelectableValue(
                        name = disableText,
                        isSelected = !visitsEnabled,
                        value = 0,
                    ))
                }
            )
        }
    }

}
