package ru.lorrevio.client.v3.ui.widget.cardstackview

/**
 * How the top card may leave the stack: by [CardStackView.swipe] (automatic) and/or by the user's
 * drag (manual).
 */
enum class SwipeableMethod(val canSwipeAutomatically: Boolean, val canSwipeManually: Boolean) {
    AUTOMATIC_AND_MANUAL(true, true),
    NONE(false, false)
}
