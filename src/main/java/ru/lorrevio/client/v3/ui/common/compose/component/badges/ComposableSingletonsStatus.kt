/*
 * Previews every status style in each combination of the online and verified flags, on a surface
 * background.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
private fun StatusPreview() {
    Row(
        modifier = Modifier
            .background(color = MambaTheme.colors.background.surface3)
    ) {
        // Each style gets its own column, so the row lays the styles out next to each other.
        StatusStyle.values().forEach {
            Column {
                // These four calls cover all combinations of the two boolean flags.
                Status(style = it, online = true, verified = true)
                Status(style = it, online = true, verified = false)
                Status(style = it, online = false, verified = true)
                Status(style = it, online = false, verified = false)
            }
        }
    }
}
