package ru.lorrevio.client.v3.ui.widget.cardstackview

/**
 * Animation lengths of the card stack, in milliseconds.
 */
enum class Duration(val duration: Int) {
    NORMAL(200)
}
