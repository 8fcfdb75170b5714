/*
 * A constraint layout that adds a stack of plain views as ripple waves, each constrained to a
 * target view and given the same background. The wave count, largest size, fading ratio, duration,
 * background and target id come from XML attributes. In the editor or without attributes, no waves
 * are created. showWaves and hideWaves change the visibility of all waves at once, and an animator
 * listener calls them around rippleAnimator.
 */
package ru.lorrevio.client.v3.ui.widgets

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.view.setInvisible
import ru.lorrevio.client.v2.view.show
import kotlin.math.pow

class RippleAnimationLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_WAVE_COUNT = 8
    }

    var rippleAnimator = AnimatorSet()

    /**
     * Used when the waveBackground attribute is missing.
     */
    private var waveBackground: Drawable = ColorDrawable(Color.BLUE)
    private val waveViews = mutableListOf<View>()

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (isInEditMode || attrs == null)
            return
        val arr = context.obtainStyledAttributes(attrs, R.styleable.RippleAnimationLayout)
        val count = arr.getInt(R.styleable.RippleAnimationLayout_waveCount, DEFAULT_WAVE_COUNT)
        val sMax = arr.getDimension(R.styleable.RippleAnimationLayout_waveMax, 100f)
        val fading = arr.getFloat(R.styleable.RippleAnimationLayout_waveFading, 0.66666667f)
        val duration = arr.getInt(R.styleable.RippleAnimationLayout_waveDuration, 2000)
        val bg = arr.getDrawable(R.styleable.RippleAnimationLayout_waveBackground)
        waveBackground = bg ?: ColorDrawable(Color.BLUE)
        val dependView = arr.getResourceId(R.styleable.RippleAnimationLayout_dependToView, 0)

        arr.recycle()

        // A fading outside (0, 1] falls back to 0.66666667, so 0 or 1.5 behave like the default
        // while exactly 1 is kept.
        createWaves(duration, sMax, if (fading <= 0 || fading > 1) 0.66666667f else fading, count, dependView)
    }

    fun showWaves() = waveViews.forEach { it.setInvisible() }

    private fun createWaves(duration: Int, sMax: Float, fading: Float, count: Int, dependView: Int) {
        // Clearing first means a second call replaces the tracked list, though views added earlier
        // stay in the layout.
        waveViews.clear()
        repeat(count) {
            val waveView = WaveView(context, duration, sMax, fading, it)
            addView(waveView)
            (waveView.layoutParams as? LayoutParams)?.apply {
                width = 0
                height = 0

                topToTop = dependView
                bottomToBottom = dependView
                startToStart = dependView
                endToEnd = dependView
            }
            waveView.background = waveBackground
            waveViews.add(waveView)
        }
        // Waves start in the state set by showWaves, which applies setInvisible to each one.
        showWaves()

    }

    fun hideWaves() = waveViews.forEach { it.show() }

    internal class WaveView(context: Context, private val duration: Int, sMax: Float, fading: Float, index: Int) : View(context) {
        /**
         * Size shrinks geometrically with index. With sMax 100 and fading 0.5, index 2 gives 100 /
         * 2^2 = 25, and for duration 2000 the time is 2000 * 25 / 100 = 500.
         */
        private val size = sMax / (1f / fading).pow(index)
        val time = (duration * size / sMax).toLong()
    }
}
