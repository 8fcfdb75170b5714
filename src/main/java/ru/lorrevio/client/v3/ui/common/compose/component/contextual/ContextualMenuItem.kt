/*
 * Draws one clickable row of the contextual menu: an optional leading icon, a title of up to two
 * lines and an optional trailing icon. The item's style picks a single text colour, which is also
 * the default tint for both icons. If an icon slot is present but has no resource, a spacer takes
 * its place so the title keeps the same indent.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contextual

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
fun ContextualMenuItem(
    modifier: Modifier = Modifier,
    item: ContextualMenuListItem.Item,
    onClick: () -> Unit,
) {
    val colors = MambaTheme.colors
    // Style changes only the colour here; the row stays clickable for every style, including
    // DISABLE.
    val textColor = when (item.style) {
        ContextualMenuItemStyle.DEFAULT -> colors.foreground.colorDefault
        ContextualMenuItemStyle.DISABLE -> colors.foreground.disabled
        ContextualMenuItemStyle.DESTRUCTIVE -> colors.error.colorDefault
    }

    Row(
        modifier = modifier
            .clickable(
                onClick = onClick,
                interactionSource = null,
                indication = ripple()
            )
            .padding(
                horizontal = 16.dp
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        item.leadingIcon?.let { leadingIcon ->
            leadingIcon.iconRes?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically),
                    tint = leadingIcon.iconColor ?: textColor
                )
            } ?: Spacer(Modifier.width(16.dp))
            Spacer(Modifier.width(8.dp))
        }
        // weight(1f) gives the title all the width the icons leave, so the trailing icon stays at
        // the right edge, and the 12dp vertical padding sets the row's height.
        BasicText(
            text = item.title,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp)
                .align(Alignment.CenterVertically),
            style = Typography.bodySmall.copy(color = textColor),
            maxLines = 2
        )
        // The trailing icon uses Spacing.spacing20Compact, but its empty-resource fallback is a
        // fixed 16dp spacer, so the two widths can differ.
        item.trailingIcon?.let { trailingIcon ->
            Spacer(Modifier.width(8.dp))
            trailingIcon.iconRes?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(Spacing.spacing20Compact)
                        .align(Alignment.CenterVertically),
                    tint = trailingIcon.iconColor ?: textColor
                )
            } ?: Spacer(Modifier.width(16.dp))
        }
    }
}
