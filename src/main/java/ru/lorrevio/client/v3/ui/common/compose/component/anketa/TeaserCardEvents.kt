package ru.lorrevio.client.v3.ui.common.compose.component.anketa

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.v3.ui.common.compose.component.WrapContentImageButton
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Teaser card of an event: the event type icon is drawn over the card, and the like button too
 * when [style] is OPEN.
 */
@Composable
fun TeaserCardEvents(
    modifier: Modifier = Modifier,
    style: TeaserCardEventsStyle,
    eventType: EventType,
    vo: PhotoWithCenterVO?,
    name: String,
    age: Int?,
    isOnline: Boolean,
    isLiked: Boolean,
    onClick: () -> Unit,
    onLikeClick: () -> Unit
) {
    // Only an open card shows the photo plainly; an incognito photo keeps the name, while an
    // invisible or hidden profile shows neither.
    TeaserCard(
        modifier = modifier,
        photo = vo,
        isBlurred = style != TeaserCardEventsStyle.OPEN,
        name = name,
        age = age,
        iconRes = null,
        isOnline = isOnline,
        isVip = false,
        showNameProfile = style == TeaserCardEventsStyle.OPEN || style == TeaserCardEventsStyle.HIDDEN_PHOTO,
        service = UserServiceType.EVENTS,
        content = {
            // The icon is decorative only; every style shows what the event was.
            Icon(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 12.dp, bottom = 24.dp),
                painter = painterResource(eventType.iconRes),
                contentDescription = null,
                tint = MambaTheme.colors.static.white
            )
            // Only an open card can be liked
            if (style == TeaserCardEventsStyle.OPEN) {
                // The 40dp circle is drawn by background after size, and the unbounded 24dp ripple
                // reaches slightly past its 20dp radius; the 16dp bottom padding sits lower than
                // the event icon's 24dp so the two bottom corners look balanced.
                WrapContentImageButton(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 12.dp, bottom = 16.dp)
                        .size(40.dp)
                        .background(
                            color = MambaTheme.colors.background.page,
                            shape = CircleShape
                        ),
                    indication = ripple(bounded = false, radius = 24.dp),
                    onClick = onLikeClick
                ) {
                    // The heart has no content description, so the button is announced without a
                    // label; only its tint changes with isLiked.
                    Icon(
                        painter = painterResource(R.drawable.ic_heart_24dp),
                        contentDescription = null,
                        tint = if (isLiked) MambaTheme.colors.accentSecondary.default else MambaTheme.colors.foreground.colorDefault
                    )
                }
            }
        },
        onClick = onClick
    )
}
