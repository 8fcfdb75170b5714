/*
 * Runs the like swipe on the card stack and then tells the encounters view model it is done. The
 * card first animates off to the right over 300 milliseconds. When the side effect asks for
 * post-like animations, a Lottie animation is launched in the given scope next to an arc
 * animation, and a fixed 700 millisecond wait gives them time to play. The
 * SwipeRightAnimationCompleted event is sent in both cases.
 */
package ru.lorrevio.client.v3.ui.encounters

import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.lorrevio.client.v3.mvp.encounters.EncountersEvent
import ru.lorrevio.client.v3.mvp.encounters.EncountersSideEffect
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewState
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.LazyCardStackState
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper.SwipeDirection

class EncountersSwipeRightAnimation(
    private val lazyCardState: LazyCardStackState,
    private val sideEffect: EncountersSideEffect.SwipeRight,
    private val fragment: EncountersFragment,
    private val density: Density,
    private val viewState: State<EncountersViewState>,
    private val likeAnimationComposition: LottieCompositionResult
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val duration = 300

        lazyCardState.animateToNext(SwipeDirection.Right, tween(duration))
        if (sideEffect.showPostLikeAnimation) {
            // Launched rather than awaited, so the Lottie playback overlaps the arc animation and
            // the wait below.
            scope.launch {
                delegateAnimateLottie(viewState, likeAnimationComposition)
            }
            delegateShowArcAnimation(density, viewState, true)
            // Let the post-like animations play before reporting completion
            delay(700L)
        }
        // Without post-like animations this follows the card swipe directly, and with them it
        // comes about 700 milliseconds after the arc call.
        fragment.viewModelOf().onEvent(EncountersEvent.SwipeRightAnimationCompleted)
    }
}
