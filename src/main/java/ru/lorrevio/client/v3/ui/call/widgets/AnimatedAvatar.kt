/*
 * Shows the call opponent's avatar at 200 dp over a particle burst, and drives the avatar's scale
 * from the call screen type. Both the burst config and a LaunchedEffect keyed on screenType depend
 * on whether the screen is CONNECTED. Outside CONNECTED, a coroutine pulses a remembered
 * Animatable in a loop. On CONNECTED, the scale settles back to 1.
 */
package ru.lorrevio.client.v3.ui.call.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.lorrevio.client.v3.ui.call.model.CallUiScreenState
import ru.lorrevio.client.v3.ui.call.model.ScreenType
import ru.lorrevio.client.v3.ui.common.compose.component.calls.AvatarRoundCalls
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ParticleBurstConfig
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ParticleBurstEffect

private val emptyBurstConfig = ParticleBurstConfig()
/**
 * Starting after 200 ms, spawns 40 particles every 2000 ms, moving at 50 to 120 dp per second and
 * living 2 to 3 seconds.
 */
private val burstConfig = ParticleBurstConfig(
    initialDelay = 200L,
    spawnIntervalMs = 2000L,
    particlesPerSpawn = 40,
    minSpeedDpPerSec = 50f,
    maxSpeedDpPerSec = 120f,
    minLifetimeMs = 2000L,
    maxLifetimeMs = 3000L,
    startPosition = 0.dp
)

@Composable
internal fun AnimatedAvatar(
    modifier: Modifier = Modifier,
    avatarModifier: Modifier = Modifier,
    state: CallUiScreenState
) {
    // With no opponent info, nothing is drawn and no effect starts. The later non-null reads of
    // opponentInfo rely on this early return.
    state.opponentInfo ?: return

    val avatarScale = remember { Animatable(1f) }
    var animationJob: Job? = null

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        ParticleBurstEffect(
            modifier = Modifier.matchParentSize(),
            config = if (state.screenType == ScreenType.CONNECTED) emptyBurstConfig else burstConfig
        )

        AvatarRoundCalls(
            modifier = avatarModifier
                .size(200.dp)
                .graphicsLayer {
                    scaleX = avatarScale.value
                    scaleY = avatarScale.value
                },
            url = state.opponentInfo.photoUrl,
            incognito = state.opponentInfo.isHidden
        )
    }
    LaunchedEffect(state.screenType) {
        if (state.screenType == ScreenType.CONNECTED) {
            animationJob?.cancel()
            animationJob = null
            // Animating the same Animatable cancels any scale animation still in progress, then
            // eases back to 1 in 150 ms.
            avatarScale.animateTo(
                targetValue = 1f,
                animationSpec = tween(150, easing = EaseInOut)
            )
        } else {
            // Pulse the avatar until the call gets connected
            animationJob = launch {
                // One pass is four 250 ms steps to 0.92, 1.05, 0.95 and 1, then a 1000 ms pause,
                // so a pulse starts every 2000 ms.
                while (isActive) {
                    avatarScale.animateTo(
                        targetValue = 0.92f,
                        animationSpec = tween(250, easing = EaseInOut)
                    )
                    avatarScale.animateTo(
                        targetValue = 1.05f,
                        animationSpec = tween(250, easing = EaseInOut)
                    )
                    avatarScale.animateTo(
                        targetValue = 0.95f,
                        animationSpec = tween(250, easing = EaseInOut)
                    )
                    avatarScale.animateTo(
                        targetValue = 1f,
                        animationSpec = tween(250, easing = EaseInOut)
                    )
                    delay(1000)
                }
            }
        }
    }
}
