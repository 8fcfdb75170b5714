/*
 * Stores a composable lambda that draws an empty Box stretched to the width left over after its
 * padding, with its background in the theme's default success colour inside the TagShape5 outline.
 * Padding comes before background in the modifier chain, so the 64 dp margin on each side stays
 * unpainted.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.tags.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal val tagShape5Lambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .padding(64.dp)
            .fillMaxWidth()
            .background(
                color = MambaTheme.colors.success.default,
                shape = TagShape5
            )
    )
}
