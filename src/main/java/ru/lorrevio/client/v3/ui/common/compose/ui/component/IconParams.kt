package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.runtime.Immutable

/**
 * Коллекция данных для отображения иконок в различных кнопках
 *
 * @param iconRes - ресурс drawable
 * @param keepOriginalColors - заисит от Icon(...), если true то НЕ применяются tintColor, эти необходимо указать в drawable
 * @param showBackground - нуждается ли в отображении background (в основном всегда отображается)
 */
@Immutable
data class IconParams(
    val iconRes: Int?,
    val keepOriginalColors: Boolean = false,
    val showBackground: Boolean = true
)
