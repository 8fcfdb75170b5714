/*
 * Draws a row of small circular dots that fade in and out in turn, as a loading indicator.
 * MambaAnimatedDots lays the dots out and gives each one a start delay. AnimatedDot keeps its own
 * started flag, waits out that delay, then runs an endlessly reversing alpha animation. Turning
 * isAnimating off clears the flag and hides the dots, and turning it back on restarts the
 * staggered delays.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Анимированный прогресс бар в виде точек
 */
@Composable
fun MambaAnimatedDots(
    modifier: Modifier = Modifier,
    count: Int = 3,
    size: Dp = 2.5.dp,
    spacing: Dp = 1.dp,
    color: Color = MambaTheme.colors.accentPrimary.default,
    durationMillis: Int = 700,
    isAnimating: Boolean = true
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The delay step uses integer division: with durationMillis 700 and count 3 the step is
        // 233, so the dots start at 0, 233 and 466 ms. With a count of 0 or less the block never
        // runs, so no division by zero occurs.
        repeat(count) { index ->
            // Each dot starts later so the dots light up one after another
            val startDelay = (durationMillis / count) * index
            AnimatedDot(
                index = index,
                size = size,
                color = color,
                durationMillis = durationMillis,
                startDelay = startDelay,
                isAnimating = isAnimating
            )
            // Spacers go only between dots, so count dots get count - 1 gaps.
            if (index < count - 1) {
                Spacer(modifier = Modifier.width(spacing))
            }
        }
    }
}

@Composable
fun AnimatedDot(
    index: Int,
    size: Dp,
    color: Color,
    durationMillis: Int,
    startDelay: Int,
    isAnimating: Boolean
) {
    var animationStarted by remember { mutableStateOf(false) }
    
    // Keyed on isAnimating, the effect restarts on each change, so turning animation off cancels a
    // pending delay before the flag is cleared.
    LaunchedEffect(isAnimating) {
        if (isAnimating) {
            delay(startDelay.toLong())
            animationStarted = true
        } else {
            animationStarted = false
        }
    }

    val infiniteTransition = rememberInfiniteTransition(label = "dot_animation_$index")

    // Until the dot has started, the initial and target values are both 0, so alpha stays 0. After
    // that it runs from 0 to 1 and back, and each leg lasts durationMillis.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = if (animationStarted && isAnimating) 1f else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "dot_alpha_$index"
    )

    // The alpha override hides the dot while it is stopped, but the Box keeps its size, so the row
    // width does not change.
    Box(
        modifier = Modifier
            .size(size)
            .alpha(if (animationStarted && isAnimating) alpha else 0f)
            .background(
                color = color,
                shape = CircleShape
            )
    )
}
