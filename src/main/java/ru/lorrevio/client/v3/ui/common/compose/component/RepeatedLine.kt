/*
 * Draws one horizontal strip: an optional start icon at the left edge, then one icon tiled side by
 * side until the canvas width is covered. The composable turns resource ids into bitmaps and hands
 * them to a remembered draw lambda. drawRepeatedLine does the placement, always at y = 0, and
 * clipToBounds trims the last tile where it overruns.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import ru.lorrevio.client.v3.ui.common.compose.utils.vectorImageResource

@Composable
fun RepeatedLine(
    modifier: Modifier = Modifier,
    @DrawableRes repeatIconRes: Int,
    @DrawableRes startIconRes: Int? = null,
) {
    val startBitmap = startIconRes?.let {
        ImageBitmap.vectorImageResource(it)
    }
    val repeatBitmap = ImageBitmap.vectorImageResource(repeatIconRes)

    Canvas(
        modifier = modifier.clipToBounds(),
        onDraw = remember(startBitmap, repeatBitmap) {
            {
                drawRepeatedLine(startBitmap, repeatBitmap, this)
            }
        },
    )
}

private fun drawRepeatedLine(
    startBitmap: ImageBitmap?,
    repeatBitmap: ImageBitmap,
    canvas: DrawScope,
) {
    startBitmap?.let {
        canvas.drawImage(it)
    }

    // If the start icon is as wide as the canvas or wider, this is zero or less and no tiles are
    // drawn.
    var totalWidth = canvas.size.width - (startBitmap?.width ?: 0)
    if (totalWidth > 0) {
        // Tiles begin right after the start icon: with a 100 px canvas, a 30 px start icon and 20
        // px tiles, tiles land at 30, 50, 70 and 90, and the last one is clipped.
        var currX = startBitmap?.width ?: 0
        while (currX < canvas.size.width) {
            canvas.drawImage(
                image = repeatBitmap,
                dstOffset = IntOffset(currX, 0),
            )

            currX += repeatBitmap.width
        }
    }
}
