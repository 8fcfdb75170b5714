package ru.lorrevio.client.v3.ui.common.compose.component.anketa

import androidx.annotation.DrawableRes
import ru.lorrevio.client.R

/**
 * What the other user did on an event teaser card: viewed the profile, liked a photo or added to
 * favourites. [iconRes] is the mark of the event drawn on the card.
 */
enum class EventType(@DrawableRes val iconRes: Int) {
    VIEW(R.drawable.ic_view_visits_24dp),
    LIKE(R.drawable.ic_heart_24dp),
    FAVORITE(R.drawable.ic_favorites_indicator)
}
