/*
 * Renders a single-line text input built on BasicTextField, with optional leading and trailing
 * icons, a hint shown while the value is empty, and an animated helper or error line below it. The
 * caller owns the text: it comes in as value and edits go out through onValueChanged, while a
 * remembered TextFieldValue keeps the cursor and IME composition across recompositions. Border,
 * text, hint and icon colors are worked out on each composition from enabled, error, and the focus
 * and press state collected from the shared interaction source. Icons are drawn by TextIcon inside
 * the decoration box, over the padded text area at either edge.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes

@Composable
internal fun InputField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    size: InputFieldSize = InputFieldSize.L,
    hint: String = "",
    helperText: String? = null,
    error: InputError? = null,
    enabled: Boolean = true,
    editable: Boolean = true,
    leadingIcon: IconController? = null,
    trailingIcon: IconController? = null,
    floatingPlaceholder: Boolean = true,
    cursorAtEnd: Boolean = false,
    isRtl: Boolean = false,
    focusRequester: FocusRequester = remember { FocusRequester() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    val colors = InputFieldColors.create(enabled = enabled)
    // Sizing is looked up again only when size changes.
    val sizing = remember(size) { InputFieldSizing.forSize(size) }
    val cursorColor = remember(colors.cursor) { SolidColor(colors.cursor) }
    // Remembered without keys, so cursorAtEnd decides the initial selection only once; later
    // changes to it take effect through the merge below, not here.
    val textFieldState = remember {
        mutableStateOf(
            if (cursorAtEnd) {
                TextFieldValue(value, TextRange(value.length))
            } else {
                TextFieldValue(value, TextRange.Zero)
            }
        )
    }
    // The displayed text always comes from the caller's value, while selection and composition
    // come from the stored state. With cursorAtEnd the selection is forced to the end on every
    // composition: for value "abc" it is TextRange(3), even right after the user taps between
    // characters.
    val textFieldValue = if (cursorAtEnd) {
        textFieldState.value.copy(
            text = value,
            selection = TextRange(value.length)
        )
    } else {
        textFieldState.value.copy(
            text = value
        )
    }
    // Store the shown value once its selection or composition differs from the stored one.
    SideEffect {
        // Writing only when these fields differ means an unchanged composition causes no state
        // write and no extra recomposition.
        if (textFieldValue.selection != textFieldState.value.selection ||
            textFieldValue.composition != textFieldState.value.composition
        ) {
            textFieldState.value = textFieldValue
        }
    }
    val focusedState = interactionSource.collectIsFocusedAsState()
    val pressedState = interactionSource.collectIsPressedAsState()
    val hasFocus = focusedState.value
    // The leading icon uses iconUnfocused only while the field is enabled, unfocused and empty; it
    // switches to iconDefault once the field gains focus or text appears.
    val iconTint = if (enabled) {
        if (!hasFocus && value.isEmpty()) colors.iconUnfocused else colors.iconDefault
    } else {
        colors.iconDisabled
    }
    // Branch order sets priority: an error border wins even on a disabled field, then disabled,
    // then pressed or focused.
    val borderColor = when {
        error != null -> colors.borderError
        !enabled -> colors.borderDisabled
        pressedState.value || focusedState.value -> colors.borderFocused
        else -> colors.borderDefault
    }
    val textColor = if (enabled) colors.textDefault else colors.textDisabled
    val hintColor = if (enabled) colors.hintDefault else colors.hintDisabled
    // When isRtl is true the text direction is set to Ltr; otherwise it is left Unspecified and
    // resolved by the text style.
    val textStyle = remember(textColor, sizing, isRtl) {
        sizing.textStyle.copy(
            color = textColor,
            textDirection = if (isRtl) TextDirection.Ltr else TextDirection.Unspecified
        )
    }
    // The handle color stays gray in every state; only the selection background follows the
    // palette, and it reaches BasicTextField through LocalTextSelectionColors.
    val selectionColors = remember(colors) {
        TextSelectionColors(
            handleColor = Color.Gray,
            backgroundColor = colors.selectionBackground
        )
    }
    val shape = Shapes.shape16
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Height, background and the 2dp border sit on the text field itself, so the
            // decoration box fills the bordered area and the message line below stays outside the
            // border.
            val inputModifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .height(sizing.fieldHeight)
                .background(colors.backgroundColor, shape)
                .border(2.dp, borderColor, shape)
            // Reset to the caller's value whenever focus or value changes, so it holds the last
            // text known to the caller. Comparing against it keeps cursor moves and composition
            // updates, which arrive with unchanged text, from calling onValueChanged; moving the
            // cursor in "abc" only updates textFieldState.
            var savedValue by remember(hasFocus, value) { mutableStateOf(value) }
            BasicTextField(
                value = textFieldValue,
                onValueChange = { newTextFieldValueState ->
                    textFieldState.value = newTextFieldValueState
                    val valueChanged = savedValue != newTextFieldValueState.text
                    savedValue = newTextFieldValueState.text
                    if (valueChanged) {
                        // Until the caller passes the new text back as value, the field keeps
                        // showing the old text, because textFieldValue takes its text from value.
                        onValueChanged(savedValue)
                    }
                },
                modifier = inputModifier,
                enabled = enabled && editable,
                readOnly = false,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = cursorColor,
                decorationBox = { innerTextField ->
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Text is inset by the base padding plus iconSize + iconTextSpacing when a
                        // leading icon is present. For example, with a start padding of 12dp, an
                        // icon size of 24dp and spacing of 8dp, the inset is 44dp. This value is
                        // remembered per sizing and icon presence.
                        val startPadding = remember(sizing, leadingIcon != null) {
                            sizing.startPadding +
                                (leadingIcon?.let { sizing.iconSize + sizing.iconTextSpacing } ?: 0.dp)
                        }
                        val endPadding = remember(sizing, trailingIcon != null) {
                            sizing.endPadding +
                                (trailingIcon?.let { sizing.iconSize + sizing.iconTextSpacing } ?: 0.dp)
                        }
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center)
                                .padding(
                                    start = startPadding,
                                    end = endPadding
                                )
                        ) {
                            // The hint is based on the caller's value, not the local edit, and
                            // sits under innerTextField in the same padded box, so both share the
                            // inset. It uses the plain sizing style, without the color or
                            // direction applied to the input text.
                            if (value.isEmpty()) {
                                Text(
                                    text = hint,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = hintColor,
                                    style = sizing.textStyle
                                )
                            }
                            innerTextField()
                        }
                        // Icons are aligned to the outer box edges rather than padded, so each
                        // sits in its own fieldHeight square over the space reserved by
                        // startPadding or endPadding.
                        if (leadingIcon != null) {
                            TextIcon(
                                modifier = Modifier.align(Alignment.CenterStart),
                                sizing = sizing,
                                controller = leadingIcon,
                                tint = iconTint
                            )
                        }
                        // The trailing icon always uses iconDefault, unlike the leading icon,
                        // which uses the focus-dependent iconTint.
                        if (trailingIcon != null) {
                            TextIcon(
                                modifier = Modifier.align(Alignment.CenterEnd),
                                sizing = sizing,
                                controller = trailingIcon,
                                tint = colors.iconDefault
                            )
                        }
                    }
                }
            )
            // Show either error message or helper text, if any.
            val message = error?.errorMessage ?: helperText
            val isMessageVisible = !message.isNullOrEmpty()
            // The error color applies only when errorMessage is non-null. An error with a null
            // message still turns the border to borderError, but shows helperText in the hint
            // color.
            val messageTextColor = if (error?.errorMessage != null) colors.errorText else hintColor
            AnimatedVisibility(
                visible = isMessageVisible,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The fallback to an empty string only satisfies the nullable type;
                // AnimatedVisibility already hides the line when the message is null or empty.
                Text(
                    text = message ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 6.dp, top = 6.dp, end = 6.dp),
                    color = messageTextColor,
                    style = sizing.underlineHintStyle
                )
            }
        }
    }
}

/**
 * Draws one icon centered at iconSize inside a square of fieldHeight. The square is clipped to a
 * circle and made clickable only when the controller has an onClick.
 */
