package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product

/**
 * Colour set of a product tile (see ProductColors.make): the inverted accent set or one of the
 * pearl, purpur and rose palettes.
 */
enum class ProductColorStyle {
    ACCENT,
    PEARL,
    PURPUR,
    ROSE,
}
