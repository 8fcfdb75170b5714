/*
 * Bundles the app's named color groups into one immutable value for Compose theming, and adds
 * fixed onboarding step backgrounds. The groups come in through the constructor, while each
 * onboarding palette is a getter that builds a new OnboardingPalette from hard-coded ARGB values
 * on every read.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * As a data class, equality and copy cover only the constructor groups; the palette getters are
 * not part of them.
 */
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
) {
    // Backgrounds of the onboarding steps (see Palettes.kt: no design values are known)
    val basePalette: OnboardingPalette get() = OnboardingPalette(Color(0xFFFFE9DC), Color(0xFFF4F0EA))
    /**
     * These getters ignore the constructor groups, so every MambaColors instance yields the same
     * palettes.
     */
    val genderPalette: OnboardingPalette get() = OnboardingPalette(Color(0xFFE3ECFF), Color(0xFFF0F4FF))
    val namePalette: OnboardingPalette get() = OnboardingPalette(Color(0xFFE2F6E9), Color(0xFFF0FAF3))
    val birthdayPalette: OnboardingPalette get() = OnboardingPalette(Color(0xFFFFE0EC), Color(0xFFFFF0F5))
    val verificationPalette: OnboardingPalette get() = OnboardingPalette(Color(0xFFE6F4FF), Color(0xFFF2F9FF))
}
