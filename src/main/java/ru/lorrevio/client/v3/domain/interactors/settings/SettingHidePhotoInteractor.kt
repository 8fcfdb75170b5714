/*
 * Runs a two-option selectable setting for hiding photos, backed by the incognito settings of
 * SettingsController. load writes the title and description, then reads the incognito object and
 * maps its isOn result into two items through updateValues. selectValue turns incognito on or off
 * through separate controller calls, both of which receive a callback built by createCallback.
 * enabled tracks the flag last shown, and a failed load always ends in the error state.
 */
package ru.lorrevio.client.v3.domain.interactors.settings

import android.content.res.Resources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IMyIncognito
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.ui.settings.model.SettingSelectableValue
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingViewModel

class SettingHidePhotoInteractor(
    private val settingsController: SettingsController,
    private val resources: Resources,
) : ISelectableSettingInteractor {

    // Текущее состояние
    private val _state = MutableStateFlow(SelectableSettingViewModel.State())
    /**
     * Exposes _state directly as a MutableStateFlow, so both names refer to one flow.
     */
    override val state: MutableStateFlow<SelectableSettingViewModel.State> = _state

    // Актуальное значение настройки для отслеживания состояния
    private var enabled = false

    /**
     * Формирует список [SettingSelectableValue] на основе [SettingHidePhotoInteractor.enabled] и
     * записывает его в [SettingHidePhotoInteractor.state]. Так же выставляет для текущего
     * [SettingHidePhotoInteractor.enabled] соотвествующий [SettingSelectableValue.isSelected].
     */
    private fun updateValues(isEnabled: Boolean) {
        // Stored first so selectValue can tell a real change from a repeat of the shown value.
        enabled = isEnabled
        _state.update {
            // Value 1 hides photos and value 0 shows them. Unlike the VIP-flagged settings,
            // neither item sets controlByVip. With isEnabled = true only value 1 is selected.
            val items = mutableListOf(
                SettingSelectableValue(
                    name = resources.getString(R.string.settings_hide_title),
                    isSelected = isEnabled,
                    value = 1
                ),
                SettingSelectableValue(
                    name = resources.getString(R.string.setting_hide_photo_value_2),
                    isSelected = !isEnabled,
                    value = 0
                )
            ).toList()
            // Resets both loading and error flags together with the new items.
            it.copy(isLoading = false, isError = false, items = items)
        }
    }

    /**
     * isSelected is not read; only value decides the request.
     */
    override fun selectValue(value: Int, isSelected: Boolean, onComplete: () -> Unit) {
        _state.update {
            it.copy(isLoading = true)
        }
        // Only value 1 enables incognito; any other value means disabling it.
        val isEnable = value == 1
        // Example: enabled = false and value = 1 is a change, so enableIncognito runs; value = 0
        // matches and skips the controller.
        if (enabled != isEnable) {
            // A new callback is created for each request, and each one holds its own onComplete.
            if (isEnable) {
                settingsController.enableIncognito(createCallback(onComplete))
            } else {
                settingsController.disableIncognito(createCallback(onComplete))
            }
        } else {
            // Nothing changes, so onComplete runs at once and isLoading stays true from above.
            onComplete()
        }
    }

    /**
     * Both branches share this callback; on error it clears isLoading set in selectValue, and the
     * previous choice stays selected.
     */
    private fun createCallback(onComplete: () -> Unit): Callbacks.SettingChangeCallback {
        return object : Callbacks.SettingChangeCallback {
            /**
             * Success only forwards to onComplete; enabled and items are not updated here.
             */
            override fun onSettingChanged() {
                onComplete()
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                _state.update {
                    it.copy(
                        isLoading = false,
                    )
                }
            }
        }
    }

    override fun load() {
        // Title and description are in place before getIncognitoSettings answers.
        _state.update {
            it.copy(
                titleResId = R.string.setting_hide_photo_title,
                descResId = R.string.setting_hide_photo_desc,
            )
        }
        settingsController.getIncognitoSettings(object : Callbacks.ObjectCallback<IMyIncognito?> {
            override fun onObjectLoaded(data: IMyIncognito?) {
                // A null object, or isOn returning false, selects the visible option.
                updateValues(data?.isOn() == true)
            }

            // Any failure sets isError and clears isLoading; there is no fallback list here, so
            // items keep their earlier contents.
            override fun onError(errorInfo: ProcessErrorInfo?) {
                _state.update {
                    it.copy(
                        isLoading = false,
                        isError = true,
                    )
                }
            }

        })
    }
}
