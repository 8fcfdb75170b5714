/*
 * Holds a ready-made preview that shows StopChat at full width on the theme's surface2 background,
 * with the banner anchored to the top-start corner.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

object ComposableSingletonsStopChat {
    /**
     * A single lambda stored in an object property, so every caller gets the same instance.
     */
    val stopChatPreview: @Composable () -> Unit = @Composable {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MambaTheme.colors.background.surface2),
            contentAlignment = Alignment.TopStart
        ) {
            StopChat(text = "Милена общается только при\u00A0мэтче в знакомствах. Ты сможешь начать общение после отправки комплимента.")
        }
    }
}
