package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.compose.ui.graphics.Color

/**
 * Базовое состояние цветов контента кнопки.
 *
 * @property containerColor - цвет фона кнопки
 * @property contentColor - цвет текста кнопки
 * @property disabledContainerColor - цвет фона кнопки в disabled состоянии
 * @property disabledContentColor - цвет текста кнопки в disabled состоянии
 * @property pressedContainerColor - цвет фона кнопки при нажатии
 * @property borderColor - цвет границы кнопки в базовом состоянии или null, если границы нет
 * @property disabledBorderColor - цвет границы кнопки в disabled состоянии или null, если границы нет
 *
 * @see [AccentButtonDefaults]
 */
data class BaseButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val pressedContainerColor: Color,
    val borderColor: Color?,
    val disabledBorderColor: Color?,
)
