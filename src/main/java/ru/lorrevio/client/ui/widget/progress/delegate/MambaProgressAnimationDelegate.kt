/*
 * Shows a large looping animated vector drawable centred in a container, optionally over a
 * gradient circle background. animationCallback posts restartAction at the end of each pass, and
 * restartAction starts the drawable again only while the image's parent is visible and attached.
 * start registers the callback and posts the first restart. stop unregisters the callback, halts
 * the drawable and drops any queued restart. show only sizes and adds the view and starts nothing.
 */
package ru.lorrevio.client.ui.widget.progress.delegate

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import ru.lorrevio.client.R
import ru.lorrevio.client.util.LogHelper

class MambaProgressAnimationDelegate(context: Context, private val needBackground: Boolean) : IProgressAnimationDelegate {

    /**
     * create returns null if inflation fails, and each use goes through ?., so a null drawable
     * makes start, stop and the restarts do nothing.
     */
    private val animation: AnimatedVectorDrawableCompat? = AnimatedVectorDrawableCompat.create(context, R.drawable.mamba_progress_animation_color)

    private val imageView = ImageView(context)

    // Restarts the animation only while the parent is visible and attached
    private val restartAction = Runnable {
        val localParent = imageView.parent as? ViewGroup
        // All three conditions are checked before starting. If any fails, the pass is skipped and
        // the loop stays idle until start posts again.
        if (localParent == null || localParent.visibility != View.VISIBLE || !ViewCompat.isAttachedToWindow(localParent)) {
            return@Runnable
        }

        try {
            animation?.start()
        } catch (exception: NullPointerException) {
            // The parent context's class goes into the log. The exception is swallowed, so no
            // further pass runs until start.
            LogHelper.logError(TAG, "repeat animation NPE, context: [${localParent.context.javaClass}]", exception)
        }
    }

    private val animationCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            super.onAnimationEnd(drawable)
            imageView.post(restartAction)
        }
    }

    override fun stop() {
        // Unregistering before halting means an end event caused by stop cannot post another
        // restart. removeCallbacks then clears a restart already queued.
        animation?.unregisterAnimationCallback(animationCallback) // trigger the unregistering of the callback

        animation?.stop()

        imageView.removeCallbacks(restartAction)
    }

    override fun start() {
        // Registered on every start; the matching unregister is in stop.
        animation?.registerAnimationCallback(animationCallback)

        imageView.post(restartAction)
    }

    override fun show(container: ViewGroup) {
        val density = container.context.resources.displayMetrics.density
        // Sizes scale with display density. At density 2.0 the view is 560 px square with 210 px
        // of padding per side, which leaves 140 px (70 dp) for the drawable.
        val padding = (105 * density).toInt()
        val viewSize = (280 * density)

        if (needBackground) {
            // The background spans the whole 280 dp view, padding included, while the animation is
            // drawn inside the padding.
            imageView.setBackgroundDrawable(ResourcesCompat.getDrawable(container.resources, R.drawable.ic_white_gradient_circle, null))
        }

        imageView.setImageDrawable(animation)

        val params = FrameLayout.LayoutParams(
                viewSize.toInt(),
                viewSize.toInt()
        ).apply {
            gravity = Gravity.CENTER
        }

        imageView.setPadding(padding, padding, padding, padding)

        container.addView(imageView, params)
    }

    companion object {
        private val TAG = MambaProgressAnimationDelegate::class.java.simpleName
    }
}
