/*
 * Draws an animated two-colour glow centred on the middle of the bottom edge of the area the
 * modifier gives, and picks one of two renderers by Android version. AiGradientSupport uses
 * AiGradientBlur on Android 12 (S) and newer and AiGradientSimple on older versions. Each
 * composable runs an endless linear transition that produces a time value. It passes that value
 * and the palette colours to a DrawScope extension, which recomputes the shapes on every frame
 * inside drawBehind on an empty Spacer. The blur variant screen-blends six pulsing circles on an
 * orbit and then blurs them. The simple variant moves two radial gradient centres along an ellipse
 * in opposite phase.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import android.os.Build
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.paletteUpperJ3
import ru.lorrevio.client.v3.ui.common.compose.theme.paletteUpperK3
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun AiGradientBlur(modifier: Modifier) {
    val color1 = paletteUpperJ3
    val color2 = paletteUpperK3
    val transition = rememberInfiniteTransition(label = "aigradient_blur_animation")
    // Time runs from 0 to 2 over 20 s and then restarts. Angles use 2π·time, so one cycle makes
    // two full turns, and the jump from 2 back to 0 lands on the same angle.
    val time by transition.animateFloat(
        initialValue = 0f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(20000, easing = LinearEasing)),
        label = "aigradient_blur_animation_time",
    )
    // Compose blur only takes effect on Android 12 and newer, which is why AiGradientSupport picks
    // this variant only there.
    Spacer(modifier
        .blur(70.dp)
        .drawBehind { drawBlurBlobs(time, color1, color2) })
}

fun DrawScope.drawBlurBlobs(time: Float, color1: Color, color2: Color) {
    val xr = size.width / 2
    val yr = size.height
    val radius = size.width / 5
    val radius1 = 1.1f * radius
    val count = 6
    val radii = FloatArray(count) { 0f }
    val center = Array(count) { Offset.Zero }
    repeat(count) {
        // Each circle starts 1/6 of a turn (60°) after the previous one. For example, circle 1 at
        // time 0 has t ≈ 1.047.
        val t = it.toFloat() / count * (2 * PI.toFloat()) + 2 * PI.toFloat() * time
        // радиус каждого круга пульсирует между 4/5 и 1 от базового
        val scale = (abs(cos((t + (it + 3) * (it + 3)).toDouble()).toFloat()) + 4) / 5
        // The (it + 3)² term gives each circle its own pulse phase. The radius and the orbit share
        // the same scale, so a circle grows as it moves outward. With a width of 500, radius is
        // 100 and the orbit ranges from 88 to 110.
        radii[it] = radius * scale
        val orbitRadius = scale * radius1
        center[it] = Offset(orbitRadius * cos(t.toDouble()).toFloat() + xr, orbitRadius * sin(t.toDouble()).toFloat() + yr)
    }
    // The offscreen layer makes the Screen blend mix the circles only with each other.
    // restoreToCount then composites the layer back.
    val layer = this.drawContext.canvas.nativeCanvas.saveLayer(null, null)
    repeat(count) {
        // Circles 0, 2 and 3 use color1, and circles 1, 4 and 5 use color2.
        drawCircle(
            color = if (it == 0 || it == 2 || it == 3) color1 else color2,
            radius = radii[it],
            center = center[it],
            blendMode = BlendMode.Screen,
        )
    }
    this.drawContext.canvas.nativeCanvas.restoreToCount(layer)
}

@Composable
fun AiGradientSimple(modifier: Modifier) {
    val colorsJ3 = listOf(paletteUpperJ3, Color.White)
    val colorsK3 = listOf(paletteUpperK3, Color.White)
    val transition = rememberInfiniteTransition(label = "aigradient_simple_animation")
    // One full turn every 5 s. Time 1 and time 0 give the same angle, so the loop restarts without
    // a jump.
    val time by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(5000, easing = LinearEasing)),
        label = "aigradient_simple_animation_time",
    )
    Spacer(modifier.drawBehind { drawSimpleGradient(time, colorsJ3, colorsK3) })
}

fun DrawScope.drawSimpleGradient(
    time: Float,
    colorsJ3: List<Color>,
    colorsK3: List<Color>,
) {
    val xr = size.width / 2
    val yr = size.height
    // The gradient centres travel on an ellipse around the bottom centre, a quarter of the width
    // across and an eighth of the height high.
    val radiusX = size.width / 4
    val radiusY = size.height / 8

    val angle1 = 2 * PI.toFloat() * time
    val center1 = Offset(
        x = xr + radiusX * cos(angle1),
        y = yr + radiusY * sin(angle1)
    )
    // The second centre is always half a turn ahead, so it sits opposite the first.
    val angle2 = angle1 + PI.toFloat()
    val center2 = Offset(
        x = xr + radiusX * cos(angle2),
        y = yr + radiusY * sin(angle2)
    )

    // The circle stays fixed at one third of the width. Only its gradient moves, fading from the
    // palette colour to white over half the width. Beyond that radius, the default clamp fills
    // with white.
    drawCircle(
        brush = Brush.radialGradient(colors = colorsJ3, center = center1, radius = xr),
        radius = size.width,
        center = Offset(size.width / 3, yr),
    )

    // This circle is drawn later with the default blend, so it covers the first circle where they
    // overlap.
    drawCircle(
        brush = Brush.radialGradient(colors = colorsK3, center = center2, radius = xr),
        radius = size.width,
        center = Offset(2 * size.width / 3, yr),
    )
}

/**
 * выбор анимации зависит от версии Android, если меньше [Build.VERSION_CODES.S], то [AiGradientSimple]
 */
@Composable
fun AiGradientSupport(modifier: Modifier) {
    // Blur needs Android 12 (S) or newer, so older versions fall back to the unblurred gradient.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        AiGradientBlur(modifier)
    } else {
        AiGradientSimple(modifier)
    }
}
