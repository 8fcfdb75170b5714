package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.ui.unit.Dp

/**
 * Ширина поля в [TextInputField].
 */
sealed class InputFieldSize {

    /**
     * Поле для средних строк (фамилия, имя, ...).
     * Допускается ввод одного кегля.
     */
    data object M : InputFieldSize()

    /**
     * Поле для длинных строк (кредитка, нагрудный номер, ...).
     * Допускается ввод одного кегля.
     */
    data object L : InputFieldSize()

    /**
     * Поле для многострочного ввода.
     *
     * @property multilineMinHeight Минимальная высота поля ввода. Ограничение объявлено как
     * `heightIn(min = multilineMinHeight)`.
     * @property multilineMaxHeight Максимальная высота поля ввода. Ограничение объявлено как
     * `heightIn(max = multilineMaxHeight)`.
     */
    data class Custom(
        val multilineMinHeight: Dp,
        val multilineMaxHeight: Dp = multilineMinHeight,
    ) : InputFieldSize()

    /**
     * Size used for the date input field.
     */
    data object DATE : InputFieldSize()
}
