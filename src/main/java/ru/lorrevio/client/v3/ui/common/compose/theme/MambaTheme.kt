package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object MambaTheme {

    /**
     * Reads the nearest value provided for LocalMambaColors. Under a different provider, the same
     * call returns that subtree's colors.
     */
    val colors: MambaColors
        @Composable
        @ReadOnlyComposable
        get() {
            return LocalMambaColors.current
        }
}
