/*
 * Shows a chat banner that counts down to a contact's automatic deletion. It has a sentence
 * stating the time left and a badge with a progress value. The composable keeps the text and
 * progress in state, and a coroutine keyed on the item refreshes both once a second until
 * autoDeleteDate has passed. Each private helper reads System.currentTimeMillis on its own, so
 * each computes against its own moment rather than a shared snapshot.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import ru.lorrevio.client.R
import ru.lorrevio.client.model.api.v5.chat.isSent
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.info.InfoBanner
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.info.InfoBannerBadge
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.info.InfoBannerColor
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.info.InfoBannerLayout

/**
 * Takes an auto-delete timer message and forwards icebreaker button clicks to onEvent as
 * ChatEvent.AiIcebreakerClick.
 */
@Composable
fun ChatAutoDeleteTimer(
    modifier: Modifier = Modifier,
    item: MessageVO.AutoDeleteTimer,
    onEvent: (ChatEvent) -> Unit,
) {
    val context = LocalContext.current
    val timerColor = MambaTheme.colors.info.colorDefault
    // Both values are computed right away, so the first frame shows current figures. The text is
    // keyed on item and timerColor because the color is baked into its spans, so a theme change
    // rebuilds it.
    var text by remember(item, timerColor) { mutableStateOf(buildAutoDeleteText(item, context, timerColor)) }
    // Progress is keyed only on item because it does not depend on the color.
    var progress by remember(item) { mutableFloatStateOf(getDaysProgress(item)) }

    // Keyed on the item, so the loop restarts when a new item is passed in and reads its current
    // values.
    LaunchedEffect(item, timerColor) {
        // Values are refreshed before expiry is checked. The state keeps whatever was written on
        // the last pass before the timer ran out, and nothing updates it afterwards.
        while (true) {
            progress = getDaysProgress(item)
            text = buildAutoDeleteText(item, context, timerColor)
            delay(1000)
            if (item.isExpired()) break
        }
    }

    Box(
        modifier = modifier.padding(horizontal = 12.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The button text is null unless item.showIcebreakerButton is true.
        InfoBanner(
            modifier = Modifier.fillMaxSize(),
            text = text,
            color = InfoBannerColor.Purpur,
            layout = InfoBannerLayout.Vertical,
            progress = InfoBannerBadge.Progress(
                progress = progress,
                text = stringResource(R.string.chat_auto_delete_contact_badge),
                iconRes = R.drawable.ic_watch,
            ),
            buttonText = if (item.showIcebreakerButton) stringResource(R.string.help_what_to_write) else null,
            onButtonClick = {
                onEvent(ChatEvent.AiIcebreakerClick)
            }
        )
    }
}

/**
 * Picks the sentence for the timer's situation and styles spans inside it. The remaining time is
 * drawn bold in timerTextColor, and the contact name is bold for owner-initiated timers.
 */
private fun buildAutoDeleteText(
    timer: MessageVO.AutoDeleteTimer,
    context: Context,
    timerTextColor: Color,
): AnnotatedString {
    return buildAnnotatedString {
        if (timer.isExpired()) {
            append(context.getString(R.string.autodelete_contact_soon))
        } else {
            val remainingTime = timer.formatRemainingTime(context.resources)
            // A sent contact request takes precedence over owner initiation. In both of those
            // cases, the name becomes an empty string once the recipient is deleted.
            val text = when {
                timer.contactRequestStatus.isSent -> context.getString(
                    R.string.autodelete_contact_timer_if_contact_not_answer_to_request,
                    if (!timer.recipientIsDeleted) timer.contactName else "",
                    remainingTime,
                )

                timer.isInitiatedByOwner -> context.getString(
                    R.string.autodelete_contact_timer_if_contact_not_answer,
                    if (!timer.recipientIsDeleted) timer.contactName else "",
                    remainingTime,
                )

                else -> context.getString(R.string.autodelete_contact_timer_if_you_not_answer, remainingTime)
            }

            append(text)

            // Only the first match is styled. If the formatted sentence does not contain
            // remainingTime verbatim, indexOf returns -1 and no style is added.
            val timerStartIndex = text.indexOf(remainingTime)
            if (timerStartIndex >= 0) {
                addStyle(
                    style = SpanStyle(
                        color = timerTextColor,
                        fontWeight = FontWeight.Bold
                    ),
                    start = timerStartIndex,
                    end = timerStartIndex + remainingTime.length
                )
            }

            // The name is bolded only when isInitiatedByOwner is true. In the sent-request branch
            // without owner initiation, the name shown stays regular weight.
            if (timer.isInitiatedByOwner && !timer.recipientIsDeleted) {
                val nameStartIndex = text.indexOf(timer.contactName)
                if (nameStartIndex >= 0) {
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = nameStartIndex,
                        end = nameStartIndex + timer.contactName.length
                    )
                }
            }
        }
    }
}

