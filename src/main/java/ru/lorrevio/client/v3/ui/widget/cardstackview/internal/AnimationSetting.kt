package ru.lorrevio.client.v3.ui.widget.cardstackview.internal

import ru.lorrevio.client.v3.ui.widget.cardstackview.Direction

/**
 * A card animation of the stack (a swipe or its cancel); it tells the side the card moves to.
 */
interface AnimationSetting {
    fun getDirection(): Direction
}
