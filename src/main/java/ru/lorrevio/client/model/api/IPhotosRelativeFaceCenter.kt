/*
 * Links a photo id to its optional relative face center.
 */
package ru.lorrevio.client.model.api

interface IPhotosRelativeFaceCenter {
	val photoId : Long
	val faceCenter: IRelativeFaceCenter?
}