/**
 * Returns whole days left divided by the configured day count, capped at 1. For example, with
 * autoDeleteContactInDays = 3 and 2.5 days left, days truncates to 2, giving 0.667. When under one
 * day is left, it switches to hourly progress.
 */
private fun getDaysProgress(timer: MessageVO.AutoDeleteTimer): Float {
    val curTimeMillis = System.currentTimeMillis()
    val diff = timer.autoDeleteDate - curTimeMillis
    if (diff < 0) {
        return 0f
    }
    val expiredInDays = timer.autoDeleteContactInDays
    val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
    if (days == 0L) {
        return getHoursProgress(timer)
    }
    return (days / expiredInDays.toFloat()).coerceAtMost(1f)
}

/**
 * Returns (whole hours left + 1) / 24, capped at 1. With 5h30m left: 6/24 = 0.25. With 23h59m
 * left: 24/24 = 1. Adding 1 keeps the last partial hour above zero.
 */
private fun getHoursProgress(timer: MessageVO.AutoDeleteTimer): Float {
    val curTimeMillis = System.currentTimeMillis()
    val diff = timer.autoDeleteDate - curTimeMillis
    if (diff < 0) {
        return 0f
    }
    val hours = TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS)
    val expiredInHours = 24f
    return ((hours + 1).toFloat() / expiredInHours).coerceAtMost(1f)
}

/**
 * With one day or more left, returns the pluralized day count. Otherwise it returns H:MM:SS. hours
 * is the total hour count, not a remainder after days, but it is only shown when days is 0. For
 * example, 2h05m07s becomes "2:05:07".
 */
private fun MessageVO.AutoDeleteTimer.formatRemainingTime(resources: Resources): String {
    var remTime = autoDeleteDate - System.currentTimeMillis()
    val days = TimeUnit.DAYS.convert(remTime, TimeUnit.MILLISECONDS)
    val hours = TimeUnit.HOURS.convert(remTime, TimeUnit.MILLISECONDS)
    remTime -= TimeUnit.HOURS.toMillis(hours)
    val mins = TimeUnit.MINUTES.convert(remTime, TimeUnit.MILLISECONDS)
    remTime -= TimeUnit.MINUTES.toMillis(mins)
    val secs = TimeUnit.SECONDS.convert(remTime, TimeUnit.MILLISECONDS)
    val daysTitle = String.format(resources.getQuantityString(R.plurals.plurals_days_during, days.toInt()), days.toInt())
    val minsTitle = String.format("%02d", mins)
    val secondsTitle = String.format("%02d", secs)
    val withSeconds = "$hours:$minsTitle:$secondsTitle"
    return if (days >= 1) daysTitle else withSeconds
}

/**
 * The comparison is strict, so the timer is not expired at the exact millisecond of
 * autoDeleteDate.
 */
private fun MessageVO.AutoDeleteTimer.isExpired(): Boolean {
    return System.currentTimeMillis() > autoDeleteDate
}
