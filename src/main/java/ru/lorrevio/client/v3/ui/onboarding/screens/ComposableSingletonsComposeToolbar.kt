/*
 * Stacks four toolbar variants in one column on the theme's primary background, with a 1 dp
 * full-width spacer after each, so they can be compared one above another. Two Toolbar calls take
 * fixed ToolbarState values that differ only in showAsClose. Two ToolbarWithTitle calls differ
 * only in title length: one short, one long enough to overflow.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

object ComposableSingletonsComposeToolbarKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(
                    color = MambaTheme.colors.background.primary
                )
        ) {
            // ToolbarState is built directly, not remembered, so a new one is made each time this
            // column recomposes.
            Toolbar(
                state = ToolbarState(
                    visible = true,
                    showAsClose = true
                )
            )
            // These 1 dp spacers only separate the variants; the background behind them comes from
            // the parent column.
            Spacer(
                modifier = Modifier.Companion.height(height = 1.dp).fillMaxWidth()
            )
            Toolbar(
                state = ToolbarState(
                    visible = true,
                    showAsClose = false
                )
            )
            Spacer(
                modifier = Modifier.Companion.height(height = 1.dp).fillMaxWidth()
            )
            // Each titled toolbar makes its own rememberToolbarState call rather than sharing one
            // state value.
            ToolbarWithTitle(
                state = rememberToolbarState(),
                title = "HELLO TITLE"
            )
            Spacer(
                modifier = Modifier.Companion.height(height = 1.dp).fillMaxWidth()
            )
            // The long repeated title exercises how the title
            // behaves when it overflows.
            ToolbarWithTitle(
                state = rememberToolbarState(),
                title = "hello title hello title hello title hello title"
            )
            Spacer(
                modifier = Modifier.Companion.height(height = 1.dp).fillMaxWidth()
            )
        }
    }
}
