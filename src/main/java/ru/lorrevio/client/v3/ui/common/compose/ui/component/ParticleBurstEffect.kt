/*
 * Draws a continuous burst of circles that fly outward from the canvas centre in random directions
 * and shrink as they age. After the initial delay, a per-frame coroutine adds and expires
 * particles in a shared list and publishes the frame time. The canvas derives each particle's
 * position and size from that time.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

@Composable
fun ParticleBurstEffect(
    modifier: Modifier = Modifier,
    config: ParticleBurstConfig = ParticleBurstConfig(),
) {
    val density = LocalDensity.current
    // This is a plain list, not observable state. The canvas sees its changes only because it is
    // redrawn whenever frameTime changes.
    val particles = remember { mutableListOf<Particle>() }
    var frameTime by remember { mutableLongStateOf(0L) }
    val mochitoColor = MambaTheme.colors.mamba.colorDefault

    LaunchedEffect(config) {
        delay(config.initialDelay)
        // Starting at 0 means the first frame after the delay spawns a batch whenever the frame
        // clock already exceeds the interval.
        var lastSpawnMs = 0L

        // Every frame: spawn a new batch once the spawn interval has passed, then drop expired particles
        while(true) {
            // awaitFrame returns the frame time in nanoseconds, so dividing by a million gives
            // milliseconds.
            val nowMs = awaitFrame() / 1_000_000
            frameTime = nowMs

            if (nowMs - lastSpawnMs > config.spawnIntervalMs) {
                repeat(config.particlesPerSpawn) {
                    particles += Particle(
                        angleRad = Random.nextFloat() * (2 * PI).toFloat(),
                        speedDpPerSec = config.minSpeedDpPerSec + Random.nextFloat() * (config.maxSpeedDpPerSec - config.minSpeedDpPerSec),
                        radiusDp = config.minRadiusDp + Random.nextFloat() * (config.maxRadiusDp - config.minRadiusDp),
                        startTime = nowMs,
                        lifetimeMs = config.minLifetimeMs + (Random.nextFloat() * (config.maxLifetimeMs - config.minLifetimeMs)).toLong(),
                        startPosition = config.startPosition
                    )
                }
                lastSpawnMs = nowMs
            }

            // A particle stays while its age is at most its lifetime. With a lifetime of 600 ms,
            // it is dropped on the first frame older than 600 ms.
            particles.removeAll { nowMs - it.startTime > it.lifetimeMs }
        }
    }

    Canvas(modifier = modifier) {
        val cx = size.width / 2f
        val cy = size.height / 2f
        val now = frameTime
        val dpPx = 1.dp.toPx()

        with(density) {
            particles.forEach { p ->
                val ageSec = (now - p.startTime) / 1000f
                val ageMs = now - p.startTime
                // This is the fraction of life used, clamped to 0..1 so the radius below never
                // turns negative. At 300 ms of a 600 ms lifetime, the circle has half its base
                // radius.
                val t = (ageMs.toFloat() / p.lifetimeMs).coerceIn(0f, 1f)

                val startOffsetPx = p.startPosition.toPx()
                // Distance from the centre grows linearly: at 40 dp/s and an age of 0.5 s it is 20
                // dp plus the start offset.
                val r = p.speedDpPerSec * dpPx * ageSec + startOffsetPx
                val px = cx + r * cos(p.angleRad)
                val py = cy + r * sin(p.angleRad)

                val radius = p.radiusDp * dpPx * (1f - t)

                drawCircle(
                    color = mochitoColor,
                    radius = radius,
                    center = Offset(px, py)
                )
            }
        }
    }
}
