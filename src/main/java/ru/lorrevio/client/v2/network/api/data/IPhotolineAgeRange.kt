/*
 * Declares an age range as two integer bounds, from and to.
 */
package ru.lorrevio.client.v2.network.api.data

interface IPhotolineAgeRange {
    val from: Int
    val to: Int
}
