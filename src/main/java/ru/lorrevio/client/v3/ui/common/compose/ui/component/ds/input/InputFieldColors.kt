package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Модель набора цветов для [TextInputField].
 *
 * @property backgroundColor Цвет фона "ракушки".
 * @property borderDisabled Цвет обводки "ракушки" в отключённом состоянии.
 * @property borderFocused Цвет обводки "ракушки" в сфокусированном состоянии.
 * @property borderError Цвет обводки "ракушки" в ошибочном состоянии.
 * @property borderDefault Цвет обводки "ракушки" в базовом состоянии
 * @property cursor Цвет курсора.
 * @property selectionBackground Цвет подложки выделеного текста.
 * @property textDisabled Цвет текста в отключённом состоянии.
 * @property textDefault Цвет текста.
 * @property hintDisabled Цвет текста-подсказки в отключённом состоянии.
 * @property hintDefault Цвет текста-подсказки.
 * @property iconDisabled Цвет иконок в отключённом состоянии.
 * @property iconDefault Цвет иконок.
 * @property iconUnfocused Цвет иконок в сброшенном состоянии фокуса.
 * @property scrollbar Цвет скроллбара для многострочного поля.
 * @property errorText Цвет текста об ошибке.
 */
@Immutable
data class InputFieldColors(
    val backgroundColor: Color,
    val borderDisabled: Color,
    val borderFocused: Color,
    val borderError: Color,
    val borderDefault: Color,
    val cursor: Color,
    val selectionBackground: Color,
    val textDisabled: Color,
    val textDefault: Color,
    val hintDisabled: Color,
    val hintDefault: Color,
    val iconDisabled: Color,
    val iconDefault: Color,
    val iconUnfocused: Color,
    val scrollbar: Color,
    val errorText: Color,
) {
    /**
     * The builder only varies the cursor: a disabled field gets a fixed color instead of the theme
     * one.
     */
    companion object {
        /**
         * @param enabled Доступность поля для ввода.
         *
         * @return Созданный набор цветов.
         */
        @Composable
        fun create(enabled: Boolean): InputFieldColors {
            // Disabled text, disabled hint and disabled icon share one theme color. The error
            // border and the error text share another.
            return InputFieldColors(
                backgroundColor = MambaTheme.colors.background.surface2,
                borderDisabled = MambaTheme.colors.border.disabled,
                borderFocused = MambaTheme.colors.border.hard,
                borderError = MambaTheme.colors.error.colorDefault,
                borderDefault = MambaTheme.colors.border.default,
                cursor = if (enabled) MambaTheme.colors.accentPrimary.default else Color.Transparent,
                selectionBackground = MambaTheme.colors.cold.opacityDefault,
                textDisabled = MambaTheme.colors.foreground.disabled,
                textDefault = MambaTheme.colors.foreground.colorDefault,
                hintDisabled = MambaTheme.colors.foreground.disabled,
                hintDefault = MambaTheme.colors.foreground.muted,
                iconDisabled = MambaTheme.colors.foreground.disabled,
                iconDefault = MambaTheme.colors.foreground.colorDefault,
                iconUnfocused = MambaTheme.colors.foreground.muted,
                scrollbar = MambaTheme.colors.border.default,
                errorText = MambaTheme.colors.error.colorDefault,
            )
        }
    }
}
