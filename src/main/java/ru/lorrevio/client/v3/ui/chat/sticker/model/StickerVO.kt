package ru.lorrevio.client.v3.ui.chat.sticker.model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

/**
 * Модель стикера
 *
 * @param drawableRes - ссылка на ресурс
 * @param isNew - является ли стикер новым
 */
@Immutable
data class StickerVO(
    val id: Int,
    @DrawableRes val drawableRes: Int,
    val isNew: Boolean
)
