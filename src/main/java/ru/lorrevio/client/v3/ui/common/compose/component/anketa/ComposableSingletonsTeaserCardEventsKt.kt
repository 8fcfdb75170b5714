package ru.lorrevio.client.v3.ui.common.compose.component.anketa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Four TeaserCardEvents in one row that differ only in style and hasPhoto, so the styles can be
 * compared at the same height.
 */
internal object ComposableSingletonsTeaserCardEventsKt {

    /**
     * One nullable id is shared by every card, so all four are built from the same primaryId.
     */
    val rowPreviewContent = @Composable {
        val testPrimaryId: Int? = 66

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // OPEN is the only style shown with hasPhoto set to true. The other three are shown
            // without a photo.
            TeaserCardEvents(
                modifier = Modifier.height(164.dp),
                style = TeaserCardEventsStyle.OPEN,
                eventType = EventType.LIKE,
                null,
                userName = "Pavel",
                primaryId = testPrimaryId,
                isOnline = true,
                isPlusColored = true,
                hasPhoto = true,
                onClick = {},
                onLongClick = {},
            )

            // The remaining cards keep eventType LIKE, the same flags and null for the fourth
            // argument, so style is the only other setting that changes.
            TeaserCardEvents(
                modifier = Modifier.height(164.dp),
                style = TeaserCardEventsStyle.HIDDEN_PHOTO,
                eventType = EventType.LIKE,
                null,
                userName = "Pavel",
                primaryId = testPrimaryId,
                isOnline = true,
                isPlusColored = true,
                hasPhoto = false,
                onClick = {},
                onLongClick = {},
            )

            TeaserCardEvents(
                modifier = Modifier.height(164.dp),
                style = TeaserCardEventsStyle.INVISIBLE_PROFILE,
                eventType = EventType.LIKE,
                null,
                userName = "Pavel",
                primaryId = testPrimaryId,
                isOnline = true,
                isPlusColored = true,
                hasPhoto = false,
                onClick = {},
                onLongClick = {},
            )

            TeaserCardEvents(
                modifier = Modifier.height(164.dp),
                style = TeaserCardEventsStyle.HIDDEN,
                eventType = EventType.LIKE,
                null,
                userName = "Pavel",
                primaryId = testPrimaryId,
                isOnline = true,
                isPlusColored = true,
                hasPhoto = false,
                onClick = {},
                onLongClick = {},
            )
        }
    }
}
