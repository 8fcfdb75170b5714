/*
 * Holds a list of encounters photos and an offset photo id that may be null.
 */
package ru.lorrevio.client.model.api

interface IEncounters{
	val encountersPhotos: List<IEncountersPhoto>

    val offsetPhotoId: Long?
}
