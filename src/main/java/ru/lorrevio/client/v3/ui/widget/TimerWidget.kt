/*
 * Shows a countdown to a wall-clock end time as six digit TextViews in HH:MM:SS form, with two
 * fixed colon views laid out in one row. setTimerEnd stores the end time and forces a full redraw.
 * Attach, detach and window-visibility callbacks start or stop a once-per-second coroutine loop,
 * guarded by the updating flag so only one loop runs. Each tick switches to the main thread and
 * calls updateDisplay, which rewrites only the digits that changed. The widget does its own
 * measuring and layout.
 */
package ru.lorrevio.client.v3.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.children
import androidx.core.view.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.isActive
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTraceGroup
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads
import kotlin.math.min

class TimerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Set by startUpdating and cleared by stopUpdating, so the lifecycle callbacks don't start a
     * second tick loop.
     */
    private var updating = false

    /**
     * End time in epoch milliseconds, compared with System.currentTimeMillis. It stays -1 until
     * setTimerEnd, and the callbacks start ticking only when it is positive.
     */
    private var endTime: Long = -1

    /**
     * Holds only the six digit views, left to right. The colons are added as children but not kept
     * here.
     */
    private val digitViews = ArrayList<TextView>()
    /**
     * The tick coroutines are launched as children of this scope, so stopUpdating can cancel them
     * without cancelling the scope itself.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    @StyleRes
    private var textAppearance = -1

    init {
        // Remove all nested views
        removeAllViews()
        digitViews.clear()

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TimerWidget,
            0,
            0
        )
        try {
            // Index 0 is the first attribute of the TimerWidget styleable. If it is absent, -1 is
            // kept and no text appearance is applied.
            textAppearance = typedArray.getResourceId(0, -1)
        } finally {
            typedArray.recycle()
        }

        for (i in 1..8) {
            // Positions 3 and 6 of 1..8 become colons, which gives the order digit, digit, colon,
            // digit, digit, colon, digit, digit.
            val isColon = i % 3 == 0
            val digitView = TextView(context)
            val text = if (isColon) ":" else {
                digitViews.add(digitView)
                "0"
            }
            digitView.text = text
            if (textAppearance > 0) {
                digitView.setTextAppearance(textAppearance)
            }
            addView(digitView, generateDefaultLayoutParams())
        }
    }

    // Ticks once per second and re-schedules itself while the launched coroutine is active
    private fun doNextUpdate() {
        scope.launch {
            // This blocks a Default-dispatcher thread for a second, and cancellation isn't
            // observed during the sleep.
            TimeUnit.SECONDS.sleep(1)
            withContext(Dispatchers.Main) { updateDisplay() }
            // The tick is a fresh child coroutine each time. Checking isActive after the update
            // keeps a cancelled tick from scheduling the next one.
            if (!isActive) return@launch
            doNextUpdate()
        }
    }

    fun startUpdating() {
        logTraceGroup(
            group = "X3Promo",
            message = "Start updating"
        )

        updating = true
        // Forcing the redraw rewrites every digit at once, before the first tick arrives a second
        // later.
        updateDisplay(true)
        doNextUpdate()
    }

    fun stopUpdating() {
        logTraceGroup(
            group = "X3Promo",
            message = "Stop updating"
        )

        updating = false
        // This cancels the pending tick coroutine. The loop then ends at the isActive check.
        scope.coroutineContext.cancelChildren()
    }

    fun updateDisplay(forced: Boolean = false) {
        val currentTime = System.currentTimeMillis()
        val deltaMillis = (endTime - currentTime)
        // After the end time has passed, the method returns early and the last shown digits stay
        // on screen.
        if (deltaMillis < 0) return

        // Example: a delta of 3,723,500 ms gives 1 hour, leaving 123,500 ms, then 2 minutes,
        // leaving 3,500 ms, then 3 seconds (the remainder is dropped), for "010203".
        val hours = TimeUnit.HOURS.convert(deltaMillis, TimeUnit.MILLISECONDS)
        val millisecondsWithoutHours = deltaMillis - TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MINUTES.convert(millisecondsWithoutHours, TimeUnit.MILLISECONDS)
        val millisecondsWithoutMinutes = millisecondsWithoutHours - TimeUnit.MINUTES.toMillis(minutes)
        val seconds = TimeUnit.SECONDS.convert(millisecondsWithoutMinutes, TimeUnit.MILLISECONDS)

        // Hours are capped at 99 so the string stays six characters long.
        val hoursString = "%02d".format(min(99L, hours))
        val minutesString = "%02d".format(minutes)
        val secondsString = "%02d".format(seconds)

        val timeString = "$hoursString$minutesString$secondsString"

        // The string needs exactly one character for each digit view.
        if (timeString.length != digitViews.size) {
            logDebugGroup("X3Promo", "Invalid view state")
            logException(this, IllegalStateException("Can't render TimerWidget"))
            return
        }

        // The loop walks from the seconds digit leftward. Unless the redraw is forced, it stops at
        // the first digit whose text is unchanged and leaves every digit to its left untouched.
        for (i in digitViews.indices.reversed()) {
            // redirect from left to right -> right to left
            val digit = timeString[i].toString()
            if (digitViews[i].text != digit || forced) {
                digitViews[i].text = digit
            } else {
                // No updates required (no text changes), so return;
                return
            }
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (endTime > 0 && !updating) {
            startUpdating()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (updating) {
            stopUpdating()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The widget's own margins are added to the padding as the start offset. Children are then
        // placed edge to edge in child order.
        var leftOffset = paddingLeft + ((this.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
        var topOffset = paddingTop + ((this.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        for (view in children) {
            view.layout(leftOffset, topOffset, leftOffset + view.measuredWidth, topOffset + view.measuredHeight)
            leftOffset += view.measuredWidth
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is padding plus own margins plus the sum of the children's widths. The height
        // takes the first child's height instead of a sum.
        val desiredWidth = paddingLeft + paddingRight +
                ((this.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) +
                ((this.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
        val desiredHeight = paddingTop + paddingBottom +
                ((this.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) +
                ((this.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        var desiredWidthIncremental = desiredWidth

        for (view in children) {
            // Each child gets the parent's measure specs unchanged.
            view.measure(widthMeasureSpec, heightMeasureSpec)
            desiredWidthIncremental += view.measuredWidth
        }

        setMeasuredDimension(
            desiredWidthIncremental,
            desiredHeight + get(0).measuredHeight
        )
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility != View.VISIBLE && updating) {
            stopUpdating()
        }
        // Ticking resumes when the window becomes visible again, but only after an end time has
        // been set.
        if (visibility == View.VISIBLE && !updating && endTime > 0) {
            startUpdating()
        }
    }

    fun setTimerEnd(timeOfEnd: Long) {
        endTime = timeOfEnd
        updateDisplay(true)
        // If the view isn't attached yet, onAttachedToWindow starts ticking later, since endTime
        // is now set.
        if (isAttachedToWindow && !updating) {
            startUpdating()
        }
    }
}
