package ru.lorrevio.client.v3.ui.widget.notice.presenter

import android.view.View
import ru.lorrevio.client.v3.ui.widget.notice.view.Direction

/**
 * Moves a notice view: slides it in, follows the user's drag as its touch listener and swipes it
 * away, telling its listener each step.
 */
interface INoticePresenter : View.OnTouchListener {

    /**
     * The axis a drag is locked to; NONE until the first move picks one, and again after the
     * view comes to rest.
     */
    enum class PlaneType {
        NONE,
        HORIZONTAL,
        VERTICAL
    }

    interface Listener {
        fun onShown()
        fun onClick()

        /**
         * progress runs from -1 to 1 along the plane; 0 is the rest position.
         */
        fun onSwipeProgress(direction: PlaneType, progress: Float)
        fun onSwiped(direction: Direction)
    }

    fun show(from: Direction)

    fun swipe(direction: Direction)

    fun setListener(listener: Listener?)
}
