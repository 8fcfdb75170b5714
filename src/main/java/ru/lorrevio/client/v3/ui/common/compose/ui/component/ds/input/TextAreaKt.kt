/*
 * Draws a multi-line text input with a rounded border, an optional clear button, and a row below
 * it for supporting or error text and a remaining-character counter. TextArea derives the border,
 * text and hint colours from the error, enabled, focus and press states. It then hands the text to
 * BasicTextField, whose decoration box is DecoratedTextField; that stacks the hint under the typed
 * text and shows ClearIconButton in the top-end corner. Every edit passes through limitValueChange
 * before reaching the caller, while the clear button sends an empty string straight to the
 * callback. The field keeps no text of its own: it always shows the value passed in, so a rejected
 * or ignored change leaves the displayed text unchanged.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Компонент поля ввода текста.
 */
@Composable
fun TextArea(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    size: InputFieldSize = InputFieldSize.L,
    hint: String = "",
    supportingText: String? = null,
    maxLength: Int = 0,
    error: InputError? = null,
    enabled: Boolean = true,
    showClearIcon: Boolean = true,
    hasBorder: Boolean = true,

    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,

    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // The colour set is rebuilt on every recomposition from hasBorder, while the sizing is cached
    // and rebuilt only when size changes.
    val colors = InputFieldColors.create(hasBorder)
    val sizing = remember(size) { InputFieldSizing.forSize(size) }

    // Measured on the raw value, not on the visually transformed text, and used both to show the
    // hint and to hide the clear icon.
    val isEmpty = value.isEmpty()

    // Both states come from the same interaction source passed to BasicTextField, so they track
    // that field; a caller that passes its own source can watch the same focus and press events.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()

    // Checks run in priority order, so an error outranks the disabled state: a disabled field with
    // an error still gets the error border, and focus or press only matters for an enabled field
    // without an error.
    val borderColor = when {
        error != null -> colors.borderError
        !enabled -> colors.borderDisabled
        isPressed || isFocused -> colors.borderFocused
        else -> colors.borderDefault
    }

    val shape = remember { RoundedCornerShape(16.dp) }
    val brush = remember(colors.cursor) { SolidColor(colors.cursor) }

    // Keyed on the flag that also decides whether the field takes input. The colour is only
    // recomputed when it changes.
    val textColor = remember(enabled) {
        if (!enabled) colors.textDisabled else colors.textDefault
    }
    // Keyed on the colour and sizing, so a new style is built only when the colour or size changes.
    val textStyle = remember(textColor, sizing) {
        sizing.textStyle.copy(color = textColor)
    }
    // The style is the unmodified size style; its colour is supplied separately through hintColor
    // when the hint is drawn.
    val textHintStyle = remember(enabled, sizing) {
        sizing.textStyle
    }

    val hintColor = if (!enabled) colors.hintDisabled else colors.hintDefault

    // If the error is present but its message is null, the supporting text is shown instead; an
    // empty error message is still taken, so the supporting text is hidden.
    val displaySupportText = error?.errorMessage ?: supportingText
    // Shows how many characters remain, for example maxLength 1000 with a 12-character value gives
    // "988"; with maxLength 0 or less the counter is null and never drawn.
    val displayCounterText = remember(value, maxLength) {
        if (maxLength > 0) (maxLength - value.length).toString() else null
    }

    // The error colour is used only when the error carries a non-empty message; an error without a
    // message turns only the border red and leaves the text below in the hint colour.
    val textHintStyleColor = if (error != null && error.errorMessage.isNullOrEmpty().not()) {
        MambaTheme.colors.error.colorDefault
    } else {
        hintColor
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field takes input only when enabled; the text colour follows the same flag. The clear
        // icon shows only when showClearIcon is true as well.
        BasicTextField(
            value = value,
            onValueChange = { limitValueChange(maxLength, onValueChanged, it) },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    min = sizing.multilineMinHeight,
                    max = sizing.multilineMaxHeight
                )
                .background(
                    color = colors.backgroundColor,
                    shape = shape
                )
                .border(
                    width = 2.dp,
                    color = borderColor,
                    shape = shape
                ),
            enabled = enabled,
            singleLine = false,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = brush,
            decorationBox = { innerTextField ->
                DecoratedTextField(
                    sizing = sizing,
                    isEmpty = isEmpty,
                    showClearIcon = showClearIcon && enabled,
                    hint = hint,
                    hintColor = hintColor,
                    style = textHintStyle,
                    onValueChange = onValueChanged,
                    clearIconColor = textColor,
                    innerTextField = innerTextField
                )
            }
        )

        // The row is added only when at least one side has text, so a field with no supporting
        // text, no error message and no limit adds no extra height under the border.
        if (!displaySupportText.isNullOrEmpty() || !displayCounterText.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight makes the supporting text take all width not used by the counter,
                // which keeps the counter pinned to the right edge even when the left text is
                // empty.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 6.dp),
                    text = displaySupportText ?: "",
                    style = sizing.underlineHintStyle,
                    color = textHintStyleColor
                )

                Spacer(modifier = Modifier.width(16.dp))

                Text(
                    modifier = Modifier
                        .padding(end = 6.dp),
                    text = displayCounterText ?: "",
                    style = sizing.underlineHintStyle,
                    color = hintColor
                )
            }
        }
    }
}

/**
 * Lays out the inside of the field's border: the hint and the editable text share one padded box,
 * and the clear icon is placed over its top-end corner.
 */
