/*
 * Plays a hint on the top card by moving the data state's outwardAnimationOffset out and back; the
 * private entry point always asks for the rightward direction.
 */
package ru.lorrevio.client.v3.ui.encounters

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewState

private suspend fun EncountersFragment.showArcAnimation(
    density: Density,
    viewState: State<EncountersViewState>,
) {
    delegateShowArcAnimation(density, viewState, true)
}

/** Nudges the top card sideways by 100dp (right when [toRight]) and back, 150ms each way. */
suspend fun delegateShowArcAnimation(
    density: Density,
    viewState: State<EncountersViewState>,
    toRight: Boolean,
) {
    // Without data in the view state nothing moves.
    val data = viewState.value.asData() ?: return
    val offset = (if (toRight) 100 else -100).dp
    data.outwardAnimationOffset.animateTo(
        with(density) { offset.toPx() },
        tween(durationMillis = 150, easing = LinearEasing)
    )
    // Starts once the outward animateTo has returned, so the offset finishes back at zero.
    data.outwardAnimationOffset.animateTo(0f, tween(durationMillis = 150, easing = LinearEasing))
}
