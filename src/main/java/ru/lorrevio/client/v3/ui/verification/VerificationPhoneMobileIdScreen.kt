/*
 * Draws the verification screen: two centred texts placed between weighted spacers, and a bottom
 * line whose content follows the countdown. While timer is positive, that line shows only a
 * seconds-remaining message. At zero or below, it shows a not-received message followed by an
 * accent-coloured action link, whose wording depends on action. Taps are matched by annotation at
 * the tapped offset, so only the link part calls onActionClicked.
 */
package ru.lorrevio.client.v3.ui.verification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.network.api.data.IPhoneVerification
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
fun VerificationPhoneMobileIdScreen(
    timer: Int,
    containerColor: Color,
    action: IPhoneVerification.Action,
    phoneNumber: String,
    onActionClicked: () -> Unit
) {
    Scaffold(
        containerColor = containerColor,
        topBar = {},
        content = { padding ->
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Weights 3 and 7 split the leftover height, placing the text block 30% down the
                // free space; with 700dp free, 210dp go above and 490dp below.
                Spacer(
                    modifier = Modifier.weight(3f)
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 22.dp),
                    text = stringResource(R.string.verification_mobile_id_check_phone_screen),
                    color = MambaTheme.colors.accent.primary,
                    textAlign = TextAlign.Center,
                    style = Typography.subheading
                )

                Spacer(
                    modifier = Modifier.size(16.dp)
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = Spacing.spacing22),
                    text = stringResource(R.string.verification_confirm_desc),
                    color = MambaTheme.colors.accent.primary,
                    textAlign = TextAlign.Center,
                    style = Typography.titleSmall
                )

                Spacer(
                    modifier = Modifier.weight(7f)
                )

                // A timer of zero or below counts as finished; with timer 15, the line reads the
                // seconds message formatted with 15 and has no link.
                val completed = timer <= 0
                val actionColor = MambaTheme.colors.accent.primary
                // This when is an expression with no else, so it must cover every Action value,
                // and a new value needs a branch here; CHANGE_METHOD and UNKNOWN share one text.
                val actionText = stringResource(
                    when (action) {
                        IPhoneVerification.Action.RESEND_CODE -> R.string.send_again
                        IPhoneVerification.Action.CHANGE_METHOD,
                        IPhoneVerification.Action.UNKNOWN -> R.string.verification_code_try_another_method
                    }
                )
                val annotatedString = buildAnnotatedString {
                    append(
                        text = if (completed) {
                            "${stringResource(R.string.verification_sms_not_received)} "
                        } else {
                            stringResource(R.string.verification_sms_receive_in_seconds, timer)
                        }
                    )

                    if (completed) {
                        // The annotation spans exactly the link text between push and pop, and the
                        // click handler looks for this tag.
                        pushStringAnnotation(tag = "tag_action", annotation = "action_annotation")
                        withStyle(
                            style = SpanStyle(
                                color = actionColor
                            )
                        ) {
                            append(actionText)
                        }
                        pop()
                    }
                }
                val styleColor = MambaTheme.colors.text.secondary
                // remember has no keys, so the style is built once, from the colour read at the
                // first composition.
                val style = remember {
                    Typography.textSmall.copy(
                        color = styleColor,
                        textAlign = TextAlign.Center
                    )
                }
                ClickableText(
                    text = annotatedString,
                    style = style,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(16.dp),
                    onClick = { offset ->
                        annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.let { tag ->
                            if (tag.tag == "tag_action") {
                                onActionClicked()
                            }
                        }
                    }
                )
            }
        }
    )
}
