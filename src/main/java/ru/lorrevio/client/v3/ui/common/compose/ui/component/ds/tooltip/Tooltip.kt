/*
 * Draws a text bubble whose outline and fill share the shape supplied by the TipPosition. An outer
 * Box holds the stroke, an inner Box holds the accent fill, and a Column stacks the optional title
 * above the body text.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Deprecated("")
@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    position: TipPosition,
    title: String? = null,
    text: String,
) {
    // The caller's modifier is applied first and padding second, so the stroke sits inside a 24.dp
    // margin. The inner 4.dp padding equals the stroke width, which keeps the fill inside the
    // outline.
    Box(
        modifier = modifier
            .padding(24.dp)
            .border(
                width = 4.dp,
                color = MambaTheme.colors.border.hard,
                shape = position.shape
            )
    ) {
        Box(
            modifier = Modifier
                .padding(4.dp)
                .background(MambaTheme.colors.accentPrimary.default, position.shape)
        ) {
            // Body text therefore starts 48.dp from the left edge (24 + 4 + 20) and 52.dp from the
            // top edge (24 + 4 + 24).
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                // When the title is null, neither the heading nor the 6.dp spacer is emitted, so
                // the body text starts directly at the top padding.
                title?.let {
                    Text(
                        text = it,
                        color = MambaTheme.colors.accentPrimary.onAccentPrimary,
                        style = Typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                }
                Text(
                    text = text,
                    color = MambaTheme.colors.accentPrimary.onAccentPrimary,
                    style = Typography.textSmall
                )
            }
        }
    }
}
