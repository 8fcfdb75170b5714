/*
 * Identifies an item by a nullable numeric id and a nullable cometId.
 */
package ru.lorrevio.client.v2.network.api.data

interface IPhotolineId {
    val id: Long?
    val cometId: String?
}
