/*
 * Wraps a chat row so that dragging it from end to start calls a reply callback, while the row
 * springs back instead of being dismissed. SwipeToReply builds a swipe-to-dismiss state whose
 * confirmation check fires onSwiped and refuses every value change. The two private helpers read
 * that state's current direction: one draws a circular reply icon behind the row, the other tints
 * the area around the content, both only during an end-to-start drag.
 */
package ru.lorrevio.client.v3.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
fun SwipeToReply(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onSwiped: () -> Unit,
    content: @Composable () -> Unit
) {
    // The state is remembered across recompositions, and its confirmation check receives each
    // target value the swipe tries to move to.
    val state = rememberSwipeToDismissBoxState(
        confirmValueChange = { onSwipeValueChanged(onSwiped, it) }
    )

    SwipeToDismissBox(
        state = state,
        backgroundContent = {
            swipeReplyIcon(state)
        },
        modifier = modifier,
        enableDismissFromStartToEnd = false,
        gesturesEnabled = enabled
    ) {
        swipeBackgroundContent(state, content)
    }
}

// Never confirms the dismissal, so the row returns to its place after the swipe.
private fun onSwipeValueChanged(
    onSwiped: () -> Unit,
    value: SwipeToDismissBoxValue
): Boolean {
    if (value == SwipeToDismissBoxValue.EndToStart) {
        onSwiped()
    }
    return false
}

@Composable
private fun RowScope.swipeReplyIcon(
    state: SwipeToDismissBoxState
) {
    // The direction is EndToStart only while the row is pulled that way, so the icon appears just
    // during the swipe; in every other case the background stays empty.
    when (state.dismissDirection) {
        SwipeToDismissBoxValue.EndToStart -> {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The outer padding keeps the icon 24dp from the end edge, the background then
                // fills a circle, and the inner 8dp padding sits inside that circle around the
                // drawable.
                Icon(
                    painter = painterResource(id = ru.lorrevio.client.R.drawable.ic_return),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 24.dp)
                        .align(Alignment.CenterEnd)
                        .background(
                            color = MambaTheme.colors.accentSecondary.default,
                            shape = CircleShape
                        )
                        .padding(8.dp),
                    tint = MambaTheme.colors.icon.primary
                )
            }
        }

        else -> {}
    }
}

@Composable
private fun RowScope.swipeBackgroundContent(state: SwipeToDismissBoxState, content: @Composable (() -> Unit)) {
    when (state.dismissDirection) {
        SwipeToDismissBoxValue.EndToStart -> {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(MambaTheme.colors.warm.opacityHoverListItemBg)
            ) {
                content()
            }
        }

        else -> {
            content()
        }
    }
}
