package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.runtime.Stable

/**
 * Text shown in a toast bar: plain text, or a short user summary.
 */
sealed class ToastBarText {
    /**
     * Marked stable so Compose can skip recomposing when an equal value is passed.
     */
    @Stable
    data class Text(val text: String) : ToastBarText()

    /**
     * Текст в баббле с кратким описанием пользователя
     *
     * @param name имя пользователя
     * @param age возраст
     * @param verified вериифцирован ли профиль?
     * @param online онлайн ли профиль?
     */
    @Stable
    data class User(
        val name: String,
        val age: Int? = null,
        val verified: Boolean = false,
        val online: Boolean = false
    ) : ToastBarText()
}
