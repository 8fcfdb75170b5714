/*
 * Holds one particle's fixed values: angle, speed, radius, start time, lifetime and start
 * position.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.ui.unit.Dp

internal data class Particle(
    val angleRad: Float,
    val speedDpPerSec: Float,
    val radiusDp: Float,
    val startTime: Long,
    val lifetimeMs: Long,
    val startPosition: Dp,
)
