/*
 * Draws an animated spinner of seven dots along a circle, growing from a small tail dot to a large
 * head dot. One infinite transition drives three values: a stepped base rotation and two jump
 * angles. The jump angles cover the same distance every second but with different easings, so the
 * arc stretches and shrinks as head and tail separate and meet again. drawDots turns these values
 * into dot positions on each Canvas frame.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.PathEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Both easings are cubic paths from (0,0) to (1,1), so head and tail start and end every cycle at
 * the same angle; only the shape in between differs.
 */
internal val headJumpEasing = PathEasing(
    Path().apply {
        moveTo(0f, 0f)
        cubicTo(0.1f, 0.033f, 0.2f, 0.73f, 1f, 1f)
    }
)

internal val tailJumpEasing = PathEasing(
    Path().apply {
        moveTo(0f, 0f)
        cubicTo(0.4f, 0.13f, 0.2f, 0.73f, 1f, 1f)
    }
)

@Composable
fun OwnCircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = MambaTheme.colors.accentPrimary.default,
) {
    val infiniteTransition = rememberInfiniteTransition()

    // Runs from 0 to 3 over three seconds, but drawDots uses only its integer part. The base angle
    // therefore moves in steps once per second, in step with the one-second jump cycles.
    val rotationFraction by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 3f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 3000,
                easing = LinearEasing
            )
        ),
        label = "progressIndicatorLinearRotation"
    )
    val headJumpFraction by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 8.377581f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = headJumpEasing
            )
        ),
        label = "headJumpAngle"
    )
    val tailJumpFraction by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 8.377581f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = tailJumpEasing
            )
        ),
        label = "tailJumpAngle"
    )

    Canvas(
        modifier = modifier,
        onDraw = {
            drawDots(rotationFraction, headJumpFraction, tailJumpFraction, color, this)
        }
    )
}

private fun drawDots(
    rotationFraction: Float,
    headJumpFraction: Float,
    tailJumpFraction: Float,
    color: Color,
    drawScope: DrawScope,
) {
    // For an 80 px wide canvas, sizeFraction is 10 and dot radii run from 2.5 to about 8.9 px.
    // Centers lie on a circle of radius width/2, so dots extend past the canvas edges; height only
    // shifts the center.
    val sizeFraction = drawScope.size.width / 8
    val minDotSize = sizeFraction / 4f
    val maxDotSize = sizeFraction - minDotSize
    val radius = drawScope.size.width / 2f
    val dotsCount = 7
    // With rotationFraction 1.4, toInt gives 1, so the base moves forward by one full jump and
    // each cycle starts where the previous head stopped.
    val x0 = rotationFraction.toInt() * 8.377581f
    // Subtracting PI starts the first cycle at the left side of the circle.
    val startAngle = x0 - PI.toFloat()
    val endAngle = startAngle + headJumpFraction
    val angle0 = startAngle + tailJumpFraction
    // This is zero at the start and end of each cycle, when all seven dots overlap at one point.
    val angleDiff = endAngle - angle0

    // progress runs from 0 to 6/7, so dot 0 sits on the tail angle and is smallest, while the last
    // dot stops one seventh short of the head angle.
    repeat(dotsCount) { i ->
        val progress = i / dotsCount.toFloat()
        val angle = angle0 + angleDiff * progress
        val x = drawScope.size.width / 2 + radius * cos(angle)
        val y = drawScope.size.height / 2 + radius * sin(angle)

        drawScope.drawCircle(
            color = color,
            radius = minDotSize + progress * maxDotSize,
            center = Offset(x, y)
        )
    }
}
