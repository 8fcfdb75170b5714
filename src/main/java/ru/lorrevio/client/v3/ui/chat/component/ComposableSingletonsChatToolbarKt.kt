/*
 * Renders preview samples of the chat toolbar. One sample is a lone back-arrow icon, and another
 * is a column of seven ChatToolbar instances whose ChatToolbarState values differ in only one or
 * two fields each. Each toolbar gets its own empty event handler, so taps do nothing and the
 * samples share no state. Going down the column, the samples show a baseline, then incognito,
 * unverified with a longer city, offline with last-seen text, typing, and typing without the more
 * button.
 */
package ru.lorrevio.client.v3.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing

@Composable
private fun backIconPreviewContent() {
    // The icon is sized by the compact 24 spacing token and tinted with the theme's primary icon
    // color, and its content description is a fixed string.
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_back_arrow_black),
        contentDescription = "back_icon",
        modifier = Modifier
            .size(
                size = Spacing.spacing24Compact
            ),
        tint = MambaTheme.colors.icon.primary
    )
}

/**
 * This is the first of seven empty handlers, one for each toolbar below; each discards its event
 * and exists only to fill the onEvent slot.
 */
private fun ignoreFirstToolbarEvent(@Suppress("UNUSED_PARAMETER") it: ChatEvent) {}

private fun ignoreSecondToolbarEvent(@Suppress("UNUSED_PARAMETER") it: ChatEvent) {}

private fun ignoreThirdToolbarEvent(@Suppress("UNUSED_PARAMETER") it: ChatEvent) {}

private fun ignoreFourthToolbarEvent(@Suppress("UNUSED_PARAMETER") it: ChatEvent) {}

private fun ignoreFifthToolbarEvent(@Suppress("UNUSED_PARAMETER") it: ChatEvent) {}

private fun ignoreSixthToolbarEvent(@Suppress("UNUSED_PARAMETER") it: ChatEvent) {}

private fun ignoreSeventhToolbarEvent(@Suppress("UNUSED_PARAMETER") it: ChatEvent) {}

@Composable
private fun toolbarPreviewContent() {
    // A single surface2 background sits behind every toolbar, which are stacked vertically in this
    // column.
    Column(
        modifier = Modifier
            .background(color = MambaTheme.colors.background.surface2)
    ) {
        // The baseline sample is verified, online and not typing, and it is the only one that sets
        // callAvailable explicitly, to false. The other samples fall back on whatever defaults
        // ChatToolbarState declares for callAvailable and, until the sixth sample, for
        // moreAvailable.
        ChatToolbar(
            state = ChatToolbarState(
                photoUrl = null,
                isIncognito = false,
                name = "Иринка",
                age = 36,
                city = "Москва",
                distance = "2 км",
                isVerified = true,
                isOnline = true,
                isBot = true,
                lastSeenText = null,
                isTyping = false,
                callAvailable = false
            ),
            modifier = Modifier,
            onEvent = ::ignoreFirstToolbarEvent
        )

        // This sample keeps the baseline values except that isIncognito is true and callAvailable
        // is left at its default.
        ChatToolbar(
            state = ChatToolbarState(
                photoUrl = null,
                isIncognito = true, // <<< incognito version!
                name = "Иринка",
                age = 36,
                city = "Москва",
                distance = "2 км",
                isVerified = true,
                isOnline = true,
                isBot = true,
                lastSeenText = null,
                isTyping = false
            ),
            modifier = Modifier,
            onEvent = ::ignoreSecondToolbarEvent
        )

        // Beyond turning verification off, this sample switches to a longer city name and a
        // four-digit distance, and the samples after it keep those two values.
        ChatToolbar(
            state = ChatToolbarState(
                photoUrl = null,
                isIncognito = false,
                name = "Иринка",
                age = 36,
                city = "Нижний Новгород",
                distance = "2500 км",
                isVerified = false, // not verified!
                isOnline = true,
                isBot = true,
                lastSeenText = null,
                isTyping = false
            ),
            modifier = Modifier,
            onEvent = ::ignoreThirdToolbarEvent
        )

        // This is the only sample that passes a non-null lastSeenText, and it pairs that text with
        // isOnline false.
        ChatToolbar(
            state = ChatToolbarState(
                photoUrl = null,
                isIncognito = false,
                name = "Иринка",
                age = 36,
                city = "Нижний Новгород",
                distance = "2500 км",
                isVerified = false,
                isOnline = false, // offline is here
                isBot = true,
                lastSeenText = "Была 22 часа назад", // and we show last seen text
                isTyping = false
            ),
            modifier = Modifier,
            onEvent = ::ignoreFourthToolbarEvent
        )

        // Verification is back on here and typing is true; the other fields match the previous
        // samples.
        ChatToolbar(
            state = ChatToolbarState(
                photoUrl = null,
                isIncognito = false,
                name = "Иринка",
                age = 36,
                city = "Нижний Новгород",
                distance = "2500 км",
                isVerified = true,
                isOnline = true,
                isBot = true,
                lastSeenText = null,
                isTyping = true // typing is on!
            ),
            modifier = Modifier,
            onEvent = ::ignoreFifthToolbarEvent
        )

        // The typing sample is repeated with moreAvailable set to false.
        ChatToolbar(
            state = ChatToolbarState(
                photoUrl = null,
                isIncognito = false,
                name = "Иринка",
                age = 36,
                city = "Нижний Новгород",
                distance = "2500 км",
                isVerified = true,
                isOnline = true,
                isBot = true,
                lastSeenText = null,
                isTyping = true, // typing is on!
                moreAvailable = false // no more button
            ),
            modifier = Modifier,
            onEvent = ::ignoreSixthToolbarEvent
        )

        // This state matches the sixth sample field for field; only the event handler passed
        // differs.
        ChatToolbar(
            state = ChatToolbarState(
                photoUrl = null,
                isIncognito = false,
                name = "Иринка",
                age = 36,
                city = "Нижний Новгород",
                distance = "2500 км",
                isVerified = true,
                isOnline = true,
                isBot = true,
                lastSeenText = null,
                isTyping = true, // typing is on!
                moreAvailable = false // no more button
            ),
            modifier = Modifier,
            onEvent = ::ignoreSeventhToolbarEvent
        )
    }
}
