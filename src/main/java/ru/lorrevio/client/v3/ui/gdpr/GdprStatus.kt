/*
 * Shows the consent status line for a recorded consent time, or nothing when the date is null. The
 * date and time are formatted into a string resource together with two labels, and each tap is
 * dispatched by the tag of the string annotation at the tapped character offset.
 */
package ru.lorrevio.client.v3.ui.gdpr

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.utils.appendTagged

@Composable
fun GdprStatus(
    date: Date?,
    onConfidentialClick: () -> Unit,
    onGdprRejectClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both formatters use the device default locale and are kept across recompositions rather than
    // recreated.
    val dateFormat = remember { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }
    val timeFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }

    val context = LocalContext.current
    val textColor = MambaTheme.colors.text.secondary
    val linkColor = MambaTheme.colors.accent.primary

    // These tags link the annotations built below to the click handler, so they must match the
    // tags passed to appendTagged.
    val confidentialTag = "TAG_CONFIDENTIAL"
    val rejectTag = "TAG_REJECT"

    val captionStyle = remember {
        Typography.captionSmall.copy(
            color = textColor,
            textAlign = TextAlign.Center
        )
    }

    date?.let {
        // Keyed on the epoch millis, so the text is rebuilt only when the timestamp changes, not
        // when an equal Date arrives on recomposition.
        val annotatedText = remember(it.time) {
            buildAnnotatedString {
                val datePart = dateFormat.format(it)
                val timePart = timeFormat.format(it)
                val confidentialLabel = context.getString(R.string.gdpr_the_privacy_policy_with)
                val rejectLabel = context.getString(R.string.gdpr_setting_reject)

                val linkStyle = SpanStyle(color = linkColor)

                // The arguments go in the order privacy label, date, time, reject label, and the
                // resource's placeholders must follow that order.
                val fullText = context.getString(
                    R.string.we_received_gdpr_and_btn_to_withdraw,
                    confidentialLabel,
                    datePart,
                    timePart,
                    rejectLabel
                )

                append(fullText)

                appendTagged(confidentialLabel, confidentialTag, linkStyle)
                appendTagged(rejectLabel, rejectTag, linkStyle)
            }
        }

        ClickableText(
            text = annotatedText,
            modifier = modifier,
            style = captionStyle,
            onClick = { offset ->
                val confidentialAnnotation = annotatedText.getStringAnnotations(offset, offset).firstOrNull()
                confidentialAnnotation?.let { annotation ->
                    when (annotation.tag) {
                        confidentialTag -> onConfidentialClick()
                        rejectTag -> onGdprRejectClick()
                    }
                }
            }
        )
    }
}
