/*
 * Lays out a row of tab pills whose widths together fill the row, and draws each pill. FairTabRow
 * measures each child's natural width, then either spreads spare space evenly or shrinks only the
 * wider tabs, and places the children left to right. Tab is one such child: a single-line text
 * pill whose colours and border depend on whether it is selected.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
fun FairTabRow(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
                // A tab's natural width is its max intrinsic width at the row's maximum height,
                // and both branches below start from it.
                val originalSizes = measurables.map { measurable ->
                    measurable.maxIntrinsicWidth(constraints.maxHeight)
                }

                // This is the integer share of the row per tab, and only tabs wider than it are
                // resized when shrinking.
                val equalWidth = constraints.maxWidth / measurables.size
                val totalOriginalWidth = originalSizes.sum()
                val shortage = constraints.maxWidth - totalOriginalWidth

                // Example: a row of 300 with tabs 60, 80 and 100 leaves 60 spare, so each tab
                // gains 20 and becomes 80, 100 and 120. Integer division can leave up to count-1
                // pixels unused at the right.
                val placeables = if (shortage > 0) {
                    // Spare space is shared evenly between all tabs
                    val addition = shortage / measurables.size
                    measurables.mapIndexed { i, measurable ->
                        val width = originalSizes[i] + addition
                        measurable.measure(constraints.copy(minWidth = width, maxWidth = width))
                    }
                } else {
                    // Tabs wider than an equal share shrink in proportion to their width
                    val resizableTabsWidth = originalSizes.filter { it > equalWidth }.sum()
                    // Narrow tabs keep their width, and the wide tabs share what remains of the
                    // row.
                    val nonResizableWidth = totalOriginalWidth - resizableTabsWidth
                    val resizableRemainingWidth = constraints.maxWidth - nonResizableWidth
                    measurables.mapIndexed { i, measurable ->
                        var newWidth = originalSizes[i]
                        if (newWidth > equalWidth) {
                            // Example: a row of 300 with tabs 50, 200 and 150 gives an equal share
                            // of 100, a wide total of 350 and 250 remaining, so 200 becomes 142
                            // and 150 becomes 107. Truncating to Int can leave the row a pixel
                            // short.
                            val resizeFactor = (originalSizes[i] / resizableTabsWidth.toFloat())
                            newWidth = (resizableRemainingWidth * resizeFactor).toInt()
                        }
                        measurable.measure(constraints.copy(minWidth = newWidth, maxWidth = newWidth))
                    }
                }

                // Row height comes from the first tab only, and tabs sit edge to edge from x = 0.
                return layout(constraints.maxWidth, placeables[0].height) {
                    var x = 0
                    placeables.forEach {
                        it.place(x, 0)
                        x += it.width
                    }
                }
            }
        }
    )
}

@Composable
fun Tab(
    modifier: Modifier = Modifier,
    text: String, selected: Boolean,
    horizontalPadding: Dp = 12.dp,
    onClick: () -> Unit
) {
    // Color.Unspecified marks the selected tab as borderless, while unselected tabs get a 2dp
    // border.
    val foregroundColor = if (selected) Color.Unspecified else MambaTheme.colors.border.default
    val backgroundColor = if (selected) MambaTheme.colors.accentPrimary.default else MambaTheme.colors.background.surface2
    val textColor = if (selected) MambaTheme.colors.accentPrimary.onAccentPrimary else MambaTheme.colors.foreground.soft
    BasicText(
        text = text,
        modifier = modifier
            .clip(Shapes.shape16)
            .background(backgroundColor, Shapes.shape16)
            .let {
                if (foregroundColor != Color.Unspecified) it.border(
                    2.dp,
                    foregroundColor,
                    Shapes.shape16
                )
                else it
            }
            .clickable { onClick() }
            .padding(horizontal = horizontalPadding, vertical = 8.dp),
        style = Typography.textSmall.copy(color = textColor, textAlign = TextAlign.Center),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
