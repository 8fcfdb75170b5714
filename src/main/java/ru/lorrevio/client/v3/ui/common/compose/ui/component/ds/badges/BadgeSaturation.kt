package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.badges

/**
 * How strongly a badge is filled: SOFT takes the muted background of its colour, HARD the full one.
 */
enum class BadgeSaturation {
    SOFT,
    HARD,
}
