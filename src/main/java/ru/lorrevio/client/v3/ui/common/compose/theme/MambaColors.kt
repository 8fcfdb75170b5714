package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable

@Immutable
data class MambaColors(
    val foreground: Foreground,
    val rose: Rose,
    val pearl: Pearl,
    val purpur: Purpur,
    val splash: Splash,
    val grass: Grass,
    val sunshine: Sunshine,
    val mamba: Mamba,
    val warm: Warm,
    val cold: Cold,
    val background: Background,
    val shadow: Shadow,
    val success: Success,
    val warning: Warning,
    val error: Error,
    val elevated: Elevated,
    val border: Border,
    val accentPrimary: AccentPrimary,
    val accentSecondary: AccentSecondary,
    val info: Info,
    val static: Static,
    val text: TextColors,
    val icon: IconColors,
    val accent: Accent,
    val surface: SurfaceColors,
    val onboarding: Onboarding,
    val monochrome: Monochrome,
)
