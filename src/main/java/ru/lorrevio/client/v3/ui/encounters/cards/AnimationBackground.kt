/*
 * Draws a full-size background shape behind the card stack that follows the stack's horizontal
 * swipe offset. AnimationBackground reads the theme color and layout direction during composition.
 * The shape itself is built in drawBehind, so the path is made again from
 * LazyCardStackState.swiperOffset each time the box is drawn.
 */
package ru.lorrevio.client.v3.ui.encounters.cards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.LazyCardStackState
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.encounters.widget.createAnimationPath

@Composable
fun AnimationBackground(
    lazyCardStackState: LazyCardStackState
) {
    val color = MambaTheme.colors.background.primary
    val direction = LocalLayoutDirection.current
    BoxWithConstraints {
        AnimationBackgroundBox(
            state = lazyCardStackState,
            direction = direction,
            color = color,
            scope = this,
        )
    }
}

@Composable
private fun AnimationBackgroundBox(
    state: LazyCardStackState,
    direction: LayoutDirection,
    color: Color,
    scope: BoxWithConstraintsScope
) {
    with(scope) {
        val backgroundModifier = Modifier
            .fillMaxSize()
            .drawBehind {
                drawAnimationBackground(state, direction, color)
            }
        Box(modifier = backgroundModifier)
    }
}

private fun DrawScope.drawAnimationBackground(
    state: LazyCardStackState,
    direction: LayoutDirection,
    color: Color
) {
    // Only the x part of the swipe offset shapes the path.
    val offset = state.swiperOffset.x
    // In right-to-left layouts the offset sign flips, so the shape mirrors the swipe. An offset of
    // 120 px gives a path offset of 120 in Ltr and -120 in Rtl.
    val directionSign = if (direction == LayoutDirection.Rtl) {
        -1
    } else {
        1
    }
    // size is the DrawScope size, which is the whole box because of fillMaxSize.
    val path = createAnimationPath(size, offset * directionSign)
    drawPath(path, color)
}
