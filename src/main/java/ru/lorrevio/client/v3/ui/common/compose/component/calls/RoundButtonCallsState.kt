package ru.lorrevio.client.v3.ui.common.compose.component.calls

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Look of a round call button: an off toggle (INACTIVE), an on toggle (ACTIVE), hang-up
 * (DESTRUCTIVE), answer (ACCEPT) or unavailable (DISABLED).
 */
enum class RoundButtonCallsState {
    INACTIVE,
    ACTIVE,
    DESTRUCTIVE,
    ACCEPT,
    DISABLED;

    @Composable
    fun backgroundColor(): Color = when (this) {
        INACTIVE -> MambaTheme.colors.static.opacityWhite2
        ACTIVE -> MambaTheme.colors.static.white
        DESTRUCTIVE -> MambaTheme.colors.error.colorDefault
        ACCEPT -> MambaTheme.colors.success.default
        DISABLED -> MambaTheme.colors.background.disabled
    }

    @Composable
    fun iconColor(): Color = when (this) {
        INACTIVE -> MambaTheme.colors.static.white
        ACTIVE -> MambaTheme.colors.static.black
        DESTRUCTIVE -> MambaTheme.colors.static.white
        ACCEPT -> MambaTheme.colors.static.white
        DISABLED -> MambaTheme.colors.foreground.disabled
    }
}