@Composable
private fun DecoratedTextField(
    sizing: InputFieldSizing,
    isEmpty: Boolean,
    showClearIcon: Boolean,
    hint: String,
    hintColor: Color,
    style: TextStyle,
    onValueChange: (String) -> Unit,
    clearIconColor: Color,
    innerTextField: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        // The bottom padding is zero, so below the text only the height limits set on the text
        // field give extra space.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = sizing.startPadding,
                    end = sizing.endPadding,
                    top = sizing.verticalPadding,
                    bottom = 0.dp
                )
        ) {
            // The hint is drawn in the same box as the text field and sits behind it, so it takes
            // the text's position and vanishes as soon as the value is non-empty.
            if (isEmpty) {
                Text(
                    text = hint,
                    style = style,
                    color = hintColor
                )
            }

            // The end padding reserves the icon width plus its gap, so long lines wrap before
            // reaching the clear icon rather than running beneath it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = sizing.iconSize + sizing.iconTextSpacing)
            ) {
                innerTextField()
            }
        }

        // The caller already folds enabled into showClearIcon, so the icon appears only for a
        // non-empty, enabled field with the icon turned on.
        AnimatedVisibility(
            visible = !isEmpty && showClearIcon,
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            ClearIconButton(
                sizing = sizing,
                onValueChange = onValueChange,
                tint = clearIconColor
            )
        }
    }
}

/**
 * Declared on AnimatedVisibilityScope, so it can only be called inside AnimatedVisibility content,
 * as DecoratedTextField does.
 */
@Composable
private fun AnimatedVisibilityScope.ClearIconButton(
    sizing: InputFieldSizing,
    onValueChange: (String) -> Unit,
    tint: Color,
) {
    // The tap area is a field-height square clipped to a circle, larger than the icon drawn at its
    // centre.
    Box(
        modifier = Modifier
            .size(sizing.fieldHeight)
            .clip(CircleShape)
            .clickable { clearText(onValueChange) }
    ) {
        Icon(
            modifier = Modifier
                .size(sizing.iconSize)
                .align(Alignment.Center),
            painter = painterResource(R.drawable.ic_cross_in_circle),
            contentDescription = "",
            tint = tint
        )
    }
}

/**
 * Sends an empty string straight to the caller without going through limitValueChange; an empty
 * value would pass any limit anyway.
 */
private fun clearText(onValueChange: (String) -> Unit) {
    onValueChange.invoke("")
}

/**
 * Безопасно обновляет состояние ввода, соблюдая установленный лимит символов.
 *
 * @param maxLength Максимально допустимое количество символов.
 * @param onValueChange Коллбэк для обновления основного текста.
 * @param it Новое значение текста.
 */
inline fun limitValueChange(
    maxLength: Int,
    onValueChange: (String) -> Unit,
    it: String
) {
    // A limit of zero or less means no limit. A change longer than the limit is dropped whole, not
    // trimmed: with maxLength 5, "abcdef" never reaches the callback and the field keeps showing
    // its previous value.
    val isValid = maxLength <= 0 || it.length <= maxLength
    if (isValid) onValueChange.invoke(it)
}

/**
 * Renders six sample fields on the page background: an empty one with hint, supporting text and a
 * 1000-character limit; long text with an error; short text; long text; more long text; and an
 * empty one with a long hint.
 */
@Composable
internal fun PreviewAreas() {
    Column(
        modifier = Modifier
            .background(MambaTheme.colors.background.page),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a 1000-character limit and an empty value, the counter under this field reads
        // "1000".
        TextArea(
            value = "",
            onValueChanged = { onEmptyTextChange(it) },
            hint = "hello gfewrg erg erg er ge sgds ggedg e",
            supportingText = "Hello hint",
            maxLength = 1000
        )

        // The error message is non-empty, so the border and the text below use the error colours.
        TextArea(
            value = "hello gfewrg erg erg er ge rgergerger ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg wergw ergwer gwergwergwegwergwregwegwe ger",
            onValueChanged = { onErrorTextChange(it) },
            error = InputError("HELLO")
        )

        TextArea(
            value = "hello gfewrg erg erg er ge sgds ggedg e",
            onValueChanged = { onSupportingTextChange(it) }
        )

        TextArea(
            value = "hello gfewrg erg erg er ge rgergerger ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ",
            onValueChanged = { onLongTextChange(it) }
        )

        TextArea(
            value = "hello gfewrg erg erg er ge rgergerger ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg wergw ergwer gwergwergwegwergwregwegwe ger",
            onValueChanged = { onLongErrorTextChange(it) }
        )

        TextArea(
            value = "",
            onValueChanged = { onHintTextChange(it) },
            hint = "hello gfewrg erg erg er ge rgergerger ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg ertgtertgergerg erge rgergergwergre gwergwerg wergw ergwer gwergwergwegwergwregwegwe ger"
        )
    }
}

/**
 * Does nothing, so typing into this preview field never changes the fixed value it shows.
 */
private fun onEmptyTextChange(it: String) {

}

/**
 * Like the other preview handlers below, it ignores the new text, so each sample keeps the value
 * it was given.
 */
private fun onErrorTextChange(it: String) {

}

private fun onSupportingTextChange(it: String) {

}

private fun onLongTextChange(it: String) {

}

private fun onLongErrorTextChange(it: String) {

}

private fun onHintTextChange(it: String) {

}
