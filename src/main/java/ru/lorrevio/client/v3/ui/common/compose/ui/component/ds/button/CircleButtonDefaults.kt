/*
 * Maps each CircleButtonSize to a fixed dp diameter and icon size. It is internal, so it is
 * visible only within this module.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Базовые размеры Circle button.
 */
internal object CircleButtonDefaults {

    /**
     * Диаметр кнопки для заданного размера.
     */
    fun diameterFor(size: CircleButtonSize): Dp = when (size) {
        // For example, M gives 48 dp, which is 24 dp wider than its 24 dp icon.
        CircleButtonSize.XS -> 28.dp
        CircleButtonSize.S -> 36.dp
        CircleButtonSize.M -> 48.dp
        CircleButtonSize.L -> 60.dp
        CircleButtonSize.XL -> 72.dp
    }

    /**
     * Размер иконки для заданного размера кнопки.
     */
    fun iconSizeFor(size: CircleButtonSize): Dp = when (size) {
        // Icons grow 4 dp per step, while diameters grow 8 or 12 dp. The icon therefore fills less
        // of larger buttons: 16 of 28 at XS, 32 of 72 at XL.
        CircleButtonSize.XS -> 16.dp
        CircleButtonSize.S -> 20.dp
        CircleButtonSize.M -> 24.dp
        CircleButtonSize.L -> 28.dp
        CircleButtonSize.XL -> 32.dp
    }

}
