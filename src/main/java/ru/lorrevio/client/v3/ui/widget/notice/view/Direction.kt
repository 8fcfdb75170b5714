package ru.lorrevio.client.v3.ui.widget.notice.view

/**
 * Side a notice slides in from or is swiped towards.
 */
enum class Direction {
    UP,
    DOWN,
    LEFT,
    RIGHT,
}
