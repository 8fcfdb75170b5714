/*
 * Nullable photo ids and URL sets for initiator and matcher, plus an elections string.
 */
package ru.lorrevio.client.model.api

import ru.lorrevio.client.model.api.v6.PhotoUrls

interface IVotingMatch {
    val elections: String?
    val initiatorPhotoId: Long?
    val initiatorPhotoUrls: PhotoUrls?
    val matcherPhotoId: Long?
    val matcherPhotoUrls: PhotoUrls?
}
