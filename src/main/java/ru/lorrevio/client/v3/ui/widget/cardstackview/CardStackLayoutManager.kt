package ru.lorrevio.client.v3.ui.widget.cardstackview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Lays the cards out on top of each other, the card at [topPosition] uppermost. The top card follows
 * the user's drag; released past the swipe threshold it flies off to that side, else it springs back.
 * [CardStackView.swipe] flies it off without a drag. The cards under it are scaled down a step each
 * and grow into place while the top card is dragged away.
 */
class CardStackLayoutManager(
    private val context: Context,
    private val listener: CardStackListener
) : RecyclerView.LayoutManager() {

    private enum class Status { IDLE, DRAGGING, SWIPE_ANIMATING, CANCEL_ANIMATING }

    var topPosition = 0
        private set

    private var stackFrom = StackFrom.NONE
    private var scaleInterval = 0.95f
    private var swipeThreshold = 0.3f
    private var maxDegree = 20f
    private var directions: List<Direction> = Direction.horizontal()
    private var canScrollHorizontal = true
    private var canScrollVertical = true
    private var swipeableMethod = SwipeableMethod.AUTOMATIC_AND_MANUAL
    private var overlayInterpolator: Interpolator = LinearInterpolator()
    private var swipeAnimationSetting = SwipeAnimationSetting(Direction.RIGHT)
    private var cancelAnimationSetting = CancelAnimationSettings()

    private var recyclerView: RecyclerView? = null
    private var status = Status.IDLE
    private var dx = 0
    private var dy = 0
    private var swipeDirection = Direction.RIGHT
    private var appearedPosition = RecyclerView.NO_POSITION

    fun setStackFrom(stackFrom: StackFrom) {
        this.stackFrom = stackFrom
    }

    fun setScaleInterval(scaleInterval: Float) {
        this.scaleInterval = scaleInterval
    }

    /**
     * The part (0..1) of the card's width a released card must have moved to be swiped.
     */
    fun setSwipeThreshold(swipeThreshold: Float) {
        this.swipeThreshold = swipeThreshold
    }

    /**
     * The tilt of the top card, in degrees, when dragged by its full width.
     */
    fun setMaxDegree(maxDegree: Float) {
        this.maxDegree = maxDegree
    }

    fun setDirections(directions: List<Direction>) {
        this.directions = directions
    }

    fun setCanScrollHorizontal(canScrollHorizontal: Boolean) {
        this.canScrollHorizontal = canScrollHorizontal
    }

    fun setCanScrollVertical(canScrollVertical: Boolean) {
        this.canScrollVertical = canScrollVertical
    }

    fun setSwipeableMethod(swipeableMethod: SwipeableMethod) {
        this.swipeableMethod = swipeableMethod
    }

    /**
     * Shapes the drag ratio reported to [CardStackListener.onCardDragging], which the screens use
     * to fade their overlays in.
     */
    fun setOverlayInterpolator(overlayInterpolator: Interpolator) {
        this.overlayInterpolator = overlayInterpolator
    }

    fun setSwipeAnimationSetting(swipeAnimationSetting: SwipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting
    }

    fun setCancelAnimationSetting(cancelAnimationSetting: CancelAnimationSettings) {
        this.cancelAnimationSetting = cancelAnimationSetting
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val last = min(topPosition + VISIBLE_COUNT, state.itemCount) - 1
        // The lowest card is added first, so the top card is drawn over the others
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        }
        updateCards()
        if (!state.isPreLayout && topPosition < state.itemCount && topPosition != appearedPosition) {
            appearedPosition = topPosition
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition)
        }
    }

    override fun canScrollHorizontally(): Boolean = isAnimating() ||
        (canScrollHorizontal && swipeableMethod.canSwipeManually && topPosition < itemCount)

    override fun canScrollVertically(): Boolean = isAnimating() ||
        (canScrollVertical && swipeableMethod.canSwipeManually && topPosition < itemCount)

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (status == Status.IDLE) return 0
        this.dx += dx
        onCardMoved()
        return dx
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (status == Status.IDLE) return 0
        this.dy += dy
        onCardMoved()
        return dy
    }

    override fun scrollToPosition(position: Int) {
        if (status != Status.IDLE || position == topPosition || position !in 0 until itemCount) return
        topPosition = position
        requestLayout()
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // A touch stops a running animation: it is finished at once and the drag takes over
                when (status) {
                    Status.SWIPE_ANIMATING -> finishSwipe()
                    Status.CANCEL_ANIMATING -> finishCancel()
                    else -> Unit
                }
                if (swipeableMethod.canSwipeManually) status = Status.DRAGGING
            }
            RecyclerView.SCROLL_STATE_IDLE -> when (status) {
                // Posted, so the new animation does not start inside this idle notification
                Status.DRAGGING -> recyclerView?.post(::onCardReleased)
                Status.SWIPE_ANIMATING -> finishSwipe()
                Status.CANCEL_ANIMATING -> finishCancel()
                Status.IDLE -> Unit
            }
        }
    }

    /**
     * Flies the top card off to the side of the swipe animation setting.
     */
    internal fun swipe() {
        if (status != Status.IDLE || !swipeableMethod.canSwipeAutomatically || topPosition >= itemCount) return
        startSwipe(swipeAnimationSetting.getDirection())
    }

    private fun onCardReleased() {
        if (status != Status.DRAGGING) return
        val direction = currentDirection()
        if (ratio() >= swipeThreshold && direction in directions) {
            startSwipe(direction)
        } else {
            status = Status.CANCEL_ANIMATING
            scrollBy(-dx, -dy, cancelAnimationSetting.getDuration(), cancelAnimationSetting.getInterpolator())
        }
    }

    private fun startSwipe(direction: Direction) {
        status = Status.SWIPE_ANIMATING
        swipeDirection = direction
        // Far enough for the tilted card to be fully out of sight
        val distance = width * 3 / 2
        val targetDx = if (direction == Direction.LEFT) -distance else distance
        scrollBy(targetDx - dx, 0, swipeAnimationSetting.getDuration(), swipeAnimationSetting.getInterpolator())
    }

    private fun scrollBy(dx: Int, dy: Int, duration: Int, interpolator: Interpolator) {
        val recyclerView = recyclerView
        if (recyclerView == null || (dx == 0 && dy == 0)) {
            // Nothing to animate: the move is over at once
            onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        } else {
            recyclerView.smoothScrollBy(dx, dy, interpolator, duration)
        }
    }

    private fun finishSwipe() {
        val position = topPosition
        val view = findViewByPosition(position)
        status = Status.IDLE
        dx = 0
        dy = 0
        topPosition++
        listener.onCardDisappeared(view, position)
        listener.onCardSwiped(swipeDirection)
        requestLayout()
    }

    private fun finishCancel() {
        status = Status.IDLE
        dx = 0
        dy = 0
        updateCards()
        listener.onCardCanceled()
    }

    private fun onCardMoved() {
        updateCards()
        if (status == Status.DRAGGING) {
            listener.onCardDragging(currentDirection(), overlayInterpolator.getInterpolation(ratio()))
        }
    }

    private fun isAnimating() = status == Status.SWIPE_ANIMATING || status == Status.CANCEL_ANIMATING

    private fun currentDirection() = if (dx < 0) Direction.LEFT else Direction.RIGHT

    /**
     * How far (0..1) the top card is along the swipe distance, its width.
     */
    private fun ratio(): Float = if (width == 0) 0f else min(abs(dx).toFloat() / width, 1f)

    /**
     * Moves and tilts the top card by the drag, and scales and shifts the cards under it by their
     * level in the stack, each growing towards the level above as the top card goes.
     */
    private fun updateCards() {
        val ratio = ratio()
        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: continue
            val level = getPosition(view) - topPosition
            if (level < 0) continue
            if (level == 0) {
                view.translationX = dx.toFloat()
                view.translationY = dy.toFloat()
                view.rotation = (maxDegree * dx / width.coerceAtLeast(1)).coerceIn(-maxDegree, maxDegree)
                view.scaleX = 1f
                view.scaleY = 1f
            } else {
                val scale = levelScale(level) + (levelScale(level - 1) - levelScale(level)) * ratio
                view.translationX = 0f
                view.translationY = levelShift(level) + (levelShift(level - 1) - levelShift(level)) * ratio
                view.rotation = 0f
                view.scaleX = scale
                view.scaleY = scale
            }
        }
    }

    private fun levelScale(level: Int): Float = 1f - level * (1f - scaleInterval)

    private fun levelShift(level: Int): Float {
        val step = SHIFT_DP * context.resources.displayMetrics.density * level
        return when (stackFrom) {
            StackFrom.NONE -> 0f
            StackFrom.TOP -> -step
            StackFrom.BOTTOM -> step
        }
    }

    private companion object {
        /** Cards laid out at once: the top one and two under it */
        const val VISIBLE_COUNT = 3
        /** Shift of each lower card for StackFrom.TOP and BOTTOM */
        const val SHIFT_DP = 8f
    }
}
