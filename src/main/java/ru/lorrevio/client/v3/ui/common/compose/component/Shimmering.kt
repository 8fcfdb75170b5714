/*
 * Gives a placeholder modifier that paints a rounded rectangle with a gradient sweeping across it.
 * The shimmer composable builds a three-color gradient (surface, translucent white, surface) and
 * an infinite animation of the gradient's x offset. The drawWithCache block reads that animated
 * value, so the cache is rebuilt on every frame. createShimmerDrawResult then places the brush for
 * the current offset, and drawShimmerContent fills the bounds with it.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
internal fun Modifier.shimmer(
    cornerRadius: Dp = 0.dp
): Modifier {
    val shimmerColors = listOf(
        MambaTheme.colors.background.surface3,
        Color.White
            .copy(alpha = 0.6f),
        MambaTheme.colors.background.surface3,
    )
    val transition = rememberInfiniteTransition(label = "Shimmer")
    // The offset moves linearly from -400 to 1200 px over 1600 ms, then jumps back to -400 and
    // starts again. These values are fixed pixels and do not scale with the size of the element.
    val translateAnimation = transition.animateFloat(
        initialValue = -400f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1600, easing = LinearEasing),
        ),
        label = "Translate"
    )

    return this.drawWithCache {
        createShimmerDrawResult(shimmerColors, cornerRadius, translateAnimation, this)
    }
}

private fun getShimmerOffset(
    translateAnimation: State<Float>
): Float = translateAnimation.value

private fun createShimmerDrawResult(
    shimmerColors: List<Color>,
    cornerRadius: Dp,
    translateAnimation: State<Float>,
    drawScope: CacheDrawScope
): DrawResult {
    // The value is read inside the cache block, so every change to the animation invalidates the
    // cache and the brush is rebuilt with the new offset.
    val offsetValue = getShimmerOffset(translateAnimation)
    // The gradient runs diagonally from (offset, 0) to (offset + width / 1.5, height). On a 300 px
    // wide element the band spans 200 px horizontally, and outside it the end colors extend across
    // the rest of the element.
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(x = offsetValue, y = 0f),
        end = Offset(
            x = offsetValue + drawScope.size.width / 1.5f,
            y = drawScope.size.height
        ),
    )

    val cornerRadiusPx = with(drawScope) {
        cornerRadius.toPx()
    }

    return drawScope.onDrawWithContent {
        // drawContent is never called, so the wrapped content is not drawn; only the shimmer
        // rectangle is shown.
        drawShimmerContent(cornerRadiusPx, brush, this)
    }
}

private fun drawShimmerContent(
    cornerRadiusPx: Float,
    brush: Brush,
    drawScope: ContentDrawScope
) {
    drawScope.drawRoundRect(
        brush = brush,
        cornerRadius = CornerRadius(cornerRadiusPx),
    )
}
