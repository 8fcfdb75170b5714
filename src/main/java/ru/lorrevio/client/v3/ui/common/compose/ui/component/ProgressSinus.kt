/*
 * Draws a horizontal wave whose left part, up to the current progress, is redrawn in a second
 * colour. Progress changes are animated with a spring into an integer state that only the draw
 * phase reads. The wave path is built in the cache block and reused until the size changes.
 * Progress is treated as a percentage of the width.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun ProgressSinus(
    state: ProgressState,
    modifier: Modifier = Modifier,
    color: Color? = null,
    secondaryColor: Color? = null,
    strokeWidth: Dp = 3.dp,
) {
    val color = color ?: MambaTheme.colors.border.muted
    val backgroundColor = secondaryColor ?: MambaTheme.colors.accentPrimary.default
    // Holds the animated progress as whole numbers, since each spring frame truncates the value.
    var progressAnimatable by remember { mutableIntStateOf(state.progress) }

    // A new progress value cancels the running animation and springs from the value currently
    // shown.
    LaunchedEffect(state.progress) {
        animate(
            progressAnimatable.toFloat(),
            state.progress.toFloat(),
            animationSpec = spring()
        ) { value, v ->
            progressAnimatable = value.toInt()
        }
    }


    val density = LocalDensity.current
    val strokeWidthPx = with(density) { strokeWidth.toPx() }

    Spacer(modifier = modifier.drawWithCache {
        val width = size.width
        val height = size.height
        // A zero width or height draws nothing and skips the division below.
        if (width <= 0f || height <= 0f) return@drawWithCache onDrawWithContent { }

        val aspectRatio = 4

        // Each period is about four heights wide. For example, a width of 400 and height of 20
        // give 5 periods of 80 px, a quarter of 20, an amplitude of 10, and rows at 0 and 20.
        val periods = (width / (height * aspectRatio)).roundToInt()
        val period = width / periods

        val quarter = period / 4f
        val center = height / 2f
        val amplitude = min(quarter, center * 2f) / 2

        val topRow = center - amplitude
        val bottomRow = center + amplitude

        // One wave period is two quadratic segments: an upper half and a lower half
        val sinusLinePath = Path().apply {
            moveTo(0f, center)

            for (n in 0 until periods) {
                val startX = period * n

                // The control point sits on the top row, so the curve itself only peaks halfway
                // between the centre line and that row.
                quadraticTo(startX + quarter, topRow, startX + period / 2, center)
                quadraticTo(startX + 3 * period / 4, bottomRow, startX + period, center)
            }
        }

        onDrawWithContent {
            // The integer percent is multiplied by the width, so 40 on a 400 px width gives 160
            // px.
            val progressPixel = progressAnimatable * width / 100
            val progressRectPath = Path().apply {
                addRect(Rect(Offset(0f,0f), Size(progressPixel, height)))
                close()
            }

            with(drawContext.canvas) {
                drawPath(sinusLinePath, color, style = Stroke(strokeWidthPx))
                // The full wave is drawn first in the muted colour. The same path is then drawn
                // over it in the second colour, limited to the rectangle left of the progress
                // edge.
                clipPath(progressRectPath, ClipOp.Intersect) {
                    drawPath(sinusLinePath, backgroundColor, style = Stroke(strokeWidthPx))
                }
            }

        }
    })
}
