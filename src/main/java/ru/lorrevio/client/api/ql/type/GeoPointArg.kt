package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Both coordinates are required doubles; no range check limits lat or lng here.
 */
@StabilityInferred(parameters = 0)
data class GeoPointArg(
  val lat: Double,
  val lng: Double,
)
