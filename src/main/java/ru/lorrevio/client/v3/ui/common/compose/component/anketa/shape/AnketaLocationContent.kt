/*
 * Preview that fills the whole canvas with the page background colour, drawn in the location pin
 * outline rather than as a rectangle.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Private and never called in this file, so only the preview tooling runs it. The shape ignores
 * its bounds, so just the pin of about 52 by 75 dp is painted at the top-left.
 */
@Preview
@Composable
@Suppress("MagicNumber")
private fun Content() = Box(
    modifier = Modifier
        .fillMaxSize()
        .background(MambaTheme.colors.background.page, AnketaLocationShape())
)
