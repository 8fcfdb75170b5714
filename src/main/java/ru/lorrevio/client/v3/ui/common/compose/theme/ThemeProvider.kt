/*
 * Supplies the light and dark theme types, in that order, as parameters to Compose previews.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ThemeProvider : PreviewParameterProvider<MambaThemeType> {
    val themeList = MambaThemeType.entries.toList()
    val themeSequence = sequenceOf(
        MambaThemeType.LIGHT,
        MambaThemeType.DARK
    )

    /**
     * Previews read themeSequence here, not themeList.
     */
    override val values: Sequence<MambaThemeType>
        get() = themeSequence
}
