package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

/**
 * Размеры для кнопки CircleButton
 */
enum class CircleButtonSize {
    /**
     * Values run from smallest to largest.
     */
    XS, S, M, L, XL
}
