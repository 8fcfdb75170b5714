/*
 * Holds the pixel geometry and selected value of a stepped slider, and maps between values and
 * track positions. Drag deltas accumulate in dragOffsetPx, relative to the position of the initial
 * selectedValue. syncState snaps that offset to the nearest step and publishes the pixel offset
 * and value through two Compose states. Positions only mean something after updateBounds, since
 * the track width starts at zero.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import kotlin.ranges.IntRange

@Stable
class SliderState(
    val range: IntRange,
    val selectedValue: Int
) {

    var trackWidthPx: Float = 0f

    private var startOffsetPx: Float = 0f
    private var dragOffsetPx: Float = 0f

    private var onValueSelected: ((Int) -> Unit)? = null

    private val valueCount = range.count()

    val offsetState = mutableFloatStateOf(0f)

    val selectedValueState = mutableIntStateOf(selectedValue)

    /**
     * The distance between neighbouring values: for 0..10 on a 200 px track it is 20 px. maxOf
     * keeps a single-value range from dividing by zero.
     */
    val stepWidth get() = trackWidthPx / maxOf(1, valueCount - 1)

    val currentPositionPx
        get() = positionForValue(
            value = currentValue
        )

    val currentValue
        get() = valueAtPosition(
            positionPx = positionForValue(selectedValue) + dragOffsetPx
        )

    /**
     * Example with 20 px steps: 55 px gives a factor of 2.75, rounded up to index 3. Exactly 50 px
     * gives 2.5, which stays at index 2. Indices past either end clamp to the range bounds.
     */
    fun valueAtPosition(positionPx: Float): Int {

        val positionFactor = positionPx / stepWidth

        // Округление
        val roundedFactor =
            if (positionFactor % 1 > 0.5f) {
                positionFactor + 1
            } else {
                positionFactor
            }

        val index = roundedFactor.toInt()

        return when {
            index < 0 -> range.first
            index >= valueCount -> range.last
            else -> range.elementAt(index)
        }
    }

    /**
     * Clamps out-of-range values to the ends. Otherwise the value's step index is rounded to a
     * whole step and multiplied by stepWidth.
     */
    fun positionForValue(value: Int): Float {

        if (value < range.first) return 0f
        if (value >= range.last) return trackWidthPx

        val positionFactor = (value.toFloat() - range.first) / range.step

        val fractional = positionFactor % 1

        return if (fractional > 0.5f) {
            stepWidth * (positionFactor - fractional + 1)
        } else {
            stepWidth * (positionFactor - fractional)
        }
    }

    fun onDrag(delta: Float) {
        dragOffsetPx = dragOffsetPx + delta
        syncState()
    }

    fun onDragStopped() {
        // Snaps the drag offset so the thumb rests exactly on the nearest value before the
        // listener gets the final value.
        dragOffsetPx = currentPositionPx - positionForValue(selectedValue)
        syncState()
        onValueSelected?.invoke(selectedValueState.intValue)
    }

    fun setOnValueSelected(listener: ((Int) -> Unit)?) {
        onValueSelected = listener
    }

    fun updateBounds(trackWidthPx: Int, startOffsetWidthPx: Float) {
        val newWidthPx = trackWidthPx - startOffsetWidthPx
        // Scales the accumulated drag to the new width so the thumb keeps its relative place. This
        // is skipped on first layout, when the old width is zero.
        if (this.trackWidthPx > 0f) dragOffsetPx = dragOffsetPx * newWidthPx / this.trackWidthPx
        this.trackWidthPx = newWidthPx
        startOffsetPx = startOffsetWidthPx
        syncState()
    }

    private fun syncState() {
        val itemOffsetPx = currentPositionPx
        val value = currentValue
        // Uses the snapped position, so the thumb jumps between steps during a drag rather than
        // following the finger.
        offsetState.floatValue = startOffsetPx + itemOffsetPx
        selectedValueState.intValue = value
    }

}
