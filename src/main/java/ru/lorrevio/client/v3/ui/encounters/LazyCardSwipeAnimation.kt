/*
 * Animates the stack to its next card by swiping the current one left, with a 300ms tween.
 */
package ru.lorrevio.client.v3.ui.encounters

import androidx.compose.animation.core.tween
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.LazyCardStackState
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper.SwipeDirection

private suspend fun LazyCardStackState.animateSwipeLeft() {
    animateToNext(SwipeDirection.Left, tween(300))
}
