/*
 * Shows a tooltip in a Popup next to an anchor rectangle given in window pixels, and slides and
 * fades it in and out. TooltipV2 turns the anchor and TipPosition into two size caps and a
 * position provider. The caps are the free room on the relevant side, converted to dp.
 * PopupContent draws the bubble within those caps, and the provider places it once it is measured.
 * The Popup stays composed while visible toggles, so AnimatedVisibility can play the exit
 * transition.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

/**
 * Builds a provider that places the popup from the anchorRect captured here. It never reads the
 * anchorBounds the Popup passes in, so anchorRect must use the same coordinates as windowSize.
 */
private fun getPositionProvider(
    anchorRect: Rect,
    position: TipPosition,
): PopupPositionProvider {
    return object : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
        ): IntOffset {

            // toInt truncates fractional pixels toward zero, so a left edge of 10.7 becomes 10.
            val rect = IntRect(left = anchorRect.left.toInt(), top = anchorRect.top.toInt(), right = anchorRect.right.toInt(), bottom = anchorRect.bottom.toInt())

            val x = when (position) {
                // RIGHT: попап слева от anchor, LEFT: справа
                TipPosition.RIGHT -> rect.left - popupContentSize.width
                TipPosition.LEFT -> rect.right
                // TOP / BOTTOM: горизонталь по anchorRect.left
                TipPosition.TOP_LEFT, TipPosition.BOTTOM_LEFT -> rect.left
                // Centered example: an anchor with left 100 and width 40 and a popup 200 wide
                // gives 100 + (40 - 200) / 2 = 20. Integer division truncates, so an odd
                // difference loses half a pixel.
                TipPosition.TOP_RIGHT, TipPosition.BOTTOM_RIGHT -> rect.right - popupContentSize.width
                // Центр: по центру anchor, не по всему экрану
                TipPosition.TOP_CENTER, TipPosition.BOTTOM_CENTER -> rect.left + (rect.width - popupContentSize.width) / 2
            }

            val y = when (position) {
                // Left / Right: по центру anchor
                TipPosition.LEFT, TipPosition.RIGHT -> rect.top + (rect.height - popupContentSize.height) / 2
                // TOP / BOTTOM: вертикально от anchorRect
                TipPosition.TOP_LEFT, TipPosition.TOP_RIGHT, TipPosition.TOP_CENTER -> rect.bottom
                // TOP_* starts at the anchor's bottom and BOTTOM_* ends at its top, so the TOP_*
                // bubble sits below the anchor and the BOTTOM_* bubble above it.
                TipPosition.BOTTOM_LEFT, TipPosition.BOTTOM_RIGHT, TipPosition.BOTTOM_CENTER -> rect.top - popupContentSize.height
            }

            // ограничение по экрану
            val maxX = (windowSize.width - popupContentSize.width).coerceAtLeast(0)
            val maxY = (windowSize.height - popupContentSize.height).coerceAtLeast(0)

            // coerceIn throws when its minimum exceeds its maximum, which is why maxX and maxY are
            // floored at 0. A popup wider than the window gets maxX 0 and is pinned to x 0. A
            // negative x such as -40 is moved to 0.
            return IntOffset(
                x = x.coerceIn(0, maxX),
                y = y.coerceIn(0, maxY)
            )
        }
    }
}


// ────────────────── Анимации ──────────────────

private fun getEnterTransition(position: TipPosition): EnterTransition = when (position) {
    // Every vertical position enters from above, offset by its own full height. LEFT and RIGHT
    // both enter from the left by their full width. TooltipV2 adds fadeIn to whichever is chosen.
    TipPosition.TOP_CENTER -> slideInVertically(initialOffsetY = { -it })
    TipPosition.TOP_LEFT -> slideInVertically(initialOffsetY = { -it })
    TipPosition.TOP_RIGHT -> slideInVertically(initialOffsetY = { -it })
    TipPosition.BOTTOM_LEFT -> slideInVertically(initialOffsetY = { -it })
    TipPosition.BOTTOM_CENTER -> slideInVertically(initialOffsetY = { -it })
    TipPosition.BOTTOM_RIGHT -> slideInVertically(initialOffsetY = { -it })
    TipPosition.LEFT -> slideInHorizontally(initialOffsetX = { -it })
    TipPosition.RIGHT -> slideInHorizontally(initialOffsetX = { -it })
}

/**
 * Mirrors getEnterTransition, so each case leaves toward the side it entered from. TooltipV2
 * combines it with fadeOut.
 */
private fun getExitTransition(position: TipPosition): ExitTransition = when (position) {
    TipPosition.TOP_CENTER -> slideOutVertically(targetOffsetY = { -it })
    TipPosition.TOP_LEFT -> slideOutVertically(targetOffsetY = { -it })
    TipPosition.TOP_RIGHT -> slideOutVertically(targetOffsetY = { -it })
    TipPosition.BOTTOM_LEFT -> slideOutVertically(targetOffsetY = { -it })
    TipPosition.BOTTOM_CENTER -> slideOutVertically(targetOffsetY = { -it })
    TipPosition.BOTTOM_RIGHT -> slideOutVertically(targetOffsetY = { -it })
    TipPosition.LEFT -> slideOutHorizontally(targetOffsetX = { -it })
    TipPosition.RIGHT -> slideOutHorizontally(targetOffsetX = { -it })

}

// ────────────────── Offset расчеты ──────────────────

