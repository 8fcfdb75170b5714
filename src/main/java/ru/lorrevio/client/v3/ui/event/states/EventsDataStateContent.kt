/*
 * Renders EventsDataState on the theme's surface2 background with a fixed
 * AccountEventsViewState.Data holding ten generated events for a non-VIP user, and drops every
 * event it emits. Each item's fields come from its index, so the list cycles through event types
 * and mixes verified, online and liked flags.
 */
package ru.lorrevio.client.v3.ui.event.states

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.mvp.event.model.AccountEventItem
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsViewState
import ru.lorrevio.client.v3.mvp.event.model.UserState
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.EventType
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.TeaserCardEventsStyle
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
fun EventsDataStateContent() {
    EventsDataState(
        modifier = Modifier
            .background(MambaTheme.colors.background.surface2),
        state = AccountEventsViewState.Data(
            state = UserState.NON_VIP,
            canLoadMore = true,
            list = (0 until 10).map { index ->
                AccountEventItem.Event(
                    id = index.toLong(),
                    style = TeaserCardEventsStyle.OPEN,
                    eventType = EventType.entries[index % 3],
                    photoId = null,
                    photoWithCenter = null,
                    name = "User ${index + 1}",
                    age = 20 + index,
                    isVerified = index % 2 == 0,
                    isOnline = index % 3 == 0,
                    isLiked = index % 2 == 0,
                    encryptedId = index.toString(),
                )
            },
            showPromoButton = false,
        ),
        onEvent = {}
    )
}
