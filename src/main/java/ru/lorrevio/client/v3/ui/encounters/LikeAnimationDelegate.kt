package ru.lorrevio.client.v3.ui.encounters

import androidx.compose.runtime.State
import com.airbnb.lottie.compose.LottieCompositionResult
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewState

/**
 * Suspends until the shared Lottie helper returns, so callers wait for the like animation to
 * finish.
 */
private suspend fun EncountersFragment.animateLike(
    viewState: State<EncountersViewState>,
    likeAnimationComposition: LottieCompositionResult,
) {
    delegateAnimateLottie(viewState, likeAnimationComposition)
}

/** Plays the like animation of the top card once; without data in the view state it does nothing. */
suspend fun delegateAnimateLottie(
    viewState: State<EncountersViewState>,
    likeAnimationComposition: LottieCompositionResult,
) {
    viewState.value.asData()?.likeAnimation?.animate(likeAnimationComposition.value)
}
