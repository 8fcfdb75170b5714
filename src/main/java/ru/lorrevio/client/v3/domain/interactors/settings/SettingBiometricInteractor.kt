/*
 * Backs a two-option biometric setting. load sets the title and builds an enabled item (value 1)
 * and a disabled item (value 0) from the current biometric state. selectValue saves the choice and
 * calls onComplete without rebuilding the list.
 */
package ru.lorrevio.client.v3.domain.interactors.settings

import android.content.res.Resources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor
import ru.lorrevio.client.v3.ui.settings.model.SettingSelectableValue
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingViewModel

class SettingBiometricInteractor(
    private val biometricSettingsInteractor: BiometricSettingsInteractor,
    private val resources: Resources,
) : ISelectableSettingInteractor {

    override val state = MutableStateFlow(SelectableSettingViewModel.State())

    private var enabled: Boolean = false

    /**
     * isSelected is ignored, and state is not touched here, so the items only reflect a change
     * after load runs again.
     */
    override fun selectValue(value: Int, isSelected: Boolean, onComplete: () -> Unit) {
        // Only value 1 enables biometrics; 0 or any other number disables it.
        val enabled = value == 1
        biometricSettingsInteractor.setBiometricEnabled(enabled)
        onComplete()
    }

    override fun load() {
        state.update { it.copy(titleResId = R.string.setting_biometric_title) }

        updateValues(biometricSettingsInteractor.isBiometricActive())
    }

    private fun updateValues(enabled: Boolean) {
        this.enabled = enabled

        val values = mutableListOf(
            SettingSelectableValue(
                value = 1,
                name = resources.getString(R.string.setting_biometric_value_1),
                isSelected = enabled
            ),
            SettingSelectableValue(
                value = 0,
                name = resources.getString(R.string.setting_finger_print_value_2),
                isSelected = !enabled
            )
        )

        // Publishes a read-only copy of the two items and clears the loading flag.
        state.update { it.copy(isLoading = false, items = values.toList()) }
    }
}
