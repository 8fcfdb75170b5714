/*
 * Lets a view be swiped away in a direction and report when swiped.
 */
package ru.lorrevio.client.v3.ui.widget.notice.view

interface Swipeable {
    fun swipe(direction: Direction)

    interface Listener {
        fun onSwiped(direction: Direction)
    }
}
