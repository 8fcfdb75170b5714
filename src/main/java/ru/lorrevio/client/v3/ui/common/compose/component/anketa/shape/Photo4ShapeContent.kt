/*
 * Preview that draws Photo4Shape in the page background colour inside a portrait frame matching
 * the other photo shape previews, set off by an empty border.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * With padding first, the shape is measured at 164 by 230 dp and the composable grows by 128 dp in
 * each direction, to 292 by 358 dp.
 */
@Preview
@Composable
@Suppress("MagicNumber")
private fun Content() = Box(
    modifier = Modifier
        .padding(64.dp)
        .width(164.dp)
        .height(230.dp)
        .background(MambaTheme.colors.background.page, Photo4Shape())
)
