/*
 * Shows a platform indeterminate spinner tinted with progressColor and centred in a container.
 * start and stop do nothing, because the indeterminate spinner animates on its own while shown.
 */
package ru.lorrevio.client.ui.widget.progress.delegate

import android.graphics.PorterDuff
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt

class DefaultProgressAnimationDelegate(
        @ColorInt private val progressColor: Int
) : IProgressButtonAnimationDelegate {

    private var progressBar: ProgressBar? = null

    override fun stop() = Unit

    override fun hide(container: ViewGroup) {
        progressBar?.let {
            container.removeView(it)
        }
    }

    override fun start() = Unit

    override fun show(container: ViewGroup) {
        // Each show builds a new spinner and keeps only that one in progressBar, which is the one
        // hide removes. MULTIPLY multiplies the drawable's colours by progressColor.
        progressBar = ProgressBar(container.context).apply {
            indeterminateDrawable.setColorFilter(progressColor, PorterDuff.Mode.MULTIPLY)
            container.addView(this, FrameLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            })
        }
    }
}
