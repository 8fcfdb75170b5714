/*
 * Keeps the geometry and selection of a two-thumb integer range slider. Each thumb is tracked as a
 * raw pixel offset accumulated from drags, relative to where its initially selected value sits;
 * values are derived from those offsets by snapping to the nearest step and clamping between the
 * range edge and the other thumb, and positions are derived back from the snapped values.
 * updatePositions publishes the results into Compose state after each resize and drag, and
 * onDragStop folds the snapped positions back into the offsets and reports the final range.
 * Positions stay 0 until updateTrackSize supplies a width.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Offset
import kotlin.math.abs

@Stable
class RangeSliderState(
    val range: IntRange,
    val selectedRange: IntRange,
    val maxRange: Int, // maximum number of steps between thumbs (not considering graph step !)
) {
    val valueCount: Int = range.count()
    var trackWidthPx: Float = 0f
    var minimumThumbGapPx: Float = 0f
    var startThumbOffsetPx: Float = 0f
    var endThumbOffsetPx: Float = 0f
    /**
     * Set by onDragStart and cleared by onDragStop; onDrag ignores deltas while it is null.
     */
    var activeThumb: ThumbId? = null
    var onRangeSelected: ((IntRange) -> Unit)? = null

    val startPositionState = mutableFloatStateOf(0f)
    val endPositionState = mutableFloatStateOf(0f)

    val startValueState = mutableIntStateOf(selectedRange.first)
    val endValueState = mutableIntStateOf(selectedRange.last)

    /**
     * Pixels per value: an 11-value range over a 300px track gives 30px; maxOf keeps a
     * single-value range from dividing by zero.
     */
    private fun StepWidth(): Float = trackWidthPx / maxOf(1, valueCount - 1)

    private fun valueAtPosition(offsetPx: Float): Int {
        val positionsFromFirst = offsetPx / StepWidth()
        val rem = positionsFromFirst % 1
        // Rounds to the nearest index with exact halves going down: 126px at 10px steps is 12.6,
        // bumped to 13.6 and truncated to index 13.
        val position = if (rem > 0.5f) positionsFromFirst + 1 else positionsFromFirst
        val intPosition = position.toInt()

        return when {
            intPosition < 0 -> range.first
            intPosition >= valueCount -> range.last
            else -> range.elementAt(intPosition)
        }
    }

    private fun valueAtThumbPosition(
        thumb: ThumbId,
        offsetPx: Float
    ): Int {
        // Limits the thumb to the stretch between its range edge and the other thumb's last
        // published value, so one thumb's value cannot pass the other's.
        val firstOrLastOpposingThumbRange = when (thumb) {
            ThumbId.START -> range.first..endValueState.intValue
            ThumbId.END -> startValueState.intValue..range.last
        }

        val firstOpposingThumbPosition = positionOfValue(firstOrLastOpposingThumbRange.first)
        val endOpposingThumbPosition = positionOfValue(firstOrLastOpposingThumbRange.last)

        return when {
            offsetPx < firstOpposingThumbPosition -> firstOrLastOpposingThumbRange.first
            offsetPx > endOpposingThumbPosition -> firstOrLastOpposingThumbRange.last
            else -> valueAtPosition(offsetPx)
        }
    }

    fun positionOfValue(value: Int): Float {
        return when {
            value < range.first -> 0f
            value >= range.last -> trackWidthPx
            else -> {
                val stepsFromStart = (value - range.first).toFloat() / range.step.toFloat()
                val floatPart = stepsFromStart % 1
                if (floatPart > 0.5f) {
                    (stepsFromStart - floatPart + 1) * StepWidth()
                } else {
                    (stepsFromStart - floatPart) * StepWidth()
                }
            }
        }
    }

    /**
     * Value under the start thumb: the position of its initial value plus the drag offset,
     * resolved through the clamped snapping above.
     */
    fun startValue(): Int =
        valueAtThumbPosition(ThumbId.START, positionOfValue(selectedRange.first) + startThumbOffsetPx)

    fun endValue(): Int =
        valueAtThumbPosition(ThumbId.END, positionOfValue(selectedRange.last) + endThumbOffsetPx)

    fun startThumbPosition(): Float = positionOfValue(startValue())
    fun endThumbPosition(): Float = positionOfValue(endValue())

    private fun enforceMaxRange(movedThumbId: ThumbId) {
        val endValue = endValue()
        val startValue = startValue()

        // Example with maxRange 10 and 10px steps: dragging start to 20 while end is 35 shifts the
        // end offset by position(30) - position(35) = -50px, pulling end to 30.
        if (endValue - startValue > maxRange) {
            when (movedThumbId) {
                ThumbId.START -> {
                    val newEndValue = startValue + maxRange
                    endThumbOffsetPx += (positionOfValue(newEndValue) - endThumbPosition())
                }

                ThumbId.END -> {
                    val newStartValue = endValue - maxRange
                    startThumbOffsetPx += (positionOfValue(newStartValue) - startThumbPosition())
                }
            }
        }
    }

    fun onDrag(delta: Float) {
        when(activeThumb) {
            ThumbId.START -> startThumbOffsetPx += delta
            ThumbId.END -> endThumbOffsetPx += delta
            else -> {}
        }

        activeThumb?.let { enforceMaxRange(it) }

        updatePositions()
    }

    fun onDragStart(offset: Offset) {
        val startThumbPosition = startThumbPosition()
        val endThumbPosition = endThumbPosition() + minimumThumbGapPx

        val startThumbDistance = abs(offset.x - startThumbPosition)
        val endThumbDistance = abs(offset.x - endThumbPosition)

        activeThumb = when {
            // offset.x is already in track coordinates and the end position includes its drawn
            // gap; a press left of start or right of end picks that thumb, and between them the
            // nearer one wins, ties going to END.
            offset.x < startThumbPosition -> ThumbId.START
            offset.x > endThumbPosition -> ThumbId.END
            startThumbDistance < endThumbDistance -> ThumbId.START
            else -> ThumbId.END
        }
    }

    fun onDragStop() {
        activeThumb = null
        // Rewrites each offset as snapped position minus initial position, so overshoot past a
        // clamp or between steps is dropped and the next drag starts where the thumb is drawn.
        startThumbOffsetPx = startThumbPosition() - positionOfValue(selectedRange.first)
        endThumbOffsetPx = endThumbPosition() - positionOfValue(selectedRange.last)
        updatePositions()
        onRangeSelected?.invoke((startValue()..endValue()))
    }

    fun updateTrackSize(trackWidthPx: Float, minimumSizeBetweenThumbsPx: Float) {
        // Stored width excludes the minimum gap; the end thumb is drawn shifted right by that gap
        // in updatePositions. Drag offsets are rescaled so the thumbs keep their values.
        val newWidthPx = trackWidthPx - minimumSizeBetweenThumbsPx
        if (this.trackWidthPx > 0f) {
            startThumbOffsetPx = startThumbOffsetPx * newWidthPx / this.trackWidthPx
            endThumbOffsetPx = endThumbOffsetPx * newWidthPx / this.trackWidthPx
        }
        this.trackWidthPx = newWidthPx
        minimumThumbGapPx = minimumSizeBetweenThumbsPx

        updatePositions()
    }

    private fun updatePositions() {
        startPositionState.floatValue = startThumbPosition()
        endPositionState.floatValue = endThumbPosition() + minimumThumbGapPx

        // startValueState is written first, so endValue() below clamps against the new start
        // value.
        startValueState.intValue = startValue()
        endValueState.intValue = endValue()
    }
}
