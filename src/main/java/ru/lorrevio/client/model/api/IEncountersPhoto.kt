/*
 * Describes one encounters photo: a main photo with its center, optional extra photos, a liked
 * flag, an optional request text and the owner's public profile.
 */
package ru.lorrevio.client.model.api

import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.model.api.graphql.IPublicProfile

interface IEncountersPhoto {

    val isFeatureLiked: Boolean

    val mainPhoto: PhotoWithCenter
    val extraPhotos: List<PhotoWithCenter>?
    val mainPhotoId: Long
    val requestForCommunication: String?
    val encountersPhotoOwner: IPublicProfile
}
