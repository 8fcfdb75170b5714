package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable

/**
 * @param iconRes Иконка
 * @param keepOriginalColor Флаг для того чтобы keepOriginalColor у любой иконки
 */
@Stable
class IconController(
    @DrawableRes val iconRes: Int,
    val keepOriginalColor: Boolean = false,
    val onClick: (() -> Unit)? = null
)
