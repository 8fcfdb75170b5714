/*
 * Modify event pairing a nullable post id with a nullable PhotolineText message.
 */
package ru.lorrevio.client.model.api

import ru.lorrevio.client.model.api.v6.comet.content.photoline.PhotolineText

interface IPhotolineModifyEvent {

    val postId: Int?

    val message: PhotolineText?

}
