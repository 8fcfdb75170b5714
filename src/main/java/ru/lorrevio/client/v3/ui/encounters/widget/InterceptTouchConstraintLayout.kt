/*
 * ConstraintLayout that takes a drag away from its children once the pointer strays 8 dp from its
 * down point, while taps pass through. lastTouchTime works as an armed flag: it is set on
 * ACTION_DOWN and reset to 0 after intercepting, so each gesture is taken at most once. With
 * interceptingEnabled false, every event goes straight to the ConstraintLayout implementation.
 */
package ru.lorrevio.client.v3.ui.encounters.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import ru.lorrevio.client.v2.view.dpToPx

class InterceptTouchConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    var interceptingEnabled : Boolean = true

    private var lastTouchTime : Long = 0L
    private var touchSlop : Int = 0
    private var touchDownX : Float = -1f
    private var touchDownY : Float = -1f

    init {
        touchSlop = dpToPx(8)
    }

    // Takes over the gesture once the finger has moved further than touchSlop from the down point
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (interceptingEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchTime = System.currentTimeMillis()
                    touchDownX = event.x
                    touchDownY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    // Straight-line distance from the down point. For example, a move of 6 px in x
                    // and 8 px in y gives 10 px, which is intercepted only if touchSlop is below
                    // 10.
                    val delta = Math.sqrt(
                            ((event.x - touchDownX) * (event.x - touchDownX) +
                                    (event.y - touchDownY) * (event.y - touchDownY)).toDouble())
                    // A MOVE without a recorded DOWN, or after this gesture was already taken,
                    // leaves lastTouchTime at 0 and is not intercepted.
                    if (lastTouchTime > 0L && delta > touchSlop) {
                        lastTouchTime = 0
                        touchDownX = -1f
                        touchDownY = -1f
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
