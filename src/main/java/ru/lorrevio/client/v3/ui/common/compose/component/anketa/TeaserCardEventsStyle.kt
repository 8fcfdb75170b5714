package ru.lorrevio.client.v3.ui.common.compose.component.anketa

/**
 * How an event teaser card is shown: open, with the photo hidden (incognito), for an invisible
 * profile, or fully hidden when the events' profiles are hidden.
 */
enum class TeaserCardEventsStyle {
    OPEN,
    HIDDEN_PHOTO,
    INVISIBLE_PROFILE,
    HIDDEN
}
