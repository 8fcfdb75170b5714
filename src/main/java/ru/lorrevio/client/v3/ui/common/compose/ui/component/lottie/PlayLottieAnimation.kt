/*
 * Runs one play request on a Lottie animatable. It does nothing until the composition has loaded
 * and playing is true. It rewinds an animation that has stopped at its end, plays once or loops,
 * and clears playing once animate returns, so the next run needs playing set again.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.lottie

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.resetToBeginning

private suspend fun playLottieAnimation(
    compositionResult: LottieCompositionResult,
    playerState: LottieState,
    animatable: LottieAnimatable
) {
    if (compositionResult.value == null) return
    if (playerState.playing.not()) return

    if (animatable.isPlaying.not() && animatable.isAtEnd) {
        animatable.resetToBeginning()
    }

    animatable.animate(
        composition = compositionResult.value,
        iterations = if (playerState.looping) Int.MAX_VALUE else 1,
        initialProgress = animatable.progress,
        continueFromPreviousAnimate = animatable.isPlaying
    )

    playerState.playing = false
}
