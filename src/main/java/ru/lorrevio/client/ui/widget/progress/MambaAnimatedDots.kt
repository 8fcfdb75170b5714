/*
 * Shows a dots progress animation. DotsAnimationDelegate gets this view once through show in init,
 * and the base class's delayed visibility handling starts and stops it through startAnimation and
 * stopAnimation.
 */
package ru.lorrevio.client.ui.widget.progress

import android.content.Context
import android.util.AttributeSet
import ru.lorrevio.client.ui.widget.progress.delegate.DotsAnimationDelegate

class MambaAnimatedDots @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : BaseProgressBar(context, attrs, defStyleAttr) {
    private val animationDelegate: DotsAnimationDelegate = DotsAnimationDelegate(context)

    init {
        this.animationDelegate.show(this)
    }

    override fun startAnimation() {
        this.animationDelegate.start()
    }

    override fun stopAnimation() {
        this.animationDelegate.stop()
    }

}
