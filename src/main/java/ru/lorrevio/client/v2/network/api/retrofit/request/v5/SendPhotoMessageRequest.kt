/*
 * Adds an album id and an optional photo id list to a message payload, passing the text and reply
 * ids to the parent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5

class SendPhotoMessageRequest(
        val albumId: Long,
        val photos: List<Long>?,
        message: String,
        repliedMessageId: Long? = null,
        repliedPhotoId: Long? = null
) : SendMessageRequest(message, repliedMessageId, repliedPhotoId)
