/*
 * Backs the main photo setting as a choice between automatic and manual changing. load() sets the
 * texts and fetches the current mode. showModeOptions stores whether that mode is AUTO and
 * rebuilds the two rows. selectValue() turns option value 1 into AUTO and any other value into
 * MANUAL, and sends it only when it differs from the stored flag. Success, or no change, runs
 * onComplete, while an error only clears loading.
 */
package ru.lorrevio.client.v3.domain.interactors.settings

import android.content.res.Resources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.R
import ru.lorrevio.client.model.api.v6.MainPhotoChangingMode
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IMainPhotoChangingMode
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.ui.settings.model.SettingSelectableValue
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingViewModel

class SettingMainPhotoInteractor(
    private val settingsController: SettingsController,
    private val resources: Resources
) : ISelectableSettingInteractor {

    private val _state = MutableStateFlow(SelectableSettingViewModel.State())
    override val state: MutableStateFlow<SelectableSettingViewModel.State> = _state

    /**
     * True only when the last loaded mode was AUTO; false before any load.
     */
    private var autoChangeEnabled = false

    override fun selectValue(value: Int, isSelected: Boolean, onComplete: () -> Unit) {
        _state.update { it.copy(isLoading = true) }
        val autoChange = value == 1
        // Example: with the stored flag false, value 1 sends AUTO, while value 0 sends nothing and
        // onComplete runs right away.
        if (autoChangeEnabled != autoChange) {
            settingsController.setMainPhotoMode(
                if (autoChange) MainPhotoChangingMode.AUTO else MainPhotoChangingMode.MANUAL,
                object : Callbacks.SettingChangeCallback {
                    override fun onSettingChanged() {
                        onComplete()
                    }

                    override fun onError(error: ProcessErrorInfo?) {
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
        _state.update { it.copy(titleResId = R.string.setting_main_photo_title, descResId = R.string.setting_main_photo_desc) }
        settingsController.getMainPhotoSettings(object : Callbacks.ObjectCallback<IMainPhotoChangingMode?> {
            override fun onError(error: ProcessErrorInfo?) {
                // A load failure shows the error state without rebuilding the items, and
                // autoChangeEnabled keeps its previous value.
                _state.update { state ->
                    state.copy(isLoading = false, isError = true)
                }
            }

            override fun onObjectLoaded(mainPhotoMode: IMainPhotoChangingMode?) {
                // A null response, a null mode or any mode other than AUTO is shown as manual.
                showModeOptions(mainPhotoMode?.mode == MainPhotoChangingMode.AUTO)
            }
        })
    }

    /**
     * Builds the rows in order, auto with value 1 then manual with value 0, and exactly one of
     * them is ticked.
     */
    private fun showModeOptions(autoChange: Boolean) {
        autoChangeEnabled = autoChange
        _state.update { state ->
            state.copy(
                isLoading = false,
                isError = false,
                items = buildList {
                    add(SettingSelectableValue(
                        name = resources.getString(R.string.main_photo_changing_mode_auto),
                        isSelected = autoChange,
                        value = 1,
                    ))
                    add(SettingSelectableValue(
                        name = resources.getString(R.string.main_photo_changing_mode_manual),
                        isSelected = !autoChange,
                        value = 0,
                    ))
                }
            )
        }
    }
}
