/*
 * A progress indicator for buttons that picks its animation delegate from the button style and
 * swaps it whenever the style changes. The style setter chooses one of three delegate types from
 * the style and from Constants.BRAND.d(). setAnimation stops and hides the old delegate before
 * showing the new one. The animating flag records the last start or stop from the base class. A
 * delegate installed mid-animation therefore starts at once, and one installed while stopped waits
 * for the next startAnimation.
 */
package ru.lorrevio.client.ui.widget.progress

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ru.lorrevio.client.Constants
import ru.lorrevio.client.R
import ru.lorrevio.client.ui.widget.progress.ProgressButton.BtnStyle
import ru.lorrevio.client.ui.widget.progress.delegate.DefaultProgressAnimationDelegate
import ru.lorrevio.client.ui.widget.progress.delegate.IProgressButtonAnimationDelegate
import ru.lorrevio.client.ui.widget.progress.delegate.MambaButtonProgressAnimationDelegate
import ru.lorrevio.client.ui.widget.progress.delegate.MambaButtonWhiteProgressAnimationDelegate

class MambaButtonProgressBar @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : BaseProgressBar(context, attrs, defStyleAttr) {

    private var animationDelegate: IProgressButtonAnimationDelegate? = null
    /**
     * Tracks start and stop even while animationDelegate is still null, so the first style
     * assignment can start the new delegate.
     */
    private var animating = false

    var style: BtnStyle? = null
        set(style) {
            // Only a non-null, different style rebuilds the delegate, and setting null keeps the
            // current delegate.
            val changed = field != style
            field = style
            if (style != null && changed) {
                when (style) {
                    // Light blue and orange buttons get a white animation, while LINK gets the
                    // makeAnimationRed delegate or one tinted with universal_icon_color.
                    BtnStyle.LIGHT_BLUE, BtnStyle.ORANGE -> {
                        if (Constants.BRAND.d()) {
                            makeAnimationWhite()
                        } else {
                            makeAnimationDefault(Color.WHITE)
                        }
                    }
                    BtnStyle.LINK -> {
                        if (Constants.BRAND.d()) {
                            makeAnimationRed()
                        } else {
                            makeAnimationDefault(ContextCompat.getColor(context, R.color.universal_icon_color))
                        }
                    }
                }
            }
        }


    private fun makeAnimationWhite() {
        val animationDelegateWhite = MambaButtonWhiteProgressAnimationDelegate(context)
        setAnimation(animationDelegateWhite)
    }

    private fun makeAnimationRed() {
        val animationDelegateRed = MambaButtonProgressAnimationDelegate(context)
        setAnimation(animationDelegateRed)
    }

    private fun makeAnimationDefault(colorSrc: Int) {
        val animationDelegateRed = DefaultProgressAnimationDelegate(colorSrc)
        setAnimation(animationDelegateRed)
    }

    private fun setAnimation(animationDelegate: IProgressButtonAnimationDelegate) {
        // The old delegate is stopped and hidden first so two delegates never animate on this view
        // together.
        if (this.animationDelegate != null) {
            this.animationDelegate!!.stop()
            this.animationDelegate!!.hide(this)
        }
        this.animationDelegate = animationDelegate
        this.animationDelegate!!.show(this)

        // Example: if the style changes from ORANGE to LINK while visible, animating is true, so
        // the LINK delegate starts immediately instead of waiting for the next startAnimation.
        if (animating) {
            this.animationDelegate!!.start()
        }
    }

    override fun startAnimation() {
        animating = true
        this.animationDelegate?.start()
    }

    override fun stopAnimation() {
        animating = false
        this.animationDelegate?.stop()
    }
}
