/*
 * Helpers that blend two colors channel by channel, either linearly or by alpha compositing.
 */
package ru.lorrevio.client.v3.ui.common.compose.utils

import androidx.compose.ui.graphics.Color

fun Color.interpolateColor(end: Color, fraction: Float): Color{
    // Clamping means a fraction of 1.5 returns end exactly.
    val t = fraction.coerceIn(0f, 1f)
    return Color(
        red = red + (end.red - red) * t,
        green = green + (end.green - green) * t,
        blue = blue + (end.blue - blue) * t,
        alpha = alpha + (end.alpha - alpha) * t
    )
}

fun Color.compositeOver(background: Color): Color {
    val fA = alpha
    // For example, red at alpha 0.5 over white gives (1, 0.5, 0.5) at full opacity.
    val bA = 1f - fA
    return Color(
        red = red * fA + background.red * bA,
        green = green * fA + background.green * bA,
        blue = blue * fA + background.blue * bA,
        alpha = 1f
    )
}
