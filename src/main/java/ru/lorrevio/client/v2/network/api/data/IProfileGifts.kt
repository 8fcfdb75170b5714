/*
 * Exposes a non-null list of IProfileGift entries.
 */
package ru.lorrevio.client.v2.network.api.data

interface IProfileGifts {
    val gifts: List<IProfileGift>
}
