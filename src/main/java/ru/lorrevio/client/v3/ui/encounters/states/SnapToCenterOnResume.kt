/*
 * Whenever the lifecycle reaches RESUMED, this returns the card stack and its animations to rest:
 * the swiper to centre, the outward offset to zero and the like animation to its start. Each reset
 * runs only when its value is away from rest.
 */
package ru.lorrevio.client.v3.ui.encounters.states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import kotlin.math.abs
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewState
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.LazyCardStackState

@Composable
fun SnapToCenterOnResume(
    lazyCardStackState: LazyCardStackState,
    state: EncountersViewState.Data,
) {
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    // Keyed on the observed lifecycle state, so the effect restarts on every state change and acts
    // only on RESUMED.
    LaunchedEffect(lifecycleState) {
        if (lifecycleState != Lifecycle.State.RESUMED) return@LaunchedEffect
        // Horizontal drift of up to 0.1 is tolerated; the vertical offset alone never triggers the
        // snap, but the snap zeroes both axes.
        if (abs(lazyCardStackState.swiperOffset.x) > 0.1f) {
            lazyCardStackState.swiperState.snapTo(Offset.Zero)
        }
        if (state.outwardAnimationOffset.value != 0f) {
            state.outwardAnimationOffset.snapTo(0f)
        }
        if (state.likeAnimation.progress > 0f) {
            state.likeAnimation.snapTo(progress = 0f)
        }
    }
}
