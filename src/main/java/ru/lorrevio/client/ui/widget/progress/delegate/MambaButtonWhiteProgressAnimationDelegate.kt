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

class MambaButtonWhiteProgressAnimationDelegate(context: Context) : IProgressButtonAnimationDelegate {

    /**
     * May be null when the drawable cannot be inflated; all uses are null-safe.
     */
    private val animation: AnimatedVectorDrawableCompat? = AnimatedVectorDrawableCompat.create(context, R.drawable.mamba_progress_animation_white)

    /**
     * Public, so callers can reach this view directly.
     */
    val imageView = ImageView(context)

    // Restarts the animation only while the parent is visible and attached
    private val restartAction = Runnable {
        val localParent = imageView.parent as? ViewGroup
        if (isStopped || localParent == null || localParent.visibility != View.VISIBLE) {
            return@Runnable
        }

        // The animation is started only when the parent is also attached to a window.
        if (ViewCompat.isAttachedToWindow(localParent)) {
            try {
                animation?.start()
            } catch (exception: NullPointerException) {
                // An NPE from start is logged and swallowed so the posted restart cannot crash the
                // main thread.
                LogHelper.logError(TAG, "repeat animation NPE", exception)
            }
        }
    }

    private var attachedView: ImageView? = null

    // Set by stop and cleared by start, so a pending restart does nothing after stop.
    private var isStopped = false

    // Registered once per show; when an animation pass ends it posts a restart, which makes it loop.
    private val animationCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            super.onAnimationEnd(drawable)
            imageView.post(restartAction)
        }
    }

    override fun stop() {
        isStopped = true
        imageView.removeCallbacks(restartAction)
        animation?.stop()
    }

    override fun hide(container: ViewGroup) {
        // Does nothing before the first show, since attachedView is set only there.
        attachedView?.let {
            container.removeView(it)
        }
    }

    override fun start() {
        // Posted rather than run directly, so the parent checks see the view after it has been
        // added.
        isStopped = false
        imageView.post(restartAction)
    }

    override fun show(container: ViewGroup) {
        imageView.setImageDrawable(animation)
        // FIT_CENTER keeps the drawable's aspect ratio inside the full-size view.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

        val params = FrameLayout.LayoutParams(
            MATCH_PARENT,
            MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }

        // The same callback is unregistered first, so repeated shows keep only one registration.
        animation?.unregisterAnimationCallback(animationCallback)
        animation?.registerAnimationCallback(animationCallback)

        container.addView(imageView, params)

        attachedView = imageView
    }

    companion object {
        private val TAG = MambaButtonWhiteProgressAnimationDelegate::class.java.simpleName
    }
}