@Composable
private fun TextIcon(
    modifier: Modifier,
    sizing: InputFieldSizing,
    controller: IconController,
    tint: Color
) {
    // Without an icon resource, a spacer keeps the icon's place.
    if (controller.iconRes == 0) {
        Spacer(modifier = Modifier.size(sizing.fieldHeight))
        return
    }
    val iconModifier = if (controller.onClick != null) {
        // The click lambda is remembered per controller, so clickable gets the same instance
        // across recompositions until the controller changes.
        val onClick = remember(controller) {
            { controller.onClick.invoke() }
        }
        modifier
            .size(sizing.fieldHeight)
            .clip(CircleShape)
            .clickable(onClick = onClick)
    } else {
        modifier
            .size(sizing.fieldHeight)
    }
    Box(
        modifier = iconModifier
    ) {
        // With keepOriginalColor the drawable is shown as an Image in its own colors; otherwise
        // Icon applies the given tint. Both use an empty content description.
        if (controller.keepOriginalColor) {
            Image(
                modifier = Modifier
                    .size(sizing.iconSize)
                    .align(Alignment.Center),
                painter = painterResource(controller.iconRes),
                contentDescription = ""
            )
        } else {
            Icon(
                modifier = Modifier
                    .size(sizing.iconSize)
                    .align(Alignment.Center),
                painter = painterResource(controller.iconRes),
                contentDescription = "",
                tint = tint
            )
        }
    }
}
