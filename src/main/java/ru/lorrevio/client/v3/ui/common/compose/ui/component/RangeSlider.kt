/*
 * Draws a two-thumb horizontal slider and routes its gestures to a RangeSliderState: drag start,
 * each drag delta and drag stop go to onDragStart, onDrag and onDragStop, and layout size changes
 * go to updateTrackSize. The composable keeps no state of its own; it reads the state's position
 * and value holders during composition, so each updatePositions call there causes a redraw.
 * Positions from the state are measured from the left edge of the usable track, which begins one
 * thumb radius inside the box, so they are shifted by thumbRadiusPx for drawing and the touch
 * point is shifted back before hit-testing.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

@Composable
fun RangeSlider(
    modifier: Modifier = Modifier,
    rangeSliderState: RangeSliderState
) {
    val density = LocalDensity.current

    val trackHeightPx = with(density) { 2.dp.toPx() }

    val thumbRadius = 12.dp
    val thumbRadiusPx = with(density) { thumbRadius.toPx() }
    val thumbSize = thumbRadius * 2
    // Minimum distance between the drawn thumbs: the 24dp diameter plus 15dp, i.e. 39dp, which
    // updateTrackSize removes from the track and adds to the end thumb's drawn position.
    val thumbGap = thumbSize + 15.dp
    val startValue = rangeSliderState.startValueState.value.toString()
    val endValue = rangeSliderState.endValueState.value.toString()
    val thumbGapPx = with(density) { thumbGap.toPx() }

    val graphicsColors = MambaTheme.colors.accentPrimary
    val activeTrackColor = graphicsColors.default
    val inactiveTrackColor = MambaTheme.colors.background.surface2

    val draggableState = rememberDraggableState(
        onDelta = { delta -> rangeSliderState.onDrag(delta) }
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .withSemanticsTag("range_slider_${startValue}_to_$endValue")
            .height(thumbSize)
            .draggable(
                orientation = Orientation.Horizontal,
                state = draggableState,
                onDragStarted = { startingPosition: Offset ->
                    rangeSliderState.onDragStart(startingPosition.copy(x = startingPosition.x - thumbRadiusPx))
                },
                onDragStopped = { rangeSliderState.onDragStop() }
            )
            .onSizeChanged { sliderSize: IntSize ->
                val usableWidth = sliderSize.width - thumbRadiusPx.toInt() * 2

                // Example: a 360px-wide box with a 30px thumb radius leaves 300px over which the
                // thumb centres can move, so neither thumb is drawn past the box edges.
                rangeSliderState.updateTrackSize(usableWidth.toFloat(), thumbGapPx)
            }
            .drawSliderTrack(
                activeTrackColor,
                inactiveTrackColor,
                trackHeightPx,
                rangeSliderState.startPositionState.floatValue,
                rangeSliderState.endPositionState.floatValue,
                thumbRadiusPx
            )
            .drawSliderThumb(
                activeTrackColor,
                rangeSliderState.startPositionState.floatValue + thumbRadiusPx,
                thumbRadiusPx,
                trackHeightPx,
                ThumbId.START
            )
            .drawSliderThumb(
                activeTrackColor,
                rangeSliderState.endPositionState.floatValue + thumbRadiusPx,
                thumbRadiusPx,
                trackHeightPx,
                ThumbId.END
            )
    )
}

/**
 * remember has no keys, so later changes to range, selectedRange, maxRange or the callback are
 * ignored and the first onRangeSelected stays installed.
 */
@Composable
fun rememberRangeSliderState(
    range: IntRange,
    selectedRange: IntRange,
    maxRange: Int = Int.MAX_VALUE,
    onRangeSelected: (IntRange) -> Unit
): RangeSliderState = remember { RangeSliderState(range, selectedRange, maxRange).also { it.onRangeSelected = onRangeSelected } }
