package ru.lorrevio.client.v3.ui.widget.cardstackview

/**
 * Where the cards under the top one peek out: not at all (NONE), above it (TOP) or below it (BOTTOM).
 */
enum class StackFrom {
    NONE,
    TOP,
    BOTTOM
}
