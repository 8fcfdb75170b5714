/*
 * Preview that shows IconText at three sizes, with five identical rows for each, on the theme's
 * page background.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Preview
@Composable
private fun IconTextSamples() {
    // Columns sit 30dp apart, and the page colour sits behind all of them, so text contrast can be
    // checked.
    Row(
        modifier = Modifier.background(MambaTheme.colors.background.page),
        horizontalArrangement = Arrangement.spacedBy(30.dp)
    ) {
        // Each column shows one size, with rows 12dp apart.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Five copies per column show the row height and the gap together.
            repeat(5) {
                // Every column uses the same text and icon, so only the size differs between them.
                IconText(size = IconTextSize.M, text = "Текст", iconRes = R.drawable.ic_verification)
            }
        }

        // Second column uses the S size.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            repeat(5) {
                IconText(size = IconTextSize.S, text = "Текст", iconRes = R.drawable.ic_verification)
            }
        }

        // Third column uses the XS size.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            repeat(5) {
                IconText(size = IconTextSize.XS, text = "Текст", iconRes = R.drawable.ic_verification)
            }
        }
    }
}
