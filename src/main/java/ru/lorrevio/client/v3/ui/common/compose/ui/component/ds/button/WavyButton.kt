/*
 * Draws a clickable text label with a wavy underline made from a tiled image, stacked in a column
 * whose width follows the text. The whole column takes the click, with a ripple and button
 * semantics, so tapping the underline also counts.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.utils.vectorImageResource

@Composable
internal fun WavyButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // IntrinsicSize.Max sizes the column to its widest child's intrinsic width; the Spacer's
    // intrinsic width is zero, so the text sets the width and fillMaxWidth stretches the wave to
    // exactly that width.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                role = Role.Button,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MambaTheme.colors.accentPrimary.default,
            style = Typography.bodyMedium,
        )
        // Read on every composition, but the remembered brush below is built once, so it keeps the
        // bitmap from the first composition.
        val bitmap = ImageBitmap.vectorImageResource(R.drawable.anketa_about_more_button_wave)
        // The wave image is tiled under the text as an underline
        val brush = remember {
            // Repeated tiling in both directions fills the strip; a bitmap taller than the 4dp
            // strip shows only its top rows.
            ShaderBrush(ImageShader(bitmap, TileMode.Repeated, TileMode.Repeated))
        }
        // A 4dp strip that spans the column width and is painted with the wave brush.
        Spacer(
            modifier = Modifier
                .height(4.dp)
                .fillMaxWidth()
                .background(brush = brush)
        )
    }
}
