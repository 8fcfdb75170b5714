package ru.lorrevio.client.v3.ui.common.compose.ui.component

/**
 * The two thumbs of a range slider: START holds the lower value, END the upper one (its shape is
 * drawn mirrored).
 */
enum class ThumbId {
    START,
    END,
}
