/*
 * Provides the toolbar for the DND period screen and a design-time preview. The preview renders
 * DndTimeSettingScreen with no period set and with callbacks that do nothing.
 */
package ru.lorrevio.client.v3.ui.settings.dnd

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

// Toolbar of the DND time setting screen
@Composable
internal fun DndTimeSettingToolbar() {
    // The toolbar state is remembered across recompositions.
    ToolbarWithTitle(
        state = rememberToolbarState(),
        title = stringResource(R.string.setting_dnd)
    )
}

@Preview
@Composable
private fun DndTimeSettingScreenPreview() {
    // With both bounds null, the preview shows the screen before any period is chosen.
    val state = DndTimeSettingViewModel.State(
        from = null,
        to = null
    )
    // onSave takes two values, so the no-op lambda ignores both.
    DndTimeSettingScreen(
        state = state,
        onFromValueChange = {},
        onToValueChange = {},
        onSave = { _, _ -> }
    )
}
