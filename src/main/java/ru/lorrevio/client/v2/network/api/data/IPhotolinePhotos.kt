/*
 * Holds a suggested Long value and an optional list of allowed IPhoto objects.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.model.api.IPhoto

interface IPhotolinePhotos {
    val suggested: Long
    val allowed: List<IPhoto>?
}
