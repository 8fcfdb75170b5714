/*
 * A photoline post: author, photo URLs, id, number and non-null message text.
 */
package ru.lorrevio.client.model.api

interface IPhotolinePost {
    val user: IPhotolineUser
    val photoUrls: IPhotoUrls

    val id: Int
    val number: Int
    val photolineMessage: String
}
