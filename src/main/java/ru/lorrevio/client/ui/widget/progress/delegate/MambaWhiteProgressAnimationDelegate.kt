/*
 * Shows a small looping animated vector drawable, 32 dp square, centred in a container.
 * animationCallback posts restartAction when each pass ends, and restartAction starts the drawable
 * again only while the image's parent is visible and attached to a window. start registers the
 * callback and queues the first pass. stop unregisters the callback, halts the drawable and
 * removes any queued restart, in that order, so halting cannot schedule a new pass.
 */
package ru.lorrevio.client.ui.widget.progress.delegate

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import ru.lorrevio.client.R
import ru.lorrevio.client.util.LogHelper

class MambaWhiteProgressAnimationDelegate(context: Context) : IProgressAnimationDelegate {

    /**
     * create returns null if inflation fails. Every use goes through ?., so a null drawable turns
     * the calls into no-ops.
     */
    private val animation: AnimatedVectorDrawableCompat? = AnimatedVectorDrawableCompat.create(context, R.drawable.mamba_progress_animation_white)

    private val imageView = ImageView(context)

    // Restarts the animation only while the parent is visible and attached
    private val restartAction = Runnable {
        val localParent = imageView.parent as? ViewGroup
        // A hidden or detached parent skips the pass, and the loop then stays idle until start
        // posts again.
        if (localParent == null || localParent.visibility != View.VISIBLE || !ViewCompat.isAttachedToWindow(localParent)) {
            return@Runnable
        }

        try {
            animation?.start()
        } catch (exception: NullPointerException) {
            // Logs with the parent context's class and swallows the exception, so the loop pauses
            // until start.
            LogHelper.logError(TAG, "repeat animation NPE, context: [${localParent.context.javaClass}]", exception)
        }
    }

    private val animationCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            super.onAnimationEnd(drawable)
            // The restart is posted rather than started inside the end callback, so it runs later
            // from the view's queue, where stop can remove it.
            imageView.post(restartAction)
        }
    }

    override fun stop() {
        animation?.unregisterAnimationCallback(animationCallback) // trigger the unregistering of the callback

        animation?.stop()

        imageView.removeCallbacks(restartAction)
    }

    override fun start() {
        // Paired with the unregister in stop. The posted restartAction then begins the first pass.
        animation?.registerAnimationCallback(animationCallback)

        imageView.post(restartAction)
    }

    override fun show(container: ViewGroup) {
        val density = container.context.resources.displayMetrics

        imageView.setImageDrawable(animation)

        // Density-scaled size: density 3.0 gives a 96 px square, and toInt drops any fractional
        // pixel.
        val viewSize = (32 * density.density)

        container.addView(imageView, FrameLayout.LayoutParams(
                viewSize.toInt(),
                viewSize.toInt()
        ).apply {
            // No padding is set, so ImageView's default FIT_CENTER scaling fits the drawable into
            // the whole 32 dp box.
            gravity = Gravity.CENTER
        })
    }

    companion object {
        private val TAG = MambaWhiteProgressAnimationDelegate::class.java.simpleName
    }
}
