/*
 * Adapts one queued encounters photo to IEncountersPhoto. It wraps the main and extra photos in
 * PhotoWithCenterAdapter and the owner in PhotoOwnerAdapter, which receives the glossary.
 * Everything is converted once at construction.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.encounters

import ru.lorrevio.client.api.ql.EncountersQuery
import ru.lorrevio.client.api.ql.fragment.Photo
import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.model.api.IEncountersPhoto
import ru.lorrevio.client.model.api.graphql.IPublicProfile

class EncountersPhotoAdapter(
    private val data: EncountersQuery.Photo,
    glossary: EncountersQuery.Glossary
) : IEncountersPhoto {

    private val mainPhotoFragment: Photo = data.photo.photo

    override val mainPhotoId: Long = mainPhotoFragment.id

    override val mainPhoto: PhotoWithCenter = PhotoWithCenterAdapter(mainPhotoFragment)

    override val encountersPhotoOwner: IPublicProfile = PhotoOwnerAdapter(data.photoOwner, glossary)

    /**
     * Extra photos keep the response order; an empty list gives an empty result.
     */
    override val extraPhotos: List<PhotoWithCenter> = data.extraPhotos.map {
        PhotoWithCenterAdapter(it.photo)
    }

    override val isFeatureLiked: Boolean = data.featuredLiker

    /**
     * Null when the response has no communication request message.
     */
    override val requestForCommunication: String? = data.requestForCommunicationMessage?.text

}
