package ru.lorrevio.client.v3.ui.common.compose.component.anketa

/**
 * What the other user did on an event teaser card: viewed the profile, liked a photo or added to
 * favourites.
 */
enum class EventType {
    VIEW,
    LIKE,
    FAVORITE
}
