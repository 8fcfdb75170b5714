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
import androidx.compose.runtime.compositionLocalOf

/**
 * Read with no MambaTheme above it, this yields the light palette, so components render light
 * colors outside the theme rather than failing.
 */
val LocalMambaColors: ProvidableCompositionLocal<MambaColors> = compositionLocalOf { defaultColors() }
/**
 * Falls back to LIGHT options when no MambaTheme provides them, matching the fallback palette
 * above.
 */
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
    // Options and colors are rebuilt on every recomposition; both are derived only from themeType,
    // so equal inputs give equal values.
    val options = MambaThemeOptions(themeType)
    val colors = createColors(options)

    // The pressed alpha is three times the focus, drag and hover alpha, so presses read stronger
    // than the other states.
    val mbRippleConfiguration = RippleConfiguration(
        rippleAlpha = RippleAlpha(
            pressedAlpha = 0.24f,
            focusedAlpha = 0.08f,
            draggedAlpha = 0.08f,
            hoveredAlpha = 0.08f
        )
    )

    // LocalIndication and LocalRippleConfiguration are provided together so clickable content gets
    // a ripple tinted from Warm.opacityPressListItemBg with the alphas above.
    CompositionLocalProvider(
        LocalMambaColors provides colors,
        LocalMambaThemeOptions provides options,
        LocalIndication provides ripple(color = colors.Warm.opacityPressListItemBg),
        LocalRippleConfiguration provides mbRippleConfiguration,
        content = content,
    )
}

/**
 * Each palette group picks its own shades from themeOptions, so every group in one MambaColors
 * follows the same theme type.
 */
fun createColors(themeOptions: MambaThemeOptions): MambaColors {
    return MambaColors(
        Foreground = Foreground.create(themeOptions),
        Rose = Rose.create(themeOptions),
        Pearl = Pearl.create(themeOptions),
        Purpur = Purpur.create(themeOptions),
        Splash = Splash.create(themeOptions),
        Grass = Grass.create(themeOptions),
        Sunshine = Sunshine.create(themeOptions),
        Mamba = Mamba.create(themeOptions),
        Warm = Warm.create(themeOptions),
        Cold = Cold.create(themeOptions),
        Background = Background.create(themeOptions),
        Shadow = Shadow.create(themeOptions),
        Success = Success.create(themeOptions),
        Warning = Warning.create(themeOptions),
        Error = Error.create(themeOptions),
        Elevated = Elevated.create(themeOptions),
        Border = Border.create(themeOptions),
        AccentPrimary = AccentPrimary.create(themeOptions),
        AccentSecondary = AccentSecondary.create(themeOptions),
        Info = Info.create(themeOptions),
        Static = Static.create(themeOptions),
    )
}
