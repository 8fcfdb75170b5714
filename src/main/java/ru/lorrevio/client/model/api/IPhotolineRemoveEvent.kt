/*
 * Remove event holding only a post id, which may be null.
 */
package ru.lorrevio.client.model.api

interface IPhotolineRemoveEvent {

    val postId: Int?
}
