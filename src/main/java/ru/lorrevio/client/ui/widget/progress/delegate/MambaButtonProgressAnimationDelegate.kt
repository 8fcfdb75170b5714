/*
 * Shows a looping animated vector drawable that fills a button's container. The drawable plays one
 * pass. When it ends, loopCallback posts restartAction, which starts the drawable again only while
 * the image's parent is visible and attached, so the loop goes on while stopped is false. stop
 * sets the flag, drops a queued restart and halts the drawable. hide removes the view and
 * unregisters the callback.
 */
package ru.lorrevio.client.ui.widget.progress.delegate

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import ru.lorrevio.client.R
import ru.lorrevio.client.util.LogHelper

class MambaButtonProgressAnimationDelegate(context: Context) : IProgressButtonAnimationDelegate {

    /**
     * create returns null if the drawable cannot be inflated. Every use goes through ?., so a null
     * drawable turns those calls into no-ops.
     */
    private val animation: AnimatedVectorDrawableCompat? = AnimatedVectorDrawableCompat.create(context, R.drawable.mamba_progress_animation_color)

    private val imageView = ImageView(context)

    // Restarts the animation only while the parent is visible and attached
    private val restartAction = Runnable {
        val localParent = imageView.parent as? ViewGroup
        if (localParent == null || localParent.visibility != View.VISIBLE) {
            return@Runnable
        }

        // A visible but detached parent is also skipped. No pass then runs, so nothing restarts
        // the loop until start posts again.
        if (ViewCompat.isAttachedToWindow(localParent)) {
            try {
                // A NullPointerException from starting the drawable is logged and swallowed. No
                // pass runs, so the loop pauses until start is called again.
                animation?.start()
            } catch (exception: NullPointerException) {
                LogHelper.logError(TAG, "repeat animation NPE", exception)
            }
        }
    }

    /**
     * The view last added by show, which is what hide removes. It stays null until the first show.
     */
    private var attachedView: ImageView? = null

    /**
     * Set by stop and cleared by start. loopCallback posts no restart while it is true.
     */
    private var stopped = false

    private val loopCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            super.onAnimationEnd(drawable)
            // Checked here so that an end event arriving after stop, including one that stop
            // itself may cause, does not queue another pass.
            if (!stopped) {
                imageView.post(restartAction)
            }
        }
    }

    override fun stop() {
        // Set before animation.stop so that the end callback sees it. removeCallbacks then drops a
        // restart already queued.
        stopped = true
        imageView.removeCallbacks(restartAction)
        animation?.stop()
    }

    override fun hide(container: ViewGroup) {
        attachedView?.let {
            container.removeView(it)
        }
        // Pairs with the registration in show. After hide, a finishing pass no longer queues a
        // restart.
        animation?.unregisterAnimationCallback(loopCallback)
    }

    override fun start() {
        stopped = false
        // Posting defers the first pass to the view's queue, where restartAction applies the same
        // visibility and attachment checks as for later passes.
        imageView.post(restartAction)
    }

    override fun show(container: ViewGroup) {
        imageView.setImageDrawable(animation)

        // MATCH_PARENT on both axes makes the image fill the container.
        val params = FrameLayout.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }

        // Show registers the loop callback and hide unregisters it; when an animation pass ends the
        // callback posts a restart, which makes it loop.
        animation?.registerAnimationCallback(loopCallback)

        container.addView(imageView, params)

        attachedView = imageView
    }

    companion object {
        private val TAG = MambaButtonProgressAnimationDelegate::class.java.simpleName
    }
}
