/*
 * Lays out a menu header row: an optional 16 dp icon slot, an 8 dp gap, then caption text taking
 * the remaining width. The row gets horizontal padding from the theme's compact spacing, and the
 * text's 12 dp vertical padding gives the row its height.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contextual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
fun ContextualMenuHeader(
    modifier: Modifier = Modifier,
    header: ContextualMenuListItem.Header
) {
    Row(
        modifier = modifier
            .padding(horizontal = Spacing.spacing16Compact),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With no icon params at all, both the slot and the gap are skipped, so the text starts
        // right at the row padding.
        header.icon?.let {
            if (it.iconRes != null) {
                Icon(
                    painter = painterResource(it.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically),
                    tint = MambaTheme.colors.foreground.colorDefault
                )
            } else {
                // A null resource still reserves the 16 dp slot, so this text lines up with
                // headers that do draw an icon.
                Spacer(modifier = Modifier.width(16.dp))
            }

            Spacer(modifier = Modifier.width(8.dp))
        }

        // Weight 1f lets the text fill whatever width is left after the icon slot, and it wraps to
        // at most two lines.
        BasicText(
            text = header.text,
            modifier = Modifier
                .weight(weight = 1f)
                .padding(vertical = 12.dp)
                .align(Alignment.CenterVertically),
            style = Typography.captionSmall.copy(MambaTheme.colors.foreground.colorDefault),
            maxLines = 2
        )
    }
}
