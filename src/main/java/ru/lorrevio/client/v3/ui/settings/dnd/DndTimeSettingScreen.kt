/*
 * Renders a screen for choosing a time range: a scaffold with a toolbar, and a body that shows
 * either a full-size loader or the from/to time inputs with a save button. State comes in as one
 * immutable value, and every edit leaves through callbacks, so the caller must supply a new state
 * for the inputs to change. Saving is allowed only once both values reach five characters, and the
 * values are then passed on as non-null strings.
 */
package ru.lorrevio.client.v3.ui.settings.dnd

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputTimeClickableGroup

@Composable
fun DndTimeSettingScreen(
    state: DndTimeSettingViewModel.State,
    onFromValueChange: (String) -> Unit,
    onToValueChange: (String) -> Unit,
    onSave: (from: String, to: String) -> Unit
) {
    Scaffold(
        topBar = { DndTimeSettingToolbar() },
        containerColor = MambaTheme.colors.background.primary
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While loading, the inputs and the button are not composed at all, so no edit or save
            // can happen.
            if (state.isLoading) {
                FullsizeBirdLoader()
            } else {
                Content(
                    state = state,
                    fromValueChanged = onFromValueChange,
                    toValueChanged = onToValueChange,
                    onSaveClick = onSave
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.Content(
    state: DndTimeSettingViewModel.State,
    fromValueChanged: (String) -> Unit,
    toValueChanged: (String) -> Unit,
    onSaveClick: (from: String, to: String) -> Unit
) {
    Spacer(modifier = Modifier.height(170.dp))
    InputTimeClickableGroup(
        fromValue = state.from,
        toValue = state.to,
        fromValueChanged = fromValueChanged,
        toValueChanged = toValueChanged
    )
    // Takes all the remaining height, which pins the save button to the bottom of the column.
    Spacer(modifier = Modifier.weight(weight = 1f))
    // Keyed on from and to because the state is a plain parameter, not snapshot state, so without
    // the keys the derivation would keep testing the first values. For example, "22:00" and
    // "07:30" enable the button, while "22:0" keeps it off.
    val saveEnabled = remember(state.from, state.to) {
        derivedStateOf { isSaveEnabled(state) }
    }
    primaryAccentButton(
        onClick = { onSave(onSaveClick, state) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.spacing16Compact),
        size = ComponentSize.LARGE,
        text = stringResource(id = R.string.button_save),
        enabled = saveEnabled.value,
        isLoading = state.btnLoading
    )
}

// Both times must be fully entered (HH:mm) before saving
private fun isSaveEnabled(state: DndTimeSettingViewModel.State) =
    (state.from?.length ?: 0) >= 5 && (state.to?.length ?: 0) >= 5

/**
 * Nulls become empty strings so the callback always gets two strings.
 */
private fun onSave(
    onSaveClick: (from: String, to: String) -> Unit,
    state: DndTimeSettingViewModel.State
) {
    onSaveClick(state.from ?: "", state.to ?: "")
}
