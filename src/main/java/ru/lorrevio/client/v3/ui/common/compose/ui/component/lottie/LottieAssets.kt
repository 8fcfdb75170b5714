/*
 * Picks the button loader animation asset by theme: the light theme gets the white loader file and
 * the dark theme gets the black one.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.lottie

import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType

internal object LottieAssets {
    /**
     * Загрузчик для кнопок
     */
    fun getButtonLoaderPath(theme: MambaThemeType) = when (theme) {
        MambaThemeType.LIGHT -> "lottie/button_loader_white.json"
        MambaThemeType.DARK -> "lottie/button_loader_black.json"
    }
}
