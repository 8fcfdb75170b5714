/*
 * Lays out TeaserCardEvents previews side by side. Every card gets the same arguments apart from
 * style: height 164 dp, EventType.LIKE, the name Pavel, online and liked set to true, and empty
 * click handlers.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Four TeaserCardEvents in one row that differ only in style, so the styles can be compared at
 * the same height.
 */
internal object ComposableSingletonsTeaserCardEventsKt {

    /**
     * One nullable age is shared by every card, so all four show the same age.
     */
    val rowPreviewContent = @Composable {
        // The value 66 is declared once and passed to all four cards. Changing it here updates
        // every card together.
        val testPrimaryId: Int? = 66

        // Start arrangement packs the cards from the leading edge, and Top alignment lines up
        // their top edges. If the cards differ in height, the differences show at the bottom.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // The unnamed null sits in its own parameter position, so Kotlin accepts it between
            // named arguments. Moving it would bind it to a different parameter.
            TeaserCardEvents(
                modifier = Modifier.height(164.dp),
                style = TeaserCardEventsStyle.OPEN,
                eventType = EventType.LIKE,
                null,
                name = "Pavel",
                age = testPrimaryId,
                isOnline = true,
                isLiked = true,
                onClick = {},
                onLikeClick = {},
            )

            // The second card changes only the style, to HIDDEN_PHOTO.
            TeaserCardEvents(
                modifier = Modifier.height(164.dp),
                style = TeaserCardEventsStyle.HIDDEN_PHOTO,
                eventType = EventType.LIKE,
                null,
                name = "Pavel",
                age = testPrimaryId,
                isOnline = true,
                isLiked = true,
                onClick = {},
                onLikeClick = {},
            )

            // The third card changes only the style, to INVISIBLE_PROFILE.
            TeaserCardEvents(
                modifier = Modifier.height(164.dp),
                style = TeaserCardEventsStyle.INVISIBLE_PROFILE,
                eventType = EventType.LIKE,
                null,
                name = "Pavel",
                age = testPrimaryId,
                isOnline = true,
                isLiked = true,
                onClick = {},
                onLikeClick = {},
            )

            // The last card changes only the style, to HIDDEN.
            TeaserCardEvents(
                modifier = Modifier.height(164.dp),
                style = TeaserCardEventsStyle.HIDDEN,
                eventType = EventType.LIKE,
                null,
                name = "Pavel",
                age = testPrimaryId,
                isOnline = true,
                isLiked = true,
                onClick = {},
                onLikeClick = {},
            )
        }
    }
}
