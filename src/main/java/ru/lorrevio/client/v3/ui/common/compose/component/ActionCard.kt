/*
 * Draws a tappable rounded card that takes its fill and description colour from the given
 * ColorMode, with the label on a page-coloured badge at the top and an optional description line
 * under it. The Box clips to shape20 before it paints the background and handles clicks, so the
 * fill and the click indication stay inside the rounded corners. The badge outline comes from
 * ActionCardLabelShape.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

/**
 * Action card (mini card)
 *
 * @param modifier
 * @param colorMode
 * @param labelText - text in the label at the top of the block
 * @param secondaryText - description text below the label, shown only when not empty
 * @param onClick
 */
@Composable
fun ActionCard(
    modifier: Modifier = Modifier,
    colorMode: ColorMode,
    labelText: String,
    secondaryText: String?,
    onClick: () -> Unit,
) {
    // Padding comes last in the chain, so the 8dp inset lies inside the clickable area and taps on
    // the card's margin still call onClick.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .clip(Shapes.shape20)
            .background(colorMode.background)
            .clickable(onClick = onClick)
            .padding(8.dp),
    ) {
        // Aligning the column to Center overrides the box's TopStart alignment, and each child is
        // then centered horizontally by its own align call.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The background is applied before the padding, so the badge covers the text plus 22dp
            // on each side and 6dp above and below; the shape's default 20dp caps fit inside that
            // 22dp side padding.
            BasicText(
                modifier = Modifier
                    .background(MambaTheme.colors.background.page, ActionCardLabelShape())
                    .padding(horizontal = 22.dp, vertical = 6.dp)
                    .align(Alignment.CenterHorizontally),
                text = labelText,
                style = Typography.bodyLarge.copy(color = MambaTheme.colors.foreground.colorDefault),
            )
            // Null and "" both skip the description, leaving only the label; the check also
            // smart-casts secondaryText to a non-null String for the call below.
            if (!secondaryText.isNullOrEmpty()) {
                BasicText(
                    text = secondaryText,
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .align(Alignment.CenterHorizontally),
                    style = Typography.textMedium.copy(color = colorMode.description),
                )
            }
        }
    }
}
