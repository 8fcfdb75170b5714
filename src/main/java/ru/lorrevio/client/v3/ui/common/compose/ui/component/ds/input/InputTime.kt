/*
 * Renders a labelled time field that only accepts text whose digits can still form a 24-hour HH:MM
 * time. Each edit is checked by isValidTime and, if accepted, gets a colon from insertColon before
 * onValueChanged receives it. Rejected edits are dropped, so the caller's value stays unchanged.
 * The caller owns the text: the field only shows value and reports changes. One interaction source
 * is shared with the text field, and its press and focus state drive the border colour.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@SuppressLint("ModifierParameter")
@Composable
fun InputTime(
    value: String?,
    modifier: Modifier = Modifier,
    labelText: String,
    onValueChanged: (String) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val textColor = MambaTheme.colors.foreground.colorDefault
    val textStyle = Typography.subheadingLight
    val labelStyle = Typography.textSmall
    val labelColor = MambaTheme.colors.foreground.muted
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Both flags come from interactionSource, which only reports press and focus because it is
    // passed to BasicTextField below.
    val borderColor = when {
        isPressed || isFocused -> MambaTheme.colors.border.hard
        else -> MambaTheme.colors.border.default
    }
    val shape = Shapes.shape16
    val border = Modifier
        .background(MambaTheme.colors.background.surface2, shape)
        .border(Spacing.spacing2Compact, borderColor, shape)
    val paddingStart = Modifier.padding(start = Spacing.spacing6Compact)
    val spacer = Modifier.height(Spacing.spacing8Compact)
    val colors = InputFieldColors.create(true)
    // Remembered per cursor colour, so the cursor follows a theme change.
    val cursorBrush = remember(colors.cursor) { SolidColor(colors.cursor) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = labelText,
            modifier = paddingStart,
            color = labelColor,
            style = labelStyle
        )
        Spacer(modifier = spacer)
        // The change handler is remembered per onValueChanged, so a new lambda is built only when
        // the callback changes. An edit that fails isValidTime never reaches the caller; for
        // example, typing "7" or "236" is discarded.
        BasicTextField(
            value = value ?: "",
            onValueChange = remember(onValueChanged) {
                { input ->
                    if (isValidTime(input)) {
                        // The raw input is passed on, not just its digits. "123" becomes "12:3"
                        // and "1234" becomes "12:34", while text that already holds ':' or has one
                        // or two characters goes on unchanged.
                        onValueChanged(insertColon(input))
                    }
                }
            },
            modifier = border
                .height(56.dp)
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .wrapContentHeight(),
            textStyle = textStyle.copy(
                color = textColor,
                textAlign = TextAlign.Center,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
            singleLine = true,
            visualTransformation = remember { TimeVisualTransformation() },
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorationBox = { innerTextField ->
                if (value.isNullOrEmpty().not()) {
                    // The inner field is drawn only when value is non-empty. While it is null or
                    // empty, the muted "00:00" placeholder is shown in its place.
                    innerTextField.invoke()
                } else {
                    Text(
                        text = "00:00",
                        color = MambaTheme.colors.foreground.muted,
                        textAlign = TextAlign.Center,
                        style = textStyle,
                    )
                }
            }
        )

    }

}

/**
 * Exposes the same colon rule to other callers, so a stored value such as "0930" is shown as
 * "09:30".
 */
fun formatTime(value: String): String {
    return insertColon(value)
}

private fun insertColon(text: String): String {
    // Text that already has a colon is returned as is, so an already formatted value is not
    // changed again.
    if (text.contains(':')) return text

    // Only lengths 3 and 4 get a colon after the second character. Lengths 1, 2 and 5 or more come
    // back unchanged.
    return when (text.length) {
        0 -> ""
        3 -> text.substring(0, 2) + ":" + text.substring(2)
        4 -> text.substring(0, 2) + ":" + text.substring(2)
        else -> text
    }
}

/**
 * Non-digits, including the colon, are ignored, so "12:3" is judged as "123". Partial entries pass
 * as long as no digit so far rules out a valid time.
 */
private fun isValidTime(input: String): Boolean {
    // Удаляем все нецифровые символы
    val digits = buildString {
        for (char in input) {
            if (char.isDigit()) append(char)
        }
    }
    // Проверка максимальной длины
    if (digits.length > 4) return false

    // Если пустая строка - всегда валидно
    if (digits.isEmpty()) return true

    return try {
        // Each length checks only the digits present. "2" passes, "25" fails hours <= 23, "235"
        // passes and "2360" fails minutes <= 59.
        when (digits.length) {
            1 -> {
                // Первая цифра часов (0-2)
                val hh = digits[0].digitToIntOrNull() ?: return false
                // Only 0, 1 and 2 can start an hour, so "3" is rejected at once.
                hh <= 2
            }

            2 -> {
                // Полные часы (00-23)
                val hoursStr = digits
                val hours = hoursStr.toIntOrNull() ?: return false
                hours <= 23
            }

            3 -> {
                // Часы + первая цифра минут (0-5)
                val hoursStr = digits.substring(0, 2)
                val hours = hoursStr.toIntOrNull() ?: return false
                val m1 = digits[2].digitToIntOrNull() ?: return false
                // A minute cannot start with a digit above 5, so "126" fails while "125" passes.
                hours <= 23 && m1 <= 5
            }

            4 -> {
                // Полное время (HH:MM)
                val hoursStr = digits.substring(0, 2)
                val hours = hoursStr.toIntOrNull() ?: return false
                val minutesStr = digits.substring(2, 4)
                val minutes = minutesStr.toIntOrNull() ?: return false
                hours <= 23 && minutes <= 59
            }

            else -> false
        }
    } catch (e: Exception) {
        false
    }
}
