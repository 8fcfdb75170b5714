/*
 * A white variant of the progress bar. It uses a MambaWhiteProgressAnimationDelegate when
 * Constants.BRAND.d() is true, and otherwise a DefaultProgressAnimationDelegate drawing in
 * Color.WHITE. No layout attributes are read.
 */
package ru.lorrevio.client.ui.widget.progress

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import ru.lorrevio.client.Constants
import ru.lorrevio.client.ui.widget.progress.delegate.DefaultProgressAnimationDelegate
import ru.lorrevio.client.ui.widget.progress.delegate.IProgressAnimationDelegate
import ru.lorrevio.client.ui.widget.progress.delegate.MambaWhiteProgressAnimationDelegate

class MambaProgressBarWhite @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : BaseProgressBar(context, attrs, defStyleAttr) {

    private val animationDelegate: IProgressAnimationDelegate

    init {
        animationDelegate = if (Constants.BRAND.d()) {
            MambaWhiteProgressAnimationDelegate(context)
        } else {
            DefaultProgressAnimationDelegate(Color.WHITE)
        }

        // The delegate is shown once at construction and kept for the view's lifetime, and the
        // base class's visibility handling then drives start and stop.
        animationDelegate.show(this)
    }

    override fun startAnimation() {
        animationDelegate.start()
    }

    override fun stopAnimation() {
        animationDelegate.stop()
    }
}
