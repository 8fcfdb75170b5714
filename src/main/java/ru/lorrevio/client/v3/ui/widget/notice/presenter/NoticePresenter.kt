/*
 * Turns touch events on a notice view into drag, swipe-to-dismiss and tap handling, and runs the
 * show, dismiss and snap-back animations through the view's property animator. onTouch sends each
 * event to a handler. A move shifts the view along one axis, locked once the finger passes a small
 * slop. On release the view is dismissed if it is past a threshold, or animated back to the
 * position read at construction. Progress in -1..1 goes to the listener on each move and on
 * animation frames. While isAnimating is true, touches are consumed unhandled and swipe requests
 * are ignored; each animation's end callback clears it.
 */
package ru.lorrevio.client.v3.ui.widget.notice.presenter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import ru.lorrevio.client.v3.ui.widget.notice.presenter.INoticePresenter.PlaneType
import ru.lorrevio.client.v3.ui.widget.notice.view.Direction
import ru.lorrevio.client.v3.ui.widget.notice.view.NoticeView

class NoticePresenter(
        private val view: NoticeView
) : INoticePresenter {

    /**
     * viewStart* track the view's position in its parent as it is dragged; touchStart* hold the
     * touch-down point in the view's own coordinates.
     */
    private var viewStartX = 0f
    private var viewStartY = 0f
    private var touchStartX = 0f
    private var touchStartY = 0f

    private var activePointerId = -1

    private var isAnimating = false
    private var isResetting = false

    /**
     * Set once the finger moves more than 4 px in one event; a release without such a move counts
     * as a click.
     */
    private var hasMoved = false

    /**
     * Axis the current gesture or animation is locked to; chosen by the first significant move and
     * reset to NONE when each animation ends.
     */
    private var planeType = PlaneType.NONE

    private var listener: INoticePresenter.Listener? = null

    /**
     * Resting position, read once when the presenter is built; show and resetPosition animate back
     * here, so the view must already be placed when the presenter is created.
     */
    private val initialX = view.x
    private val initialY = view.y

    private val viewWidth get() = view.width
    private val viewHeight get() = view.height

    private val parentWidth get() = view.parent.let { p -> if (p is ViewGroup) p.width else viewWidth }

    private val halfWidth get() = (viewWidth) / 2.0f

    private val halfHeight get() = viewHeight / 2.0f

    /**
     * The horizontal thresholds compare the view's centre, in parent coordinates, with a third and
     * two thirds of its width. Example: width 300 puts them at 100 and 200, so with the centre at
     * x+150 the view counts as swiped left when x < -50 and right when x > 50.
     */
    private val swipeThresholdX get() = (viewWidth) / 3.0f

    private val rightThresholdX get() = (viewWidth) * 2 / 3.0f
    private val topThresholdY get() = (viewHeight) / 5.0f
    private val maxOffsetY get() = (viewHeight) * 4 / 5.0f
    private val isSwipedUp get() = viewStartY + halfHeight < topThresholdY
    private val isSwipedLeft get() = viewStartX + halfWidth < swipeThresholdX
    private val isSwipedRight get() = viewStartX + halfWidth > rightThresholdX
    /**
     * Maps the centre's position between the two thresholds linearly onto -1..1, clamped beyond
     * them. Width 300: x = 0 gives (150-100)/100*2-1 = 0, and x = -50 gives -1. Height 100: the
     * thresholds are 20 and 80, y = 0 gives 0 and y < -30 gives -1. Only the upward side clamps,
     * because onTouchMove keeps the centre above maxOffsetY.
     */
    private val swipeProgress
        get() = when {
            planeType == PlaneType.HORIZONTAL && isSwipedLeft -> -1.0f
            planeType == PlaneType.HORIZONTAL && isSwipedRight -> 1.0f
            planeType == PlaneType.HORIZONTAL ->
                (viewStartX + halfWidth - swipeThresholdX) / (rightThresholdX - swipeThresholdX) * 2.0f - 1.0f
            planeType == PlaneType.VERTICAL && isSwipedUp -> -1.0f
            planeType == PlaneType.VERTICAL -> (viewStartY + halfHeight - topThresholdY) / (maxOffsetY - topThresholdY) * 2.0f - 1.0f
            planeType == PlaneType.NONE -> 0.0f
            else -> 0.0f
        }

    private val isActiveTouch get() = activePointerId != -1

    /**
     * Returns true on every path, so this view keeps receiving the whole gesture; actions not
     * listed below, such as ACTION_POINTER_DOWN, pass through unhandled.
     */
    override fun onTouch(touchView: View, event: MotionEvent): Boolean {
        // if view animating just eat the event to prevent work handlers below it
        if (isAnimating) return true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onTouchDown(touchView, event)
            MotionEvent.ACTION_POINTER_UP -> onPointerUp(event)
            MotionEvent.ACTION_UP -> onTouchUp(touchView)
            MotionEvent.ACTION_CANCEL -> cancelTouch(touchView)
            MotionEvent.ACTION_MOVE -> onTouchMove(touchView, event)
        }
        return true
    }

    private fun onTouchDown(touchView: View, event: MotionEvent) {
        if (isAnimating) return
        activePointerId = event.findPointerIndex(0)
        try {
            touchStartX = event.getX(activePointerId)
            touchStartY = event.getY(activePointerId)

            viewStartX = view.x
            viewStartY = view.y
        } catch (e: IllegalArgumentException) {
            Log.w(logTag, "Exception in onTouch(view, event) : $activePointerId", e)
        }
        // Just don't let parent handle swipes when user touch
        touchView.parent?.requestDisallowInterceptTouchEvent(true)
    }


    private fun onPointerUp(event: MotionEvent) {
        // Index of the pointer that went up, taken from the action bits; if it was the tracked
        // pointer, tracking moves to whichever of the first two pointers remains.
        val pointerIndex = event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
        if (event.getPointerId(pointerIndex) == activePointerId) {
            activePointerId = event.getPointerId(if (pointerIndex == 0) 1 else 0)
        }
    }

    private fun onTouchUp(touchView: View) {
        activePointerId = -1
        when (planeType) {
            // A drag past a threshold dismisses the view and reports full progress at once,
            // because animateOut sends no per-frame progress for user swipes; otherwise the view
            // snaps back. With no axis locked, the view is left where it is.
            PlaneType.HORIZONTAL -> if (isSwipedLeft) {
                animateOut(Direction.LEFT, swipeByUser = true)
                listener?.onSwipeProgress(planeType, -1.0f)
            } else if (isSwipedRight) {
                animateOut(Direction.RIGHT, swipeByUser = true)
                listener?.onSwipeProgress(planeType, 1.0f)
            } else resetPosition()
            PlaneType.VERTICAL -> if (isSwipedUp) {
                animateOut(Direction.UP, swipeByUser = true)
                listener?.onSwipeProgress(planeType, -1.0f)
            } else resetPosition()
            PlaneType.NONE -> Unit
        }
        // Runs after the swipe handling, so a release with no move over the slop still fires
        // onClick.
        if (!hasMoved) listener?.onClick()
        hasMoved = false
        touchView.parent?.requestDisallowInterceptTouchEvent(false)
    }

    private fun resetPosition() {
        isResetting = true
        viewStartX = 0.0f
        viewStartY = 0.0f
        touchStartX = 0.0f
        touchStartY = 0.0f
        view.animate().apply {
            // view.animate() returns the same animator on every call, so this empty listener
            // replaces the progress listener set by show or animateOut; without it, the snap-back
            // would keep reporting their progress.
            setUpdateListener { }
            duration = RETURN_ANIMATION_DURATION
            interpolator = OvershootInterpolator(OVESHOOT_TENSION_PULL)
            x(initialX)
            y(initialY)
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isResetting = false
                    planeType = PlaneType.NONE
                }
            })
        }
        // Reports zero at once; planeType still holds the dragged axis here, because it is cleared
        // only when the snap-back ends.
        listener?.onSwipeProgress(planeType, 0.0f)
    }

    /**
     * Animate view appearance
     */
    override fun show(from: Direction) {
        isAnimating = true
        // The view starts one parent width to the side, or one view height above or below, and
        // animates to its resting position; progress runs from -1 to 0 for LEFT and UP, and from 1
        // to 0 for RIGHT and DOWN.
        val toX = when (from) {
            Direction.LEFT -> -parentWidth.toFloat()
            Direction.RIGHT -> parentWidth.toFloat()
            Direction.UP, Direction.DOWN -> initialX
        }
        val toY = when (from) {
            Direction.UP -> -viewHeight.toFloat()
            Direction.DOWN -> viewHeight.toFloat()
            Direction.LEFT, Direction.RIGHT -> initialY
        }
        planeType = when (from) {
            Direction.LEFT, Direction.RIGHT -> PlaneType.HORIZONTAL
            Direction.UP, Direction.DOWN -> PlaneType.VERTICAL
        }
        view.x = toX
        view.y = toY
        view.animate().apply {
            setUpdateListener { animation ->
                val progress = when (from) {
                    Direction.LEFT, Direction.UP -> animation.animatedFraction - 1.0f
                    Direction.RIGHT, Direction.DOWN -> 1.0f - animation.animatedFraction
                }
                listener?.onSwipeProgress(planeType, progress)
            }
            duration = SHOWING_ANIMATION_DURATION
            interpolator = OvershootInterpolator(OVESHOOT_TENSION_PULL)
            x(initialX)
            y(initialY)
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onShown()
                    isAnimating = false
                    planeType = PlaneType.NONE
                }
            })
        }
    }

    /**
     * Animate view disappear
     */
    override fun swipe(direction: Direction) {
        // Ignored while any animation runs, so a programmatic dismiss can't interrupt show or
        // another dismiss.
        if (isAnimating) return
        planeType = when (direction) {
            Direction.UP, Direction.DOWN -> PlaneType.VERTICAL
            Direction.LEFT, Direction.RIGHT -> PlaneType.HORIZONTAL
        }
        animateOut(direction, swipeByUser = false)
    }

    @SuppressLint("Recycle")
    private fun animateOut(direction: Direction, swipeByUser: Boolean) {
        isAnimating = true

        val toX = when (direction) {
            Direction.LEFT -> -viewWidth.toFloat()
            Direction.RIGHT -> viewWidth.toFloat()
            Direction.UP, Direction.DOWN -> initialX
        }
        val toY = when (direction) {
            Direction.UP -> -viewHeight.toFloat()
            Direction.DOWN -> viewHeight.toFloat()
            Direction.LEFT, Direction.RIGHT -> initialY
        }
        // User swipes finish in 100 ms, programmatic dismissals in 200 ms.
        val duration = if (swipeByUser) {
            DISSMISS_ANIMATION_DURATION_AFTER_U_SWIPE
        } else {
            DISSMISS_ANIMATION_DURATION
        }
        view.animate().apply {
            // Per-frame progress is sent only for programmatic dismissals, going from 0 to -1 for
            // LEFT and UP or to 1 for RIGHT and DOWN; for user swipes onTouchUp has already sent
            // ±1.
            setUpdateListener { animation ->
                if (swipeByUser) return@setUpdateListener
                val progress = when (direction) {
                    Direction.LEFT, Direction.UP -> -animation.animatedFraction
                    Direction.RIGHT, Direction.DOWN -> animation.animatedFraction
                }
                listener?.onSwipeProgress(planeType, progress)
            }
            setDuration(duration)
            interpolator = AccelerateInterpolator()
            x(toX)
            y(toY)
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onSwiped(direction)
                    isAnimating = false
                    planeType = PlaneType.NONE
                }
            })
        }
    }

    private fun onTouchMove(touchView: View, event: MotionEvent) {
        if (!isActiveTouch) {
            onTouchDown(touchView, event)
            return
        }

        val index = event.findPointerIndex(activePointerId)
        // Coordinates are local to the notice, which follows the finger, so the offset from the
        // touch-down point is the distance moved since the last event.
        if (index != activePointerId) return

        val newTouchX = event.getX(index)
        val newTouchY = event.getY(index)
        val dx = newTouchX - touchStartX
        val dy = newTouchY - touchStartY

        // The horizontal offset accumulates without bounds. A vertical step is accepted only if
        // the centre stays above maxOffsetY, so the view can't be dragged down past four fifths of
        // its height.
        viewStartX += dx
        val newViewStartY = viewStartY + dy
        if (newViewStartY + halfHeight < maxOffsetY) viewStartY = newViewStartY

        val adx = Math.abs(dx)
        val ady = Math.abs(dy)
        // 4 px in a single event is the slop. The first move over it locks the axis to the larger
        // of |dx| and |dy|, with ties going horizontal; for example, dx 6 and dy -5 lock
        // HORIZONTAL.
        if (adx > 4 || ady > 4) {
            hasMoved = true
            if (planeType == PlaneType.NONE) {
                planeType = if (adx >= ady) PlaneType.HORIZONTAL else PlaneType.VERTICAL
            }
        }

        when (planeType) {
            PlaneType.HORIZONTAL -> view.x = viewStartX
            PlaneType.VERTICAL -> view.y = viewStartY
            PlaneType.NONE -> Unit
        }

        listener?.onSwipeProgress(planeType, swipeProgress)
    }


    private fun cancelTouch(touchView: View) {
        activePointerId = -1
        hasMoved = false
        // A cancelled gesture never clicks and always animates back, even if no axis was locked.
        resetPosition()
        touchView.parent?.requestDisallowInterceptTouchEvent(false)
    }

    fun getListener(): INoticePresenter.Listener? = listener

    override fun setListener(listener: INoticePresenter.Listener?) {
        this.listener = listener
    }

    companion object {
        private val logTag = NoticePresenter::class.java.simpleName
        private const val OVESHOOT_TENSION_PULL = 1.5f
        private const val RETURN_ANIMATION_DURATION = 200L
        private const val SHOWING_ANIMATION_DURATION = 200L
        private const val DISSMISS_ANIMATION_DURATION = 200L
        private const val DISSMISS_ANIMATION_DURATION_AFTER_U_SWIPE = 100L
    }
}
