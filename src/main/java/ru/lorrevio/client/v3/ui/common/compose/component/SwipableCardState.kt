package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Where a swipable card is in its swipe: resting in the centre, animating back or away, or gone to
 * one side. Held as Compose state, so a change is observed by the composition that reads it.
 */
@Stable
class SwipableCardState(initial: State = State.CENTER) {

    var state: State by mutableStateOf(initial)

    enum class State {
        CENTER,
        SWIPING_BACK_FROM_RIGHT,
        SWIPING_BACK_FROM_LEFT,
        SWIPING_AWAY_RIGHT,
        SWIPING_AWAY_LEFT,
        SWIPED_AWAY_RIGHT,
        SWIPED_AWAY_LEFT
    }
}
