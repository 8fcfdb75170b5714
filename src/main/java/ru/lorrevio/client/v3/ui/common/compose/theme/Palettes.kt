package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

// The design system's palette swatches that the onboarding, wave, AI gradient and call screens
// use. No colour values for them exist anywhere in the project, so these are plain distinct
// colours chosen to keep the primary (dark) text readable on them; replace them with the design
// values when known.

val paletteUpperE1 = Color(0xFFFFE3D6)
val paletteUpperH3 = Color(0xFFFF8A5C)
val paletteUpperI3 = Color(0xFF3DBE8B)
val paletteUpperJ3 = Color(0xFFB79CFF)
val paletteUpperK3 = Color(0xFF8FD3FF)
val paletteUpperY1 = Color(0xFFFFF1B8)
val paletteLowerP = Color(0xFFF6D6FF)
val paletteLowerY2 = Color(0xFFFFF7DB)

/**
 * A pair of background colours of one onboarding step: the main one and the one of its quieter
 * screens.
 */
@Immutable
data class OnboardingPalette(
    val primary: Color,
    val secondary: Color,
)
