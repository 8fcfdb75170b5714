/*
 * Keeps the captcha screen's toolbar as a composable value that draws the shared onboarding
 * Toolbar with showAsClose set to false.
 */
package ru.lorrevio.client.captcha

import androidx.compose.runtime.Composable
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

internal val toolbarContent: @Composable () -> Unit = { drawToolbar() }

@Composable
private fun drawToolbar() {
    Toolbar(state = rememberToolbarState(showAsClose = false))
}
