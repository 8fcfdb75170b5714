/*
 * Links a photo id to its Face data, which may be null.
 */
package ru.lorrevio.client.model.api

import ru.lorrevio.client.model.api.v6.Face

interface IFaceCoordinates {

    val photoId: Long

    val faces: Face?

}
