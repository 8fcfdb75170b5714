/*
 * Builds the app's Compose theme. MambaTheme picks a theme type, either the one passed in or one
 * from the system dark mode setting, and wraps it in MambaThemeOptions. createColors turns those
 * options into a full MambaColors palette. The palette, the options and a ripple indication are
 * then published through composition locals. Descendants read the palette through
 * MambaTheme.colors, which returns the nearest provided value.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

/**
 * The default factory runs only when a value is read with no MambaTheme above it. Readers of a
 * compositionLocalOf value recompose when the provided value changes.
 */
val LocalMambaColors: ProvidableCompositionLocal<MambaColors> = compositionLocalOf { defaultColors() }
val LocalMambaThemeOptions: ProvidableCompositionLocal<MambaThemeOptions> = compositionLocalOf { defaultOptions() }

fun defaultColors(): MambaColors = createColors(MambaThemeOptions.defaultOptions())

fun defaultOptions(): MambaThemeOptions = MambaThemeOptions.defaultOptions()

@Composable
fun MambaTheme(
    theme: MambaThemeType? = null,
    content: @Composable () -> Unit,
) {

    // Without an explicit theme, follow the system dark mode setting
    val themeType = theme ?: if (isSystemInDarkTheme()) MambaThemeType.DARK else MambaThemeType.LIGHT
    // Options and colors are rebuilt on every recomposition of MambaTheme, because neither is
    // wrapped in remember.
    val options = MambaThemeOptions(themeType)
    val colors = createColors(options)

    // A pressed ripple shows at 0.24 alpha, three times stronger than the shared 0.08 used for
    // focused, dragged and hovered states.
    val mbRippleConfiguration = RippleConfiguration(
        rippleAlpha = RippleAlpha(
            pressedAlpha = 0.24f,
            focusedAlpha = 0.08f,
            draggedAlpha = 0.08f,
            hoveredAlpha = 0.08f
        )
    )

    // The default indication tints ripples with the warm palette's pressed list-item color, so a
    // change to that color affects every clickable that uses the default indication.
    CompositionLocalProvider(
        LocalMambaColors provides colors,
        LocalMambaThemeOptions provides options,
        LocalIndication provides ripple(color = colors.warm.opacityPressListItemBg),
        LocalRippleConfiguration provides mbRippleConfiguration,
        content = content,
    )
}

/**
 * Every color group is derived from the same options object, so a light palette and a dark palette
 * differ only through themeOptions.
 */
fun createColors(themeOptions: MambaThemeOptions): MambaColors {
    return MambaColors(
        foreground = Foreground.create(themeOptions),
        rose = Rose.create(themeOptions),
        pearl = Pearl.create(themeOptions),
        purpur = Purpur.create(themeOptions),
        splash = Splash.forThemeOptions(themeOptions),
        grass = Grass.create(themeOptions),
        sunshine = Sunshine.create(themeOptions),
        mamba = Mamba.create(themeOptions),
        warm = Warm.create(themeOptions),
        cold = Cold.forTheme(themeOptions),
        background = Background.forTheme(themeOptions),
        shadow = Shadow.forThemeOptions(themeOptions),
        success = Success.forThemeOptions(themeOptions),
        warning = Warning.fromThemeOptions(themeOptions),
        error = Error.create(themeOptions),
        elevated = Elevated.forTheme(themeOptions),
        border = Border.forTheme(themeOptions),
        accentPrimary = AccentPrimary.forTheme(themeOptions),
        accentSecondary = AccentSecondary.forTheme(themeOptions),
        info = Info.create(themeOptions),
        static = Static.forThemeOptions(themeOptions),
        text = TextColors.forTheme(themeOptions),
        icon = IconColors.forTheme(themeOptions),
        accent = Accent.forTheme(themeOptions),
        surface = SurfaceColors.forTheme(themeOptions),
        onboarding = Onboarding.forTheme(themeOptions),
        monochrome = Monochrome.forTheme(themeOptions),
    )
}

object MambaTheme {

    val colors: MambaColors
        @Composable
        @ReadOnlyComposable
        get() {
            // Outside any MambaTheme this falls back to defaultColors(), which is built from
            // MambaThemeOptions.defaultOptions().
            return LocalMambaColors.current
        }
}
