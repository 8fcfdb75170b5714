package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

/**
 * Draws the drawable resource [assetId] as an icon; a null [colorFilter] keeps its own colours.
 */
@Composable
fun MambaIcon(
    modifier: Modifier = Modifier,
    @DrawableRes assetId: Int,
    contentDescription: String?,
    colorFilter: ColorFilter? = null
) {
    Image(
        painter = painterResource(assetId),
        contentDescription = contentDescription,
        modifier = modifier,
        colorFilter = colorFilter
    )
}
