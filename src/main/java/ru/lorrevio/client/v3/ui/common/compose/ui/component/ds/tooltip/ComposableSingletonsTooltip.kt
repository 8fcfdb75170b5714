/*
 * Preview that renders the deprecated Tooltip once, at top centre, with both a title and text over
 * the theme's scrim colour. The Box wraps its child, so the scrim covers only the tooltip's
 * bounds.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Preview
@Composable
fun TooltipPreview() {
    Box(
        modifier = Modifier
            .background(color = MambaTheme.colors.background.opacityScrim)
    ) {
        Tooltip(
            position = TipPosition.TOP_CENTER,
            title = "Title",
            text = "Text",
        )
    }
}
