/*
 * Undoes a swipe by animating the top card back onto the stack over 300 milliseconds.
 */
package ru.lorrevio.client.v3.ui.encounters

import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import ru.lorrevio.client.v3.mvp.encounters.EncountersSideEffect
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.LazyCardStackState
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper.SwipeDirection

class EncountersSwipeBackAnimation(
    private val lazyCardState: LazyCardStackState,
    private val sideEffect: EncountersSideEffect.SwipeBack
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The card returns from the side it left on, so a like comes back from the right and a
        // dislike from the left.
        val direction = when (sideEffect.wasLike) {
            true -> SwipeDirection.Right
            false -> SwipeDirection.Left
        }
        lazyCardState.animateToBack(direction, tween(300))
    }
}