private fun computeVerticalOffset(anchorBounds: Rect, position: TipPosition, screenHeightPx: Int): Float {
    // The result is in pixels and floored at zero, so an anchor past the window edge yields a cap
    // of 0 rather than a negative size. LEFT and RIGHT are centered vertically, so they get the
    // whole window height.
    return when {
        // For TOP_* this is the room below the anchor and for BOTTOM_* the room above it, matching
        // where the position provider places them; the value is only used as the popup's max height.
        position.isTop -> (screenHeightPx - anchorBounds.bottom).coerceAtLeast(0f)
        position.isBottom -> anchorBounds.top.coerceAtLeast(0f)
        else -> screenHeightPx.toFloat().coerceAtLeast(0f)
    }
}

/**
 * Horizontal counterpart of computeVerticalOffset, used only as the popup's max width. Positions
 * other than LEFT and RIGHT get the whole window width.
 */
private fun computeHorizontalOffset(anchorBounds: Rect, position: TipPosition, screenWidthPx: Int): Float = when (position) {
    // LEFT is placed at the anchor's right edge, so its room is what lies to the right: a 1080 px
    // window and an anchor right edge of 900 give 180 px.
    TipPosition.LEFT -> (screenWidthPx - anchorBounds.right).coerceAtLeast(0f)
    TipPosition.RIGHT -> anchorBounds.left.coerceAtLeast(0f)
    else -> screenWidthPx.toFloat().coerceAtLeast(0f)
}

/**
 * Draws an optional one-line title above the body text, inside a shadowed background shaped by
 * position.shape. The dp caps from TooltipV2 limit the whole box, paddings included, because
 * sizeIn is applied before any padding.
 */
@Composable
internal fun PopupContent(
    text: String,
    position: TipPosition,
    horizontalOffset: Dp,
    verticalOffset: Dp,
    modifier: Modifier = Modifier,
    title: String? = null,
) {
    val tooltipBackground = MambaTheme.colors.accentPrimary.default
    val tooltipText = MambaTheme.colors.accentPrimary.onAccentPrimary

    // Order matters here. The outer spacing4 padding comes before shadow and leaves room around
    // the shape for it. The spacing20 padding after background sits inside the colored area.
    Box(
        modifier = modifier
            .sizeIn(
                // max dimes of Tooltip. Text adjusts
                maxWidth = horizontalOffset,
                maxHeight = verticalOffset
            )
            .wrapContentSize() // content adjusts
            .padding(Spacing.spacing4Compact)
            .shadow(
                elevation = Spacing.spacing8Compact,
                shape = position.shape
            )
            .background(
                color = tooltipBackground,
                shape = position.shape
            )
            .padding(Spacing.spacing20Compact),
        contentAlignment = Alignment.Center
    ) {

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // isLeft puts a spacer before the text column and isRight puts one after it. isBottom
            // and isTop put one above and below the text. A position with none of these flags set
            // gets no spacer.
            if (position.isLeft ) {
                TooltipSizeSpacer()
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                if (position.isBottom) {
                    TooltipSizeSpacer()
                }

                // The title is cut to one line with an ellipsis. The 6 dp gap after it appears
                // only when a title is given.
                if (title != null) {
                    Text(
                        text = title,
                        color = tooltipText,
                        style = Typography.titleMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(Modifier.height(Spacing.spacing6Compact))

                }

                Text(
                    text = text, color = tooltipText, style = Typography.textSmall
                )

                if (position.isTop) {
                    TooltipSizeSpacer()
                }
            }

            if (position.isRight) {
                TooltipSizeSpacer()
            }
        }
    }
}

/**
 * A fixed 9 dp square, so it adds width inside a Row and height inside a Column.
 */
@Composable
private fun TooltipSizeSpacer() {
    Spacer(
        modifier = Modifier.size(9.dp)
    )
}

// ────────────────── Тултип ──────────────────

@Composable
fun TooltipV2(
    text: String,
    visible: Boolean,
    anchorBounds: Rect,
    tipPosition: TipPosition,
    modifier: Modifier = Modifier,
    title: String? = null,
    onDismissRequest: (() -> Unit)? = null,
) {
    val density = LocalDensity.current
    // containerSize is in pixels, the same unit the anchor rectangle and the offset helpers use.
    val screenWidthPx = LocalWindowInfo.current.containerSize.width
    val screenHeightPx = LocalWindowInfo.current.containerSize.height

    // The caps are recomputed on every recomposition. They are converted from px to dp with the
    // current density because sizeIn takes dp.
    val horizontalOffset = with(density) { computeHorizontalOffset(anchorBounds, tipPosition, screenWidthPx).toDp() }
    val verticalOffset = with(density) { computeVerticalOffset(anchorBounds, tipPosition, screenHeightPx).toDp() }
    // Keyed on anchorBounds and tipPosition, so a new provider, and with it a new placement, is
    // made only when one of them changes.
    val positionProvider = remember(anchorBounds, tipPosition) { getPositionProvider(anchorBounds, tipPosition) }


    // The Popup is composed even when visible is false; only its content is animated in and out.
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismissRequest
    ) {
        AnimatedVisibility(
            visible = visible,
            enter = getEnterTransition(tipPosition) + fadeIn(),
            exit = getExitTransition(tipPosition) + fadeOut()
        ) {
            // modifier reaches the bubble's Box rather than the Popup, so it applies to the
            // tooltip itself.
            PopupContent(
                text,
                tipPosition,
                horizontalOffset,
                verticalOffset,
                modifier,
                title
            )
        }
    }
}
