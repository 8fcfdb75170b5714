/*
 * Computes side padding from the screen width and the orientation, using the width beyond 384 dp.
 */
package ru.lorrevio.client.v3.ui.common.compose.utils

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun calculateSidePadding(): Dp {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp

    // The value is keyed only on orientation and width, so other configuration changes reuse the
    // cached padding.
    return remember(configuration.orientation, screenWidth) {
        val sidePadding = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((screenWidth - 384f) / 2f).coerceAtLeast(0f)
        } else {
            if (screenWidth > 384) {
                val diff = (screenWidth - 384f)
                // In portrait, padding applies only when the extra width exceeds 153.6 dp. For
                // example, width 600 gives diff 216 and padding 108, while width 500 gives diff
                // 116 and padding 0.
                if (diff > (384 * 0.4f)) {
                    diff / 2f
                } else {
                    0f
                }
            } else {
                0f
            }
        }
        sidePadding.dp
    }
}
