/*
 * Exposes a single Boolean flag, read through getCalls(), for calls.
 */
package ru.lorrevio.client.v2.network.api.data

interface IAvailableFeatures {
    fun getCalls(): Boolean
}
