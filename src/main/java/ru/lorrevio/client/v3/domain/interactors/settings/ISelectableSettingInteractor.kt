/*
 * Contract for a selectable setting screen: load fills the observable state, and selectValue
 * applies a chosen value and reports back through a callback.
 */
package ru.lorrevio.client.v3.domain.interactors.settings

import kotlinx.coroutines.flow.StateFlow
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingViewModel

interface ISelectableSettingInteractor {

    val state: StateFlow<SelectableSettingViewModel.State>

    fun load()

    fun selectValue(value: Int, isSelected: Boolean, onComplete: () -> Unit)
}
