/*
 * Holds one shared composable lambda that draws the Toolbar with ToolbarState(true, false), so it
 * is created once and reused.
 */
package ru.lorrevio.client.v3.ui.profile

import androidx.compose.runtime.Composable
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarState

internal object ComposableSingletonsProfileFragmentKt {
    val toolbarContent: @Composable () -> Unit = {
        Toolbar(state = ToolbarState(true, false))
    }
}
