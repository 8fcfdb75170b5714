/*
 * A progress bar whose animation delegate is chosen once at construction and never replaced, with
 * startAnimation and stopAnimation forwarding to it.
 */
package ru.lorrevio.client.ui.widget.progress

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ru.lorrevio.client.Constants
import ru.lorrevio.client.R
import ru.lorrevio.client.ui.widget.progress.delegate.DefaultProgressAnimationDelegate
import ru.lorrevio.client.ui.widget.progress.delegate.IProgressAnimationDelegate
import ru.lorrevio.client.ui.widget.progress.delegate.MambaProgressAnimationDelegate

class MambaProgressBar @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : BaseProgressBar(context, attrs, defStyleAttr) {

    private val animationDelegate: IProgressAnimationDelegate

    init {
        // When Constants.BRAND.d() is true, the delegate takes the isDarkColorTheme attribute,
        // which defaults to true when the layout omits it. Otherwise a
        // DefaultProgressAnimationDelegate tinted universal_icon_color is used.
        animationDelegate = if (Constants.BRAND.d()) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.MambaProgressBar, defStyleAttr, 0)
            val isDarkColorTheme = ta.getBoolean(R.styleable.MambaProgressBar_isDarkColorTheme, true)
            // The TypedArray is recycled right after reading, before the delegate is built.
            ta.recycle()
            MambaProgressAnimationDelegate(context, isDarkColorTheme)
        } else {
            DefaultProgressAnimationDelegate(ContextCompat.getColor(context, R.color.universal_icon_color))
        }
        // show runs only once here, and later visibility changes only start and stop the delegate.
        this.animationDelegate.show(this)
    }

    override fun startAnimation() {
        this.animationDelegate.start()
    }

    override fun stopAnimation() {
        this.animationDelegate.stop()
    }
}
