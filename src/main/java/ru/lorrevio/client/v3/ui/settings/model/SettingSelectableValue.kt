/*
 * Immutable model for one selectable settings entry: its label, optional hint, selection state,
 * integer value and kind (section header, single or multiple choice), plus whether it is enabled
 * and an optional reason why not.
 */
package ru.lorrevio.client.v3.ui.settings.model

import androidx.compose.runtime.Immutable

@Immutable
data class SettingSelectableValue(
    val name: String,
    val hint: String? = null,
    val isSelected: Boolean,
    val value: Int,
    val type: Type = Type.Single,
    val controlByVip: Boolean = false,
    val isEnabled: Boolean = true,
    val disableReason: SettingDisableReason? = null
) {

    @Immutable
    sealed class Type {
        data object SectionHeader : Type()
        data object Single : Type()
        data object Multiple : Type()
    }

}
