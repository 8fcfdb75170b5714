/*
 * Draws a horizontal single-thumb slider whose position and value live in a SliderState.
 * Horizontal drag deltas go to SliderState.onDrag, and the end of a drag goes to onDragStopped.
 * Each size change hands the state its usable track width. The composable reads offsetState during
 * composition, so each state update recomposes it and redraws the track and thumb at the new pixel
 * offset. rememberSliderState builds the state once and attaches the selection listener.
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
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import kotlin.ranges.IntRange

@Composable
fun Slider(
    modifier: Modifier = Modifier,
    sliderState: SliderState
) {
    val trackHeight = 2.dp
    val thumbSize = 12.dp

    val density = LocalDensity.current
    val trackHeightPx = with(density) { trackHeight.toPx() }
    val thumbSizePx = with(density) { thumbSize.toPx() }
    // Half the thumb size. updateBounds both subtracts it from the track width and uses it as the
    // start offset added to each thumb position. Example with a 300 px width and a 24 px thumb:
    // updateBounds(252, 12) gives a 240 px track and a 12 px start offset, so offsetState moves
    // between 12 and 252.
    val thumbWidth = thumbSizePx / 2

    // The height is twice thumbSize, so the vertical center used by both drawing modifiers lies at
    // thumbSizePx, the same value used as the thumb radius.
    val sliderModifier =
        modifier
            .fillMaxWidth()
            .height(thumbSize * 2)
            .draggable(
                state = rememberDraggableState(sliderState::onDrag),
                orientation = Orientation.Horizontal,
                onDragStarted = {},
                onDragStopped = { sliderState.onDragStopped() }
            ).onSizeChanged {
                // The track excludes a thumb-sized margin on each side
                sliderState.updateBounds(it.width - thumbSizePx.toInt() * 2, thumbWidth)
            }

    val activeColor = MambaTheme.colors.accentPrimary.default
    val disabledColor = MambaTheme.colors.foreground.disabled

    // The active segment runs from the left padding to offsetState. The thumb center sits one
    // thumbSizePx further right, matching the padding the track is drawn with, so the tip meets
    // the end of the active segment.
    Box(
        modifier = sliderModifier.drawSliderTrack(
            colorActive = activeColor,
            colorPassive = disabledColor,
            strokeWidth = trackHeightPx,
            activeStartPx = 0f,
            activeEndPx = sliderState.offsetState.floatValue,
            sidePadding = thumbSizePx
        ).drawSliderThumb(
            color = activeColor,
            centerOffsetX = sliderState.offsetState.floatValue + thumbSizePx,
            radiusPx = thumbSizePx,
            trackHeightPx = trackHeightPx,
            thumbId = ThumbId.END
        )
    )
}

/**
 * Builds the thumb as a filled path: a circle of radius radiusPx around x = 0, with a tip reaching
 * along the track. The path is then moved to centerOffsetX.
 */
fun Modifier.drawSliderThumb(
    color: Color,
    centerOffsetX: Float,
    radiusPx: Float,
    trackHeightPx: Float,
    thumbId: ThumbId
) = drawWithCache {

    val centerY = size.height / 2f

    val path = Path().apply {
        // Upper half: starts at the leftmost point of the circle and runs 150 degrees clockwise
        // over the top, leaving a gap on the right where the tip joins.
        arcTo(
            rect = Rect(Offset(0f, centerY), radiusPx),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 150f,
            forceMoveTo = true
        )

        val triangleHeight = radiusPx / 6f
        // Curves from the arc end out to 1.5 times the radius, where it meets the upper edge of
        // the track. The control point sits a sixth of the radius above that edge and bends the
        // curve.
        quadraticTo(
            x1 = radiusPx,
            y1 = centerY - triangleHeight - (trackHeightPx / 2),
            x2 = radiusPx + (radiusPx / 2),
            y2 = centerY - (trackHeightPx / 2)
        )
        lineTo(radiusPx + (radiusPx / 2), radiusPx)

        // forceMoveTo starts a separate subpath for the lower half, which mirrors the upper one
        // below the center line.
        arcTo(
            rect = Rect(Offset(0f, centerY), radiusPx),
            startAngleDegrees = 180f,
            sweepAngleDegrees = -150f,
            forceMoveTo = true
        )
        quadraticTo(
            x1 = radiusPx,
            y1 = centerY + triangleHeight + (trackHeightPx / 2),
            x2 = radiusPx + (radiusPx / 2),
            y2 = centerY + (trackHeightPx / 2)
        )
        lineTo(radiusPx + (radiusPx / 2), centerY)
        close()
    }

    // The path is built around x = 0, so translating by centerOffsetX places the thumb. For
    // ThumbId.END the -1 x scale mirrors the shape, so the tip points the opposite way.
    val flipMatrix = Matrix().apply {
        translate(centerOffsetX)
        if (thumbId == ThumbId.END) {
            scale(x = -1f)
        }
    }
    path.transform(flipMatrix)

    onDrawBehind {
        drawPath(
            path = path,
            color = color,
            style = Fill
        )
    }
}

/**
 * Draws the full passive track between the two side paddings, then the active part over it.
 * activeStartPx and activeEndPx are measured from the left padding, not from the view edge.
 */
fun Modifier.drawSliderTrack(
    colorActive: Color,
    colorPassive: Color,
    strokeWidth: Float,
    activeStartPx: Float,
    activeEndPx: Float,
    sidePadding: Float
) = drawWithCache {

    val centerY = size.height / 2
    val endX = size.width - sidePadding

    onDrawBehind {

        drawLine(
            color = colorPassive,
            start = Offset(sidePadding, centerY),
            end = Offset(endX, centerY),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round
        )

        // Drawn second, so it covers the passive line. Round caps extend each end by half the
        // stroke width.
        drawLine(
            color = colorActive,
            start = Offset(sidePadding + activeStartPx, centerY),
            end = Offset(sidePadding + activeEndPx, centerY),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round
        )
    }
}

/**
 * remember has no keys, so the SliderState and its listener are created at first composition.
 * Later values of range, selectedValue or onValueSelected are not applied.
 */
@Composable
fun rememberSliderState(
    range: IntRange,
    selectedValue: Int,
    onValueSelected: (Int) -> Unit
) = remember {
    SliderState(
        range = range,
        selectedValue = selectedValue
    ).apply {
        setOnValueSelected(onValueSelected)
    }
}
