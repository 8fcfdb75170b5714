/*
 * Renders the crop widget in a design-time preview whose fullscreen flag toggles locally. A
 * top-level lambda exposes the same preview as a composable value.
 */
package ru.lorrevio.client.v3.ui.content.crop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.content.model.CropPhoto
import ru.lorrevio.client.v3.ui.content.model.UploadPhoto

/**
 * Wraps the preview so it can be passed around as a plain composable function value.
 */
val `cropImageLambda`: @Composable () -> Unit = {
    PreviewCropImageWidget()
}

@Preview
@Composable
fun PreviewCropImageWidget() {
    // Held in remember so the toggle survives recomposition. The extended-change callback flips
    // it, and the new value flows back in as isFullscreen.
    var checked by remember { mutableStateOf(false) }
    
    Column(
        modifier = Modifier.background(MambaTheme.colors.background.primary),
    ) {
        CropImageWidget(
            photo = CropPhoto(UploadPhoto("", "", ""), null),
            isFullscreen = checked,
            isLocked = false,
            onLayoutChanged = {},    
            onExtendedChange = {checked = !checked},    
            onCropChanged = {},
        )
        
    }
    
}
