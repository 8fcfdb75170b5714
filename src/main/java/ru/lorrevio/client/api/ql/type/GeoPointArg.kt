/*
 * Input value for a geographic point, carrying latitude and longitude as Doubles with no range
 * checks.
 */
package ru.lorrevio.client.api.ql.type


data class GeoPointArg(
  val lat: Double,
  val lng: Double,
)
