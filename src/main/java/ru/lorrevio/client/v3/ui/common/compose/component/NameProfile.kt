/*
 * Renders a profile name with an optional ", count" suffix and a verified/VIP status badge, on one
 * line or across two. NameProfile derives the text style and badge size from NameProfileStyle and
 * passes them to a single-line or two-line composable. The two-line variant measures the name
 * twice: once in the width left beside the count and badge, and once at full width. When both
 * measurements wrap, the full-width first line goes on top and the remainder shares a row with the
 * count and badge.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.component.badges.StatusIndicator
import ru.lorrevio.client.v3.ui.common.compose.component.badges.StatusStyle
import ru.lorrevio.client.v3.ui.common.compose.component.badges.measureStatusWidth
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
fun NameProfile(
    modifier: Modifier = Modifier,
    name: String,
    count: Int?,
    isVerified: Boolean,
    isVip: Boolean,
    color: Color,
    nameProfileStyle: NameProfileStyle
) {
    // NORMAL1 and MINI use the one-row layout, and any other style goes to the two-line layout.
    val isSingleline = nameProfileStyle == NameProfileStyle.NORMAL1 || nameProfileStyle == NameProfileStyle.MINI
    // Keyed on style and color, so the copied TextStyle is rebuilt only when one of them changes.
    // MINI uses bodyLarge and all other styles use heading.
    val textStyle = remember(nameProfileStyle, color) {
        (if (nameProfileStyle == NameProfileStyle.MINI) Typography.bodyLarge else Typography.heading)
            .copy(color = color)
    }

    // A MINI profile gets the smaller MICRO badge, and every other style gets the StatusStyle.MINI
    // badge.
    val statusStyle = if (nameProfileStyle == NameProfileStyle.MINI) StatusStyle.MICRO else StatusStyle.MINI

    if (isSingleline) {
        ProfileNameSingleline(
            modifier = modifier,
            name = name,
            count = count,
            isVerified = isVerified,
            isVip = isVip,
            style = textStyle,
            statusStyle = statusStyle
        )
    } else {
        ProfileNameTwoline(
            modifier = modifier,
            name = name,
            count = count,
            isVerified = isVerified,
            isVip = isVip,
            style = textStyle,
            statusStyle = statusStyle
        )
    }
}

@Composable
internal fun ProfileNameSingleline(
    modifier: Modifier = Modifier,
    name: String,
    count: Int?,
    isVerified: Boolean,
    isVip: Boolean,
    style: TextStyle,
    statusStyle: StatusStyle,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // weight(1f, fill = false) makes the name the only child that shrinks and ellipsizes, so
        // the count and badge keep their natural width. A short name still takes only its own
        // width.
        BasicText(
            text = name,
            modifier = Modifier.weight(1f, fill = false),
            style = style,
            softWrap = false,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // A zero or negative count is hidden in the same way as null.
        if (count != null && count > 0) {
            BasicText(
                text = ", ${count}",
                style = style,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        if (isVerified || isVip) {
            // The gap is 5.dp next to a MICRO badge and 8.dp otherwise. It is emitted only when a
            // badge follows.
            Spacer(
                modifier = Modifier.width(
                    if (statusStyle == StatusStyle.MICRO) 5.dp else 8.dp
                )
            )
            // Centers the badge vertically, overriding the row's Top alignment for this child
            // only.
            StatusIndicator(
                modifier = Modifier.align(Alignment.CenterVertically),
                style = statusStyle,
                isVip = isVip,
                isVerified = isVerified
            )
        }
    }
}

@Composable
internal fun ProfileNameTwoline(
    modifier: Modifier = Modifier,
    name: String,
    count: Int?,
    isVerified: Boolean,
    isVip: Boolean,
    style: TextStyle,
    statusStyle: StatusStyle
) {
    // The incoming constraints exposed here are the width budget for both text measurements below.
    BoxWithConstraints {
        val textMeasurer = rememberTextMeasurer()

        // Applies the same visibility rule as the single-line variant. A null or non-positive
        // count gives an empty string, which skips the count text in the row below.
        val countString = remember(count) {
            if (count != null && count >= 1) ", ${count}" else ""
        }

        // Pixel width of the count suffix, which is subtracted from the available width when
        // measuring the name.
        val countTextWidth = remember(countString) {
            val textLayoutResult = textMeasurer.measure(
                text = countString,
                style = style,
                maxLines = 1
            )
            textLayoutResult.size.width
        }

        // The badge width is converted to whole pixels with the current density, so it can be
        // combined with pixel constraints.
        val statusWidthPx = with(LocalDensity.current) {
            remember(statusStyle, isVip, isVerified) {
                measureStatusWidth(statusStyle, isVip, isVerified).roundToPx()
            }
        }

        // Width left for the name on the last line, after the count and the status badge
        val textLayoutResultMeasureFirstLine = remember(constraints, name, style, countTextWidth, statusWidthPx) {
            // Worked example: with maxWidth 300px, count 40px and badge 30px, the name is laid out
            // in 230px. A name that needs more than 230px reports lineCount 2.
            textMeasurer.measure(
                text = name,
                style = style,
                maxLines = 2,
                constraints = constraints.copy(maxWidth = constraints.maxWidth - countTextWidth - statusWidthPx)
            )
        }

        // This full-width layout supplies the line-break offsets that are used when the name is
        // split.
        val textLayoutResultMeasureSecondLine = remember(constraints, name, style) {
            textMeasurer.measure(
                text = name,
                style = style,
                maxLines = 2,
                constraints = constraints
            )
        }

        // If the name doesn't fit next to the count and badge, split it at the full-width first line break
        val (firstLine, secondLine) = if (textLayoutResultMeasureFirstLine.lineCount > 1 &&
            textLayoutResultMeasureSecondLine.lineCount > 1
        ) {
            val startIndexOfFirstLine = textLayoutResultMeasureSecondLine.getLineStart(0)
            val endIndexOfFirstLine = textLayoutResultMeasureSecondLine.getLineEnd(0)
            val startIndexOfSecondLine = textLayoutResultMeasureSecondLine.getLineStart(1)

            // When the name wraps beside the count and badge but fits at full width, this branch
            // is not taken. The whole name then stays on the row and ellipsizes next to the count.
            name.substring(startIndexOfFirstLine, endIndexOfFirstLine) to
                    name.substring(startIndexOfSecondLine, name.length)
        } else {
            "" to name
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            // The top line is emitted only when the name was split.
            if (firstLine.isNotEmpty()) {
                BasicText(
                    text = firstLine,
                    style = style,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // The caller's modifier is applied to this row, not to the outer box or column.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = modifier
            ) {
                // The remainder may still be too long, so it shrinks and ellipsizes before the
                // count and badge do.
                BasicText(
                    text = secondLine,
                    modifier = Modifier.weight(1f, fill = false),
                    style = style,
                    softWrap = false,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                if (countString.isNotEmpty()) {
                    BasicText(
                        text = countString,
                        style = style,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // The spacing and badge follow the same rules as in the single-line row.
                if (isVip || isVerified) {
                    Spacer(
                        modifier = Modifier.width(
                            if (statusStyle == StatusStyle.MICRO) 5.dp else 8.dp
                        )
                    )
                    StatusIndicator(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = statusStyle,
                        isVerified = isVerified,
                        isVip = isVip
                    )
                }
            }
        }
    }
}
