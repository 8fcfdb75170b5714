package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.runtime.Immutable

/**
 * A selection-mode button: its action and whether it can be pressed now.
 */
@Immutable
data class ContactSelectionAction(
    val type: ContactsSelectionActionType,
    val isEnabled: Boolean
)
