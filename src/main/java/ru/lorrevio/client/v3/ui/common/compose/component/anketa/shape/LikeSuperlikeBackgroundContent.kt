/*
 * Preview of LikeSuperLikeBackgroundShape filled with the page background colour, inset from the
 * canvas edges so the outline's borders stay visible.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Padding is applied before fillMaxSize, so the shape gets the canvas minus 64 dp on every side. A
 * 400 by 600 dp canvas hands it 272 by 472 dp.
 */
@Preview
@Composable
@Suppress("MagicNumber")
private fun Content() = Box(
    modifier = Modifier
        .padding(64.dp)
        .fillMaxSize()
        .background(MambaTheme.colors.background.page, LikeSuperLikeBackgroundShape())
)
