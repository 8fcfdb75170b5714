/*
 * Draws a 24dp square check box whose colors come from MambaTheme, using the secondary accent
 * palette when inverted and the primary accent palette otherwise. A checked box is filled with the
 * accent color and shows a tinted check icon. An unchecked box gets a 2dp border, plus a surface3
 * fill only when highlighted. Toggling is left to the caller through checked and modifier.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.utils.conditional

@Composable
fun Checkbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    inverted: Boolean,
    highlighted: Boolean = false
) {
    // The inverted flag switches all three colors together: for example, inverted=true gives a
    // white border, a secondary accent fill and a secondary accent icon tint.
    val checkIconColor = when (inverted) {
        true -> MambaTheme.colors.accentSecondary.onAccentSecondary
        false -> MambaTheme.colors.accentPrimary.onAccentPrimary
    }

    val borderColor = when (inverted) {
        true -> MambaTheme.colors.static.white
        false -> MambaTheme.colors.border.default
    }

    val backgroundColor = when (inverted) {
        true -> MambaTheme.colors.accentSecondary.default
        false -> MambaTheme.colors.accentPrimary.default
    }

    // The caller's modifier comes first, so its modifiers apply outside this fill or border. The
    // highlighted flag only matters when unchecked.
    val preparedModifier = if (checked) {
        modifier
            .background(color = backgroundColor, shape = Shapes.shape8)
    } else {
        modifier
            .conditional(highlighted) {
                background(color = MambaTheme.colors.background.surface3, shape = Shapes.shape8)
            }
            .border(width = 2.dp, color = borderColor, shape = Shapes.shape8)
    }

    // Size comes before padding, so the 2dp padding on each side leaves a 20dp area inside the
    // 24dp box for the icon.
    Box(
        modifier = preparedModifier
            .size(24.dp)
            .padding(2.dp),
        contentAlignment = Alignment.Center
    ) {
        if (checked) {
            Icon(
                painterResource(id = R.drawable.ic_check_mw), contentDescription = "",
                tint = checkIconColor
            )
        }
    }
}
