/*
 * Places a measured card in the stack: the top card follows the horizontal drag and rotates, and
 * the cards behind it sit unmoved in depth order. Each extra placeable slides sideways by a gap
 * that grows with the drag distance. The top card's own parent data can switch off its drag offset
 * and rotation.
 */
package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import kotlin.math.abs

class LazyCardMeasuredItem(
    val key: Any,
    val topOffset: Int?,
    val relativeIndex: Int,
    val dragOffset: IntOffset,
    val rotation: Float,
    val width: Int,
    val isRtl: Boolean,
    val placeables: List<Placeable>
) {
    fun place(scope: Placeable.PlacementScope) = with(scope) {
        placeables.forEachIndexed { index, placeable ->
            if (index == 0) {
                // Only the top card reacts to the drag. The parent-data flag can pin it flat at
                // zero, and it defaults to enabled when the flag is absent.
                if (relativeIndex == 0) {
                    val parentData = placeable.parentData as? DragableEnabledParentData
                    val enabled = parentData?.enabled ?: true
                    val offset = if (enabled) {
                        IntOffset(x = dragOffset.x, y = 0)
                    } else {
                        IntOffset.Zero
                    }
                    val rotation = if (enabled) {
                        rotation
                    } else {
                        0f
                    }
                    placeable.placeRelativeWithLayer(
                        offset,
                        zIndex = 1f,
                        layerBlock = {
                            rotationZ = rotation * if (isRtl) {
                                -1
                            } else {
                                1
                            }
                        }
                    )
                } else {
                    // Deeper cards get a lower zIndex, so relativeIndex 2 draws under
                    // relativeIndex 1.
                    placeable.placeRelative(
                        IntOffset.Zero,
                        zIndex = (-relativeIndex).toFloat(),
                    )
                }
            } else {
                val animatedWidth = abs(dragOffset.x)
                // The gap is half the drag up to two thirds of the width, then grows twice as
                // fast. With width 300, a drag of 100 gives 50, a drag of 200 gives 100 in both
                // branches, and a drag of 250 gives 200.
                val gap = if (animatedWidth < width * 2 / 3) {
                    animatedWidth / 2
                } else {
                    (animatedWidth - width * 2 / 3) * 2 + width / 3
                }
                val direction = if (dragOffset.x < 0) -1 else 1
                // The sign follows the drag direction and is flipped under RTL before
                // placeRelative mirrors it.
                val internalGap = gap * direction * if (isRtl) -1 else 1
                placeable.placeRelative(
                    IntOffset(internalGap, -(topOffset ?: 0)),
                    zIndex = (-1f),
                )
            }
        }
    }
}
