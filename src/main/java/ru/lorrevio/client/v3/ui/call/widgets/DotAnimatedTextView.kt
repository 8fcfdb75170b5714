/*
 * A text view that animates a growing row of dots on a repeating timer, counting up from one dot
 * to dotsCount and then back to empty. start fixes the view width to the full dot string, clears
 * the text and launches a fresh timer whose callback runs tick. stop and window detachment both
 * reset that timer.
 */
package ru.lorrevio.client.v3.ui.call.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import ru.lorrevio.client.util.Timer

open class DotAnimatedTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : AppCompatTextView(context, attrs, defStyle) {
  
  protected var currentDot: Int = 0
  
  private var dotsCount: Int = 3
  var intervalMillis: Long = 500
  
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stop()
  }
  
  protected fun buildDots(dotNo: Int): String {
    var dotsStr = ""
    for (i in 1..dotNo) {
      dotsStr += "."
    }
    return dotsStr
  }
  
  fun setDotsCount(dotsCount: Int) {
    this.dotsCount = dotsCount
  }
  
  // Fixes the view width to the full dot string so the text does not jump while animating
  public fun updateSize() {
    this.visibility = View.INVISIBLE
    setText(buildDots(dotsCount))
    val bounds = Rect()
    // length() is the length of the full dotsCount string set just above, so the bounds cover
    // every dot; 10 extra pixels are added as slack.
    this.paint.getTextBounds(buildDots(dotsCount), 0, length(), bounds)
    val width = bounds.width() + 10
    layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    this.visibility = View.VISIBLE
  }
  
  /**
   * Ticks every intervalMillis; the period is read each time start() is called.
   */
  private var timer = Timer.createUnlimited(intervalMillis) { tick() }
  
  open fun start() {
    updateSize()
    setText("")
    timer.reset()
    // A new timer is built so that a changed intervalMillis takes effect; the previous timer is
    // reset first.
    timer = Timer.createUnlimited(intervalMillis) { tick() }
    timer.start()
  }
  
  open fun stop() {
    timer.reset()
  }
  
  private fun tick() {
    // With dotsCount 3 the text runs '.', '..', '...', then empty, so one cycle takes dotsCount +
    // 1 ticks.
    if (currentDot == dotsCount) {
      currentDot = 0
      text = ""
    } else {
      text = buildDots(++currentDot)
    }
    invalidate()
  }
}
