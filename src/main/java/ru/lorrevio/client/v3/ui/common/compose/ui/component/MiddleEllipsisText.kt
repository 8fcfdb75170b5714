/*
 * Shows two strings joined by ", " within the available width; when the pair is too wide, it keeps
 * secondPart whole and cuts firstPart instead. MiddleEllipsisText only supplies the text measurer,
 * the density and the width constraints. fitMiddleEllipsis picks the final string from real text
 * measurements, and binarySearchLongestPrefix finds how much of firstPart still fits.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density

@Composable
fun MiddleEllipsisText(
    firstPart: String,
    secondPart: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    maxLines: Int = 1,
) {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current

    // With propagateMinConstraints false, the box's minimum size is not passed on, so the Text can
    // stay narrower than the box.
    BoxWithConstraints(
        modifier = modifier,
        propagateMinConstraints = false
    ) {
        fitMiddleEllipsis(
            density = density,
            style = style,
            firstPart = firstPart,
            secondPart = secondPart,
            maxLines = maxLines,
            measurer = textMeasurer,
            color = color
        )
    }
}

@Composable
private fun BoxWithConstraintsScope.fitMiddleEllipsis(
    density: Density,
    style: TextStyle,
    firstPart: String,
    secondPart: String,
    maxLines: Int,
    measurer: TextMeasurer,
    color: Color,
) {
    fun useBinarySearch(): String {
        fun calculateWidth(text: String) = measurer.measure(
            text = text,
            style = style,
            maxLines = maxLines
        ).size.width

        // If the parent allows unbounded width, maxWidth is Dp.Infinity, so the full string always
        // fits.
        val maxWidth = with(density) { maxWidth.toPx() }
        val full = "$firstPart, $secondPart"

        if (calculateWidth(full) <= maxWidth) return full

        val prefix = "..., "
        // The width left for firstPart is the box width minus the "..., " plus secondPart suffix.
        // For example, 200 px of width with a 150 px suffix leaves 50 px for the head.
        val availableForFirst = maxWidth - calculateWidth(prefix + secondPart)
        // When the suffix alone is too wide, firstPart is dropped entirely, and the Text's end
        // ellipsis trims whatever still overflows.
        if (availableForFirst <= 0) return "$prefix$secondPart"

        val head = binarySearchLongestPrefix(
            full = firstPart,
            isFit = { text ->
                calculateWidth(text) <= availableForFirst
            }
        )

        return "$head$prefix$secondPart"
    }

    val text = useBinarySearch()
    Text(
        text = text,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style
    )
}

/**
 * Finds the longest prefix of full for which isFit holds, assuming that once a prefix fails, every
 * longer one fails too. Candidate lengths run from 0 to full.length, and "" is returned if none
 * fits. For example, with "abcd" fitting up to two characters: middle 2 fits (low becomes 3),
 * middle 3 fails (high becomes 2), and the loop ends with "ab".
 */
private fun binarySearchLongestPrefix(
    full: String,
    isFit: (String) -> Boolean,
): String {
    var low = 0
    var high = full.length
    var best = ""
    while (low <= high) {
        val middle = (low + high) / 2
        val candidate = full.substring(0, middle)
        if (isFit(candidate)) {
            best = candidate
            low = middle + 1
        } else {
            high = middle - 1
        }
    }
    return best
}
