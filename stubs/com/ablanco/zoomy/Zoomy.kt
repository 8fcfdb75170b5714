// Stand-in for Zoomy (com.ablanco:zoomy; no registry this build reaches serves it): pinch zoom on
// a view. While two fingers pinch, the target is scaled around their focus and follows their
// movement; on release it springs back to its place. A single tap goes to the tap listener.
package com.ablanco.zoomy

import android.annotation.SuppressLint
import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.view.animation.Interpolator

/**
 * Zooms the target view itself, in place, while two fingers pinch. onTouch passes each event to
 * the scale detector, and to the tap detector only while no pinch is under way. A pinch pivots the
 * view at the fingers' focus, multiplies the scale (kept between 1 and 5) and moves the view with
 * the focus. On up or cancel, endZoom animates it back, then clears full screen and calls the
 * listener's a().
 */
object Zoomy {

    class Builder(private val activity: Activity?) {
        private var target: View? = null
        private var interpolator: Interpolator? = null
        private var tapListener: ((View?) -> Unit)? = null
        private var zoomListener: ZoomListener? = null
        private var immersive: Boolean = true

        fun target(view: View): Builder = apply { target = view }

        fun interpolator(interpolator: Interpolator): Builder = apply { this.interpolator = interpolator }

        /** Single tap on the target. */
        fun e(listener: (View?) -> Unit): Builder = apply { tapListener = listener }

        fun zoomListener(listener: ZoomListener): Builder = apply { zoomListener = listener }

        /** Whether the window goes full screen while zooming. */
        fun b(immersive: Boolean): Builder = apply { this.immersive = immersive }

        /** Starts listening to the target's touches; without an activity or target nothing happens. */
        fun register() {
            val view = target ?: return
            val host = activity ?: return
            ZoomTouchListener(host, view, interpolator, tapListener, zoomListener, immersive).attach()
        }
    }

    private class ZoomTouchListener(
        private val activity: Activity,
        private val view: View,
        private val interpolator: Interpolator?,
        private val tapListener: ((View?) -> Unit)?,
        private val zoomListener: ZoomListener?,
        private val immersive: Boolean
    ) : View.OnTouchListener {

        private var zooming = false
        private var scale = 1f
        private var lastFocusX = 0f
        private var lastFocusY = 0f

        private val scaleDetector = ScaleGestureDetector(view.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                zooming = true
                lastFocusX = detector.focusX
                lastFocusY = detector.focusY
                view.pivotX = detector.focusX
                view.pivotY = detector.focusY
                if (immersive) activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                zoomListener?.b(view)
                return true
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                scale = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
                view.scaleX = scale
                view.scaleY = scale
                view.translationX += detector.focusX - lastFocusX
                view.translationY += detector.focusY - lastFocusY
                lastFocusX = detector.focusX
                lastFocusY = detector.focusY
                return true
            }
        })

        private val tapDetector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                tapListener?.invoke(view)
                return tapListener != null
            }
        })

        fun attach() = view.setOnTouchListener(this)

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            scaleDetector.onTouchEvent(event)
            if (!zooming) tapDetector.onTouchEvent(event)
            val action = event.actionMasked
            if (zooming && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                endZoom()
            }
            return true
        }

        private fun endZoom() {
            zooming = false
            scale = 1f
            view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0f)
                .translationY(0f)
                .setInterpolator(interpolator)
                .withEndAction {
                    if (immersive) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    zoomListener?.a(view)
                }
                .start()
        }
    }

    private const val MIN_SCALE = 1f
    private const val MAX_SCALE = 5f
}
