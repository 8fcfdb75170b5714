/*
 * Preview that renders the personal data settings toolbar by itself, using freshly remembered
 * toolbar state and the personal settings title string resource.
 */
package ru.lorrevio.client.v3.ui.settings.personal_data.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Preview
@Composable
fun PersonalDataSettingsToolbarPreview() {
    ToolbarWithTitle(
        state = rememberToolbarState(),
        title = stringResource(R.string.setting_personal)
    )
}
