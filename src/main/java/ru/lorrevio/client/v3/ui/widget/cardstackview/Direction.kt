package ru.lorrevio.client.v3.ui.widget.cardstackview

/**
 * The side a card of the stack is swiped to.
 */
enum class Direction {
    LEFT,
    RIGHT;

    companion object {
        /**
         * The sideways swipes, for a stack whose cards go left or right only.
         */
        @JvmStatic
        fun horizontal(): List<Direction> = listOf(LEFT, RIGHT)
    }
}
