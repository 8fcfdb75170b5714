/*
 * Settings for a particle burst, with defaults: an initial delay, the spawn interval, particles
 * per spawn, min and max ranges for speed, lifetime and radius, and a start position.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ParticleBurstConfig(
    val initialDelay: Long = 0L,
    val spawnIntervalMs: Long = 150L,
    val particlesPerSpawn: Int = 2,
    val minSpeedDpPerSec: Float = 20f,
    val maxSpeedDpPerSec: Float = 60f,
    val minLifetimeMs: Long = 4000L,
    val maxLifetimeMs: Long = 6000L,
    val minRadiusDp: Float = 3f,
    val maxRadiusDp: Float = 10f,
    val startPosition: Dp = 90.dp,
)
