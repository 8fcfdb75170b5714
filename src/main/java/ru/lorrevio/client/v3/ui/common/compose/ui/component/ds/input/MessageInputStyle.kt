/*
 * Models three states of a message input as a sealed class whose objects differ only in their
 * button icon. Default and Focus show the gift icon, and Filled has none. The colour getters
 * switch over the states during composition, using accent colours for Focus and Filled and neutral
 * or transparent ones for Default.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Immutable
sealed class MessageInputStyle(@DrawableRes val buttonIcon: Int?) {

    val backgroundColor: Color
        @Composable
        get() = MambaTheme.colors.background.page

    val buttonBackgroundColor: Color
        @Composable
        get() = when (this) {
            Default -> Color.Transparent
            Focus,
            Filled -> MambaTheme.colors.accentPrimary.default
        }

    val iconColor: Color
        @Composable
        get() = when (this) {
            Default -> MambaTheme.colors.foreground.colorDefault
            Focus,
            Filled -> MambaTheme.colors.accentPrimary.onAccentPrimary
        }

    @Composable
    @ReadOnlyComposable
    fun tipBackgroundColor(highlighted: Boolean): Color = when (this) {
        Default -> MambaTheme.colors.background.page
        Focus, Filled -> {
            if (highlighted) {
                MambaTheme.colors.accentPrimary.default
            } else {
                MambaTheme.colors.background.page
            }
        }
    }

    data object Default : MessageInputStyle(R.drawable.ic_gift)

    data object Focus : MessageInputStyle(R.drawable.ic_gift)

    data object Filled : MessageInputStyle(null)
}
