/*
 * Holds a composable lambda that draws a toolbar titled with the photo gallery string from the
 * chat attach panel resources.
 */
package ru.lorrevio.client.v3.ui.content.album

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

/**
 * Both toolbar-state flags are passed as false.
 */
internal val photoGalleryToolbar: @Composable () -> Unit = {
    ToolbarWithTitle(
        rememberToolbarState(false, false),
        stringResource(R.string.chat_attach_photo_panel_gallery_title)
    )
}
