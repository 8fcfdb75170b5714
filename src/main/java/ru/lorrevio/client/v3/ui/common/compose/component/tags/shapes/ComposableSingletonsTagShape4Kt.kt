/*
 * Stores a composable lambda that draws an empty Box stretched to the full available width, with
 * its background painted in the theme's default success colour inside the TagShape4 outline.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.tags.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal val tagShape4Lambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MambaTheme.colors.success.default,
                shape = TagShape4
            )
    )
}
