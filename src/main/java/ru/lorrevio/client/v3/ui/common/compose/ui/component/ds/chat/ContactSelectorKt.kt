/*
 * Draws a horizontal, scrollable strip of rounded contact chips in two groups: prefilled entries,
 * each ending in an edit icon, then new entries, each ending in a plus icon. ContactSelector turns
 * each ContactsSelectorItem into one Contact chip, passing on its heading icon and text and
 * picking the trailing icon by group. A contacts icon with a vertical divider sits between the
 * groups only when both groups have entries. Chip text also feeds the lazy keys and the semantics
 * tags, so it identifies each chip.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

/**
 * Builds one 36dp-tall pill: a 28dp accent circle holding the heading icon, then the text, then
 * the trailing icon. Neither icon has a content description, so only the text is announced.
 */
@Composable
internal fun Contact(
    modifier: Modifier = Modifier,
    @DrawableRes headingIcon: Int,
    text: String,
    @DrawableRes trailingIcon: Int,
) {
    // The row aligns children to Top, but each child centres itself with CenterVertically, so
    // changing this setting alone moves nothing.
    Row(
        modifier = modifier
            .height(36.dp)
            .background(
                color = MambaTheme.colors.background.surface3,
                shape = RoundedCornerShape(24.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes before size here, so the 4dp start gap sits outside the 28dp box and the
        // painted background stays a full circle.
        Box(
            modifier = Modifier
                .withSemanticsTag("contact_heading_icon_$text")
                .padding(start = 4.dp)
                .size(28.dp)
                .align(Alignment.CenterVertically)
                .background(
                    color = MambaTheme.colors.accentPrimary.default,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.TopStart

        ) {
            Icon(
                painter = painterResource(id = headingIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(16.dp),
                tint = MambaTheme.colors.accentPrimary.onAccentPrimary
            )
        }

        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .align(Alignment.CenterVertically),
            color = MambaTheme.colors.foreground.colorDefault,
            style = Typography.bodySmall
        )

        // Padding also comes before size here, so the 12dp end gap stays outside the 16dp icon.
        // The tag includes the chip text, so tests can find the icon for each chip.
        Icon(
            painter = painterResource(id = trailingIcon),
            contentDescription = null,
            modifier = Modifier
                .withSemanticsTag("contact_trailing_icon_$text")
                .align(Alignment.CenterVertically)
                .padding(end = 12.dp)
                .size(16.dp),
            tint = MambaTheme.colors.foreground.colorDefault
        )
    }
}

@Composable
fun ContactSelector(
    modifier: Modifier = Modifier,
    prefilledContacts: List<ContactsSelectorItem>,
    newContacts: List<ContactsSelectorItem>
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keys must be unique within a LazyRow, so no two prefilled items may share a text. The
        // prefix keeps them apart from new entries with the same text; for example, "Anna" gives
        // "prefilled_Anna" and "new_Anna".
        items(
            prefilledContacts.size,
            key = {"prefilled_${prefilledContacts[it].text}"},
            contentType = { ContentType.CONTACT }
        ) {
            val contactSelectorItem = prefilledContacts[it]

            Contact(
                headingIcon = contactSelectorItem.headingIcon,
                text = contactSelectorItem.text,
                trailingIcon = R.drawable.ic_edit
            )
        }

        // With 2 prefilled items and 0 new items the separator is skipped, leaving just 2 chips.
        // It appears only between two non-empty groups.
        if (prefilledContacts.isNotEmpty() && newContacts.isNotEmpty()) {
            // A separate content type keeps this slot from being reused for chip items.
            item(
                key = "divider",
                contentType = ContentType.DIVIDER
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_contacts),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(4.dp)
                            .size(36.dp),
                        tint = MambaTheme.colors.foreground.colorDefault
                    )

                    VerticalDivider(
                        color = MambaTheme.colors.background.surface3,
                    )
                }
            }
        }

        // Shares the CONTACT content type with prefilled chips, so their compositions can be
        // reused while scrolling. Texts must also be unique within newContacts.
        items(
            newContacts.size,
            key = {"new_${newContacts[it].text}"},
            contentType = { ContentType.CONTACT }
        ) {
            val contactSelectorItem = newContacts[it]

            // Only the trailing icon differs from the prefilled branch.
            Contact(
                headingIcon = contactSelectorItem.headingIcon,
                text = contactSelectorItem.text,
                trailingIcon = R.drawable.ic_plus_20dp
            )
        }
    }
}
