/*
 * Backs the search visibility setting screen as a list of three options. load() sets the title and
 * description, asks the settings controller for the current visibility and passes the answer to
 * showVisibilityOptions, which fills the shared state flow. selectValue() compares the chosen
 * ordinal with the one that showVisibilityOptions recorded last. It calls the controller only when
 * the two differ. The stored ordinal starts as ALL, so a selection made before load delivers
 * treats ALL as current.
 */
package ru.lorrevio.client.v3.domain.interactors.settings

import android.content.res.Resources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.settings.SearchVisibility
import ru.lorrevio.client.v2.network.api.data.ISearchVisibilityStatus
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.ui.settings.model.SettingSelectableValue
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingViewModel

class SettingHideProfileInteractor(
    private val settingsController: SettingsController,
    private val res: Resources
) : ISelectableSettingInteractor {

    private val _state = MutableStateFlow(SelectableSettingViewModel.State())
    override val state: MutableStateFlow<SelectableSettingViewModel.State> = _state

    /**
     * Holds the ordinal of the visibility last shown as selected. It is compared with option
     * values, which are also ordinals.
     */
    private var selectedVisibility = SearchVisibility.ALL.ordinal

    override fun selectValue(value: Int, isSelected: Boolean, onComplete: () -> Unit) {
        _state.update { it.copy(isLoading = true) }
        // Example: if the server reported VERIFIED, this holds VERIFIED's ordinal while the ticked
        // ALL row carries ALL's ordinal, so tapping that row still sends a request.
        if (selectedVisibility != value) {
            // Value is used as an index into SearchVisibility.entries, so an out-of-range value
            // throws IndexOutOfBoundsException.
            settingsController.setSearchVisibilitySettings(
                SearchVisibility.entries[value],
                object : Callbacks.SettingChangeCallback {
                    override fun onSettingChanged() {
                        onComplete()
                    }

                    override fun onError(error: ProcessErrorInfo?) {
                        // A failure clears loading but leaves the items and selectedVisibility
                        // unchanged, so the previous choice stays ticked.
                        _state.update { state ->
                            state.copy(isLoading = false)
                        }
                    }
                }
            )
        } else {
            // When the choice equals the current one, nothing is sent and the caller is told at
            // once that the change is done.
            onComplete()
        }
    }

    override fun load() {
        _state.update { it.copy(titleResId = R.string.settings_list_hide_profile, descResId = R.string.settings_hide_profile_desc) }
        settingsController.getSearchVisibilitySettings(object :
            Callbacks.NullSafetyObjectCallback<ISearchVisibilityStatus?> {
            override fun onError(error: ProcessErrorInfo?) {
                _state.update { state ->
                    state.copy(isLoading = false, isError = true)
                }
            }

            override fun onObjectLoaded(data: ISearchVisibilityStatus) {
                // A null visibility in the response is treated as ALL.
                showVisibilityOptions(data.searchVisibility ?: SearchVisibility.ALL)
            }
        })
    }

    /**
     * Records the current value and replaces the items with three rows in a fixed order, NOBODY,
     * AUTH then ALL, each carrying its enum ordinal as its value. It is public, so a caller can
     * push a value without going through load().
     */
    fun showVisibilityOptions(currentValue: SearchVisibility) {
        selectedVisibility = currentValue.ordinal
        _state.update { state ->
            state.copy(
                isLoading = false,
                isError = false,
                items = buildList {
                    add(SettingSelectableValue(
                        name = res.getString(R.string.setting_hide_profile_value_1),
                        isSelected = currentValue == SearchVisibility.NOBODY,
                        value = SearchVisibility.NOBODY.ordinal,
                    ))
                    add(SettingSelectableValue(
                        name = res.getString(R.string.setting_hide_profile_value_2),
                        isSelected = currentValue == SearchVisibility.AUTH,
                        value = SearchVisibility.AUTH.ordinal,
                    ))
                    // VERIFIED has no option of its own and is shown as ALL
                    add(SettingSelectableValue(
                        name = res.getString(R.string.setting_hide_profile_value_3),
                        isSelected = currentValue == SearchVisibility.ALL || currentValue == SearchVisibility.VERIFIED,
                        value = SearchVisibility.ALL.ordinal,
                    ))
                }
            )
        }
    }
}
