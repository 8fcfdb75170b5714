package ru.lorrevio.client.v3.ui.profile.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import ru.lorrevio.client.v2.view.getSnapPosition
import unnamed.PositionListener

/**
 * [RecyclerView.OnScrollListener] that notifies a [PositionListener] when the snapped position changes.
 * The [Behavior] defines when the snapped position is checked.
 */
class SnapOnScrollListener(
    val snapHelper: SnapHelper,
    var snapPositionListener: PositionListener?,
    var behavior: Behavior
) : RecyclerView.OnScrollListener() {
    /**
     * Starts at NO_POSITION so the first computed snap position is always reported.
     */
    private var lastSnapPosition = RecyclerView.NO_POSITION

    /**
     * Defines when the listener will be notified.
     */
    enum class Behavior() {
        /**
         * Checks the snapped position every time the RecyclerView is scrolled
         */
        NOTIFY_ON_SCROLL(),

        /**
         * Checks the snapped position only when the scroll state changes to [RecyclerView.SCROLL_STATE_IDLE]
         */
        NOTIFY_ON_SCROLL_STATE_IDLE();
    }

    /**
     * Checks the snapped position if the [behavior] is [Behavior.NOTIFY_ON_SCROLL_STATE_IDLE]
     * and the new state is idle.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // In idle mode, scroll callbacks are ignored and the position is checked once the fling
        // settles.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE &&
            newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            notifySnapPosition(recyclerView)
        }
    }

    /**
     * Checks the snapped position if the [behavior] is [Behavior.NOTIFY_ON_SCROLL].
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifySnapPosition(recyclerView)
        }
    }

    /**
     * Notifies the [PositionListener] if it exists and the position has changed.
     *
     * @param recyclerView The recycler view.
     */
    private fun notifySnapPosition(recyclerView: RecyclerView) {
        // This is compared with the previous value, so the listener fires once per change, not
        // once per scroll event.
        val currentSnapPosition = snapHelper.getSnapPosition(recyclerView)

        // The position is recorded even with no listener attached, so a listener set later only
        // hears about later changes.
        if (lastSnapPosition != currentSnapPosition) {
            if (snapPositionListener != null) {
                snapPositionListener!!.onPositionChanged(currentSnapPosition)
            }
            lastSnapPosition = currentSnapPosition
        }
    }
}
