/*
 * Renders a chat message input: an optional preview of a message with a cross that calls
 * onClearClick, above a rounded text field. The field's colours and trailing button follow a style
 * chosen from the current text and focus. The caller may pass in the TextFieldState,
 * FocusRequester, keyboard options and transformations, so text and focus can be driven from
 * outside; otherwise local ones are remembered. Focus is reported to onInputFocusChanged through
 * the interaction source, and to onFocusChanged through a focus modifier inside the decoration.
 * The trailing button calls onGiftClick, at most once per 500 ms, when the style has an icon, and
 * onSendClick when it has none.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.BaseCompactMessage
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.CompactMessage
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

/**
 * The reply preview appears only when message is non-null. The hint shows only while the text is
 * empty. onGiftClick and onSendClick are the only callbacks without defaults.
 */
@Composable
fun MessageInputField(
    modifier: Modifier = Modifier,
    hint: String,
    isGift: Boolean,
    enabled: Boolean = true,
    state: TextFieldState = rememberTextFieldState(),
    options: KeyboardOptions = KeyboardOptions.Default,
    message: CompactMessage? = null,
    inputTransformation: InputTransformation? = null,
    outputTransformation: OutputTransformation? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit = {},
    onClearClick: () -> Unit = {},
    onGiftClick: () -> Unit,
    onSendClick: () -> Unit,
    onInputFocusChanged: (Boolean) -> Unit = {}
) {
    // This source is passed to BasicTextField at the end, so isFocused follows the text field's
    // own focus and not that of any wrapper.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Holds the time of the last accepted gift tap. It starts at 0, so the first tap always passes
    // the 500 ms check. It lives in remember, so it survives recomposition, and it is read and
    // written only inside the click handler.
    val lastClearTime = remember { mutableLongStateOf(value = 0L) }

    // Text takes precedence over focus: any non-blank text gives Filled even without focus. Text
    // of only spaces is not Filled, so it yields Focus or Default.
    val style = when {
        state.text.isNotBlank() -> MessageInputStyle.Filled
        isFocused -> MessageInputStyle.Focus
        else -> MessageInputStyle.Default
    }

    val hasButtonIcon = style.buttonIcon != null
    // This is exactly the condition that decides below whether the trailing button is drawn. It
    // also feeds the tip's tint, so the tip colour matches whether a button is present.
    val showHintGiftOrSend = isGift || style.buttonIcon == null

    // Restarts on every change of isFocused and forwards the new value. It also runs once on first
    // composition, usually with false.
    LaunchedEffect(isFocused) {
        onInputFocusChanged(isFocused)
    }

    Column(
        modifier = modifier
    ) {
        Spacer(modifier = Modifier.height(height = 6.dp))
        if (message != null) {
            Row {
                Row(
                    modifier = Modifier
                        .background(
                            color = MambaTheme.colors.background.surface3,
                            shape = RoundedCornerShape(14.dp)
                        )
                        .height(52.dp)
                        .weight(1f)
                ) {
                    Spacer(modifier = Modifier.width(12.dp))
                    BaseCompactMessage(
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        compactMessage = message
                    )
                    // The clickable comes after padding and size, so only the 16dp icon area
                    // responds to taps. The 6dp padding lies outside it.
                    Icon(
                        painter = painterResource(R.drawable.ic_cross_black),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(all = 6.dp)
                            .size(16.dp)
                            .align(Alignment.CenterVertically)
                            .clickable(onClick = onClearClick)
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                }
                // The preview stops 12dp short of the end, which leaves room beside it as the tip
                // does beside the field.
                Spacer(modifier = Modifier.width(12.dp))
            }
            Spacer(modifier = Modifier.height(6.dp))
        }
        // height(IntrinsicSize.Min) gives the row a definite height taken from its content, so
        // fillMaxHeight on the send button matches the text height instead of stretching. heightIn
        // caps growth at 96dp.
        BasicTextField(
            modifier = Modifier
                .withSemanticsTag("chat_text_input")
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .heightIn(max = 96.dp)
                .focusRequester(focusRequester),
            state = state,
            enabled = enabled,
            inputTransformation = inputTransformation,
            textStyle = Typography.bodySmall.copy(color = MambaTheme.colors.foreground.colorDefault),
            keyboardOptions = options,
            outputTransformation = outputTransformation,
            decorator = object : TextFieldDecorator {
                // The decoration reads style, state and isFocused from the enclosing function.
                // When focus or text changes, it recomposes with the new colours and button.
                @Composable
                override fun Decoration(innerTextField: @Composable () -> Unit) {
                    Row {
                        Row(
                            modifier = Modifier
                                .background(color = style.backgroundColor, shape = RoundedCornerShape(12.dp))
                                .weight(1f)
                        ) {
                            // The text and the hint are stacked in this Box, so the hint sits over
                            // the empty input area. Its focus modifier forwards isFocused to
                            // onFocusChanged, separate from the interaction-source path.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 12.dp, top = 8.dp, bottom = 8.dp)
                                    .onFocusChanged { onFocusChanged(it.isFocused) }
                            ) {
                                innerTextField()
                                // The check uses isEmpty, not isBlank. If the user types a single
                                // space, the hint disappears even though the style is not Filled.
                                if (state.text.isEmpty()) {
                                    Text(
                                        text = hint,
                                        color = MambaTheme.colors.foreground.soft,
                                        style = Typography.bodySmall
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.width(12.dp))
                            // Four cases arise. If isGift is true and the style has an icon, a
                            // gift button appears. If the style has no icon, a send button appears
                            // whatever isGift is. If isGift is false and the style has an icon, no
                            // button is drawn and only the spacer remains.
                            if (isGift || style.buttonIcon == null) {
                                val buttonModifier = Modifier
                                    .withSemanticsTag("chat_message_input_icon_" + (if (isGift) "gift" else "other"))
                                    .align(Alignment.CenterVertically)
                                    .width(44.dp)
                                    .background(color = style.buttonBackgroundColor, shape = RoundedCornerShape(12.dp))
                                // Only the iconless send button stretches to the field's height.
                                // The icon button keeps its own size of 44dp wide by 36dp tall (a
                                // 20dp icon plus 8dp padding above and below).
                                Box(
                                    modifier = (if (!hasButtonIcon) buttonModifier.fillMaxHeight() else buttonModifier)
                                        .clickable {
                                            // hasButtonIcon picks the action, so an icon always
                                            // means gift and no icon means send. The window counts
                                            // from the last accepted tap, not the last tap. For
                                            // taps at 1000, 1300 and 1600 ms, the first fires, the
                                            // second is ignored (300 ≤ 500), and the third fires
                                            // (600 > 500).
                                            if (hasButtonIcon) {
                                                // Ignores repeated taps within 500 ms
                                                val currentTime = System.currentTimeMillis()
                                                if (currentTime - lastClearTime.longValue > 500L) {
                                                    lastClearTime.longValue = currentTime
                                                    onGiftClick()
                                                }
                                            } else {
                                                onSendClick()
                                            }
                                        }
                                ) {
                                    // This checks the same nullity as hasButtonIcon, so the icon
                                    // branch here matches the gift branch of the click handler.
                                    if (style.buttonIcon != null) {
                                        Icon(
                                            painter = painterResource(style.buttonIcon),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .padding(horizontal = 12.dp, vertical = 8.dp)
                                                .size(20.dp),
                                            tint = style.iconColor
                                        )
                                    } else {
                                        Image(
                                            painter = painterResource(R.drawable.ic_message_arrow_icon_element),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .align(Alignment.TopCenter)
                                                .padding(top = 8.dp)
                                        )
                                        // The 3dp accent bar fills the button's height minus 8dp
                                        // at top and bottom, with a minimum of 20dp.
                                        // animateContentSize smooths its growth as the field gains
                                        // lines.
                                        Box(
                                            modifier = Modifier
                                                .align(Alignment.Center)
                                                .padding(vertical = 8.dp)
                                                .fillMaxHeight()
                                                .background(
                                                    color = MambaTheme.colors.accentPrimary.default,
                                                    shape = RoundedCornerShape(3.dp)
                                                )
                                                .animateContentSize()
                                                .width(3.dp)
                                                .heightIn(min = 20.dp)
                                        )
                                    }
                                }
                            }
                        }
                        // The tip sits outside the rounded bubble and is shifted 1dp left, so it
                        // overlaps the bubble's edge by 1dp. Its tint comes from the style, passed
                        // the button-visible flag.
                        Icon(
                            painter = painterResource(R.drawable.ic_message_tip_small),
                            contentDescription = null,
                            modifier = Modifier
                                .size(width = 13.dp, height = 17.dp)
                                .offset(x = (-1).dp)
                                .align(Alignment.CenterVertically),
                            tint = style.tipBackgroundColor(showHintGiftOrSend)
                        )
                    }
                }
            },
            interactionSource = interactionSource
        )
    }
}
