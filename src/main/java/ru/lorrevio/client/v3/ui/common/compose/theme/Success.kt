/*
 * Holds a theme's success color roles, with plain and translucent variants of default, hover,
 * press and on-success. forThemeOptions picks the set for the given MambaThemeType. Only default,
 * the opacity colors and opacityOnSuccess differ between light and dark, while soft, hover, press
 * and onSuccess use the same tokens in both.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Success(
    val default: Color,
    val soft: Color,
    val hover: Color,
    val press: Color,
    val onSuccess: Color,
    val opacityDefault: Color,
    val opacityHover: Color,
    val opacityPress: Color,
    val opacityOnSuccess: Color,
) {

    companion object {
        fun forThemeOptions(themeOptions: MambaThemeOptions): Success =
            when (themeOptions.themeType) {
                MambaThemeType.LIGHT -> {
                    // The light opacity colors share RGB 3DD657 and raise the alpha byte from 0x7A
                    // to 0xA3 to 0xCC for default, hover and press. That is about 48%, 64% and 80%
                    // opacity.
                    Success(
                        default = successDefault,
                        soft = successSoft,
                        hover = successHover,
                        press = successPress,
                        onSuccess = onAccentColor,
                        opacityDefault = Color(0x7A3DD657),
                        opacityHover = Color(0xA33DD657),
                        opacityPress = Color(0xCC3DD657),
                        opacityOnSuccess = onAccentColor
                    )
                }

                MambaThemeType.DARK -> {
                    // The dark branch keeps the same RGB with alpha 0x29, 0x1F and 0x14, so the
                    // translucent colors grow fainter from default to hover to press. Here
                    // opacityOnSuccess uses opacityOnAccentDark instead of onAccentColor.
                    Success(
                        default = successDefaultDark,
                        soft = successSoft,
                        hover = successHover,
                        press = successPress,
                        onSuccess = onAccentColor,
                        opacityDefault = Color(0x293DD657),
                        opacityHover = Color(0x1F3DD657),
                        opacityPress = Color(0x143DD657),
                        opacityOnSuccess = opacityOnAccentDark
                    )
                }
            }
    }
}
