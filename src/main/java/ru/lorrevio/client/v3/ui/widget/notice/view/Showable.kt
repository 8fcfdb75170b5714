/*
 * Lets a view be shown from a direction and report when shown.
 */
package ru.lorrevio.client.v3.ui.widget.notice.view

interface Showable {
    fun show(from: Direction)

    interface Listener {
        fun onShown()
    }
}
