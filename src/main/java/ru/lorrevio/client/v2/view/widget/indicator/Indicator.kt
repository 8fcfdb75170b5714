/*
 * Holds a mutable indicator state, one of four values, starting as ACTIVE.
 */
package ru.lorrevio.client.v2.view.widget.indicator

class Indicator {
    /**
     * Текущее состояние индикатора.
     */
    var state = State.ACTIVE

    enum class State {
        SMALL,
        MEDIUM,
        INACTIVE,
        ACTIVE;
    }
}
