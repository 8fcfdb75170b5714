/*
 * Draws a rounded scrim that fills its parent, for placement over a photo tile.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.photo_selector

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes

// Half-transparent overlay drawn over the whole photo
@Composable
fun AnimatedVisibilityScope.PhotoSelectorOverlay() {
    // A Spacer draws nothing itself, so only the background shows; fillMaxSize makes it cover the
    // parent, and shape16 rounds its corners to match the photo.
    Spacer(
        modifier = Modifier
            .fillMaxSize()
            .then(
                Modifier.background(
                    color = MambaTheme.colors.background.opacityScrim.copy(0.5f),
                    shape = Shapes.shape16
                )
            )
    )
}
