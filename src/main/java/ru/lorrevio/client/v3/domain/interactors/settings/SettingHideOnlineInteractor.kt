/*
 * Runs a two-option selectable setting for hiding online status. load writes the title and
 * description into the shared state, then fetches the flag from SettingsController and passes it
 * to updateValues, which rebuilds the two items. selectValue compares the picked option with
 * enabled and calls the controller only on a real change. enabled mirrors the last value given to
 * updateValues, so it reads false until load succeeds, or until load fails without VIP.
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

class SettingHideOnlineInteractor(
    private val settingsController: SettingsController,
    private val accountGateway: AccountGateway,
    private val resources: Resources,
) : ISelectableSettingInteractor {

    // Текущее состояние
    private val _state = MutableStateFlow(SelectableSettingViewModel.State())
    /**
     * The public property exposes _state itself, not a read-only view.
     */
    override val state: MutableStateFlow<SelectableSettingViewModel.State> = _state

    // Актуальное значение настройки для отслеживания состояния
    private var enabled = false

    /**
     * Формирует список [SettingSelectableValue] на основе [SettingHideOnlineInteractor.enabled] и
     * записывает его в [SettingHideOnlineInteractor.state]. Так же выставляет для текущего
     * [SettingHideOnlineInteractor.enabled] соотвествующий [SettingSelectableValue.isSelected].
     */
    private fun updateValues(isEnabled: Boolean) {
        // enabled must match the selected item, since selectValue uses it to decide whether a
        // request is needed.
        enabled = isEnabled
        _state.update {
            // Item value 1 hides the status and carries controlByVip; value 0 shows it. Their
            // isSelected flags are opposite, e.g. isEnabled = false selects only value 0.
            val items = mutableListOf(
                SettingSelectableValue(
                    name = resources.getString(R.string.settings_hide_title),
                    isSelected = isEnabled,
                    value = 1,
                    controlByVip = true
                ),
                SettingSelectableValue(
                    name = resources.getString(R.string.setting_hide_online_status_value_2),
                    isSelected = !isEnabled,
                    value = 0
                )
            ).toList()
            // Both loading and error flags are reset, so a successful rebuild replaces any earlier
            // error screen.
            it.copy(isLoading = false, isError = false, items = items)
        }
    }

    override fun selectValue(value: Int, isSelected: Boolean, onComplete: () -> Unit) {
        _state.update {
            it.copy(isLoading = true)
        }
        // Any value other than 1 counts as showing the status.
        val isEnable = value == 1
        // Example: enabled = true and value = 0 gives false, a change, so
        // setHideOnlineSettings(false) is sent; value = 1 would match and skip the call.
        if (enabled != isEnable) {
            settingsController.setHideOnlineSettings(isEnable, object :
                Callbacks.SettingChangeCallback {
                // The controller's success leads only to onComplete; items and enabled are not
                // refreshed here.
                override fun onSettingChanged() {
                    onComplete()
                }

                // The error info is ignored; clearing isLoading leaves the old selection in place.
                override fun onError(errorInfo: ProcessErrorInfo?) {
                    _state.update {
                        it.copy(
                            isLoading = false,
                        )
                    }
                }
            })
        } else {
            // The choice already matches, so no request is made; isLoading remains true from the
            // start of this method.
            onComplete()
        }
    }

    override fun load() {
        // Setting the resources first lets the screen show its text before the asynchronous answer
        // arrives.
        _state.update {
            it.copy(
                titleResId = R.string.setting_hide_online_status_title,
                descResId = R.string.setting_hide_online_status_desc,
            )
        }
        settingsController.getHideOnlineSettings(object : Callbacks.ObjectCallback<Boolean?> {
            override fun onObjectLoaded(data: Boolean?) {
                // Null and false both select the visible option.
                updateValues(data == true)
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                // Only VIP accounts get isError on failure; others fall back to the visible option
                // as if the flag were false.
                if (accountGateway.hasVip) {
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isError = true,
                        )
                    }
                } else {
                    updateValues(false)
                }
            }

        })
    }
}
