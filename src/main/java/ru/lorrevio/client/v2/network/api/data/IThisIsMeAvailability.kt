/*
 * Holds one isAvailable flag for the ThisIsMe data.
 */
package ru.lorrevio.client.v2.network.api.data

interface IThisIsMeAvailability {
    val isAvailable: Boolean
}
