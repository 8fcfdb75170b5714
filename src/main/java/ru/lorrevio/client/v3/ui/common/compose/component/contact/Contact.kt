/*
 * Renders one contact entry from a ContactVO as a horizontal row: an avatar of fixed size, a text
 * column that takes the remaining width, and an unread counter at the end when there is one. It
 * keeps no state of its own, so each recomposition redraws the row from vo alone.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

/**
 * One contact row: the avatar, the name with the age, the draft or the last message under it, and
 * the unread badge at the end (muted contacts get the muted badge, new contacts the outlined one).
 */
@Composable
fun Contact(
    modifier: Modifier = Modifier,
    vo: ContactVO
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Avatar(
            modifier = Modifier.size(64.dp),
            imageUrl = vo.photoUrl,
            isSuperlike = vo.hasSuperlike,
            isIncognito = vo.isIncognito
        )
        // weight(1f) gives the text column the width the avatar and badge leave, so a long name is
        // cut with an ellipsis instead of pushing the badge off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
        ) {
            // The age is appended only when it is known: a name with age 25 reads as the name
            // followed by ", 25", and with a null age it is the bare name.
            BasicText(
                text = vo.age?.let { "${vo.name}, $it" } ?: vo.name,
                style = Typography.titleMedium.copy(color = MambaTheme.colors.text.primary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // A saved draft takes priority over the last message; when neither exists the second
            // line is left out and the row holds only the title.
            val subtitle = vo.messageDraft ?: vo.lastMessage?.text
            if (subtitle != null) {
                BasicText(
                    text = subtitle,
                    style = Typography.bodyMedium.copy(color = MambaTheme.colors.text.secondary),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // The badge needs both the unread flag and a positive count, so a set flag with a count of
        // 0 shows nothing.
        if (vo.hasUnread && vo.unreadCount > 0) {
            Bubble(
                modifier = Modifier,
                style = when {
                    // Mute is checked first, so a muted contact that is also new still gets the
                    // muted style.
                    vo.muted -> BubbleStyle.MUTE
                    vo.isNewContact -> BubbleStyle.NEW
                    else -> BubbleStyle.DEFAULT
                },
                text = vo.unreadCount.toString()
            )
        }
    }
}
