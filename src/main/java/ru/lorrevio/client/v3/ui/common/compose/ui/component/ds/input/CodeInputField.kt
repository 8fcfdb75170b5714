/*
 * Draws one fixed-size cell per allowed character and lays an invisible single-line text field
 * over them inside a Box, so the keyboard types into the field while the digits appear in the
 * cells. The caller owns the value: each accepted edit goes up through onValueChanged, and the
 * cells read their characters back from code on the next recomposition. Edits longer than
 * maxLength are dropped before they reach the caller. Cell borders are chosen from isError first
 * and then from the pressed state collected from the interaction source the field shares. Focus is
 * requested once, on first composition.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

/**
 * Поле ввода цельного кода
 *
 * @param code значение в поле ввода
 * @param maxLength лимит вводимых символов, задаёт число ячеек
 * @param onValueChanged колбек на изменение значения
 * @param isError поле используется как поле с ошибкой
 * @param modifier модификатор
 */
@Composable
fun CodeInputField(
    modifier: Modifier = Modifier,
    code: String,
    onValueChanged: (String) -> Unit,
    maxLength: Int,
    isError: Boolean,
) {

    // Index of the cell that counts as current, clamped so it never reaches maxLength. With
    // maxLength 4, code "12" gives 2 (the next empty cell), and code "1234" gives 3 (the last
    // cell).
    val selectedIndex =
        if (code.length >= maxLength) {
            maxLength - 1
        } else {
            code.length
        }

    val codeTextStyle = Typography.subheadingMedium.copy(textAlign = TextAlign.Center)

    // Remembered so every cell reuses one shape object across recompositions.
    val itemShape = remember { RoundedCornerShape(16.dp) }

    // The same source is passed to the BasicTextField below, so presses on the overlaid field
    // drive the cell borders here.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isPressedInput by interactionSource.collectIsPressedAsState()

    val focusRequester = remember { FocusRequester() }

    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A leading 6dp gap plus the 6dp gap after each cell gives even spacing: each cell
            // takes 48dp, so 4 cells take 4 × 48 + 6 = 198dp.
            Spacer(modifier = Modifier.width(6.dp))
            for (i in 0 until maxLength) {
                // Keyed by position so each cell keeps its composition identity when maxLength or
                // code changes.
                key(i) {
                    // Positions past the end of code get an empty string, so unfilled cells draw
                    // empty.
                    val value = code.getOrNull(i)?.toString().orEmpty()
                    // Error colour wins over the pressed highlight. Otherwise the hard border
                    // shows while the overlaid field is pressed.
                    val border = when {
                        isError -> MambaTheme.colors.error.colorDefault
                        (isPressed && i == selectedIndex) || isPressedInput -> MambaTheme.colors.border.hard
                        else -> MambaTheme.colors.border.default
                    }
                    // The cell is 52dp high, the same height as the text field laid over it, so
                    // the field covers the row vertically.
                    Text(
                        value,
                        modifier = Modifier
                            .background(
                                color = MambaTheme.colors.background.surface3,
                                shape = itemShape
                            )
                            .border(
                                width = 2.dp,
                                color = border,
                                shape = itemShape
                            )
                            .size(width = 42.dp, height = 52.dp)
                            .wrapContentSize(Alignment.Center),
                        color = MambaTheme.colors.foreground.colorDefault,
                        textAlign = TextAlign.Center,
                        style = codeTextStyle,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                }
            }
        }

        // The field's text, cursor and selection colours are all set to transparent.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = Color.Transparent,
                backgroundColor = Color.Transparent
            )
        ) {
            // Текстовое поле поверх ячеек принимает ввод кода
            BasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .focusRequester(focusRequester),
                value = code,
                onValueChange = {
                    if (it.length > maxLength) {
                        // An edit longer than maxLength is dropped without calling back, so code
                        // stays as it was and the field keeps showing the previous value. With
                        // maxLength 4, a fifth digit is ignored.
                        return@BasicTextField
                    }
                    onValueChanged(it)
                },
                textStyle = TextStyle.Default.copy(Color.Transparent),
                cursorBrush = SolidColor(Color.Transparent),
                singleLine = true,
                interactionSource = interactionSource,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
            )
        }

        // Keyed on Unit, so this runs only on the first composition, putting focus in the hidden
        // numeric field.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
