/*
 * Draws the verification-code entry screen from one PhoneCodeInputUiState snapshot and reports
 * user input through three callbacks. The state is read once per recomposition. The delivery
 * method, the seconds remaining and the error flag together pick the description, the hint
 * sentence and whether a clickable action link appears. Typed digits go to onCodeChanged, taps on
 * the action-tagged span go to onActionClicked, and the bottom button calls onNextClicked. The
 * caller owns all the state; this composable keeps only remembered formatting.
 */
package ru.lorrevio.client.v3.ui.onboarding.code

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.text.BidiFormatter

import ru.lorrevio.client.R
import ru.lorrevio.client.v2.network.api.data.IPhoneVerification
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.CodeInputField
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

// Tag of the clickable action span in the hint text
private const val ACTION_TAG = "tag_action"

@Composable
fun PhoneCodeInputScreen(
    uiState: State<PhoneCodeInputUiState>,
    containerColor: Color,
    onCodeChanged: (String) -> Unit,
    onNextClicked: () -> Unit,
    onActionClicked: () -> Unit,
) {
    Scaffold(
        topBar = {
            Toolbar(state = rememberToolbarState(true, false))
        },
        containerColor = containerColor,
    ) { paddings ->
        val state = uiState.value
        Column(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
        ) {
            // A value of zero or below counts as finished, so secsRemaining = 0 or -1 both show
            // the action link without a countdown.
            val isTimerFinished = state.secsRemaining <= 0

            // Keeps the phone number on one line and in the right direction
            val phone = remember(state.phoneNumber) {
                // Swapping spaces for no-break spaces stops a spaced number from wrapping, and
                // unicodeWrap isolates it from the surrounding text direction; the result is
                // cached per phoneNumber value.
                BidiFormatter.getInstance().unicodeWrap(state.phoneNumber.replace(" ", "\u00a0"))
            }
            val title = stringResource(R.string.verification_code)
            // This when has no else branch, so a new CodeMethod value must be handled here before
            // it compiles. For CALL the required code length is passed so the text can say how
            // many trailing digits to type.
            val description = when (state.method) {
                IPhoneVerification.CodeMethod.SMS ->
                    stringResource(R.string.we_send_verification_code_to_number, phone)

                IPhoneVerification.CodeMethod.CALL ->
                    stringResource(
                        R.string.the_number_will_now_receive_a_call_enter_last_digits,
                        phone,
                        state.requiredCodeLength
                    )
            }

            // Together with the weight-4 spacer below, leftover height is split 3:4, which places
            // the content block slightly above the vertical center.
            Spacer(Modifier.weight(3f))
            val titleColor = MambaTheme.colors.text.primary
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp),
                color = titleColor,
                textAlign = TextAlign.Center,
                style = Typography.titleMedium,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp),
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = Typography.bodyMedium,
            )
            Spacer(Modifier.height(24.dp))
            // Arguments are positional, in the order modifier, code, change callback, required
            // length and error flag; the flag makes the field show its error look.
            CodeInputField(
                Modifier.align(Alignment.CenterHorizontally),
                state.code,
                { onCodeChanged(it) },
                state.requiredCodeLength,
                state.hasError,
            )
            Spacer(Modifier.height(6.dp))

            val errorColor = MambaTheme.colors.error.colorDefault
            val actionColor = MambaTheme.colors.accent.primary
            // For RESEND_CODE the link text depends on whether the code came by SMS or call, while
            // CHANGE_METHOD and UNKNOWN share the "try another method" text.
            val actionText = stringResource(
                when (state.action) {
                    IPhoneVerification.Action.RESEND_CODE -> when (state.method) {
                        IPhoneVerification.CodeMethod.SMS -> R.string.send_again
                        IPhoneVerification.CodeMethod.CALL -> R.string.verification_repeat_call
                    }

                    IPhoneVerification.Action.CHANGE_METHOD,
                    IPhoneVerification.Action.UNKNOWN -> R.string.verification_code_try_another_method
                }
            )

            // Three layouts are built. With an error and time left, it shows the error text, then
            // the action and countdown as one link. With an error and time up, it shows the error
            // text, then the action. Without an error, it shows the hint and adds the action only
            // once time is up. Example: hasError false, SMS, secsRemaining 12 gives only the
            // "message in 12 seconds" hint with no link, so taps do nothing.
            val hintText = buildAnnotatedString {
                if (state.hasError) {
                    withStyle(SpanStyle(color = errorColor)) {
                        append(stringResource(R.string.verification_code_is_wrong_or_outdated))
                        append(" ")
                    }
                    if (isTimerFinished) {
                        // Each pushStyle is matched by pop below so that the accent color ends
                        // with the link and does not leak into later text.
                        pushStyle(SpanStyle(color = actionColor))
                        withAnnotation(ACTION_TAG, "action_annotation") {
                            append(actionText)
                        }
                        pop()
                    } else {
                        // Here the countdown sits inside the annotated span, so the whole "action
                        // + seconds" text is tappable and fires onActionClicked even before the
                        // timer ends.
                        val countdown = stringResource(R.string.through_number_seconds, state.secsRemaining)
                        pushStyle(SpanStyle(color = actionColor))
                        withAnnotation(ACTION_TAG, "action_annotation") {
                            append(actionText)
                            append(" ")
                            append(countdown)
                        }
                        pop()
                    }
                } else {
                    // Once the timer ends, the countdown sentence is replaced by a "didn't
                    // receive" question, and the action link follows it.
                    val hint = if (isTimerFinished) {
                        stringResource(
                            when (state.method) {
                                IPhoneVerification.CodeMethod.SMS -> R.string.dont_receive_message_question
                                IPhoneVerification.CodeMethod.CALL -> R.string.dont_receive_call_question
                            }
                        )
                    } else {
                        when (state.method) {
                            IPhoneVerification.CodeMethod.SMS ->
                                stringResource(R.string.you_will_receive_message_in_seconds, state.secsRemaining)

                            IPhoneVerification.CodeMethod.CALL ->
                                stringResource(R.string.call_will_proceed_in_seconds, state.secsRemaining)
                        }
                    }
                    append(hint)
                    if (isTimerFinished) {
                        append(" ")
                        pushStyle(SpanStyle(color = actionColor))
                        withAnnotation(ACTION_TAG, "action_annotation") {
                            append(actionText)
                        }
                        pop()
                    }
                }
            }

            val hintColor = MambaTheme.colors.text.secondary
            // There is no key, so the style keeps the hint color captured on first composition,
            // even if the theme color later changes.
            val hintStyle = remember {
                Typography.caption.copy(color = hintColor, textAlign = TextAlign.Center)
            }
            ClickableText(
                text = hintText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = hintStyle,
            ) { offset ->
                if (hintText.getStringAnnotations(offset, offset).firstOrNull()?.tag == ACTION_TAG) {
                    onActionClicked()
                }
            }
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.weight(4f))
            // Whether the button is enabled comes from the UI state, and loading is shown on the
            // button itself.
            primaryAccentButton(
                { onNextClicked() },
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                ComponentSize.LARGE,
                stringResource(R.string.password_verification_button),
                enabled = state.nextBtnAvailable,
                isLoading = state.nextBtnLoading,
            )
            Spacer(Modifier.height(16.dp))
            // This spacer adds the navigation bar height, so the button stays above the system bar
            // when content is drawn edge to edge.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}
