/*
 * Turns stored encounter entities and their extra photos into EncountersItem values. Each entity
 * is first wrapped as an IEncountersPhoto view, and that view's fields are passed to
 * ProfileCardMapper to build the profile card. Entities with no owner, or for which no profile
 * card is built, are dropped, so the output can be shorter than the input but keeps its order.
 */
package ru.lorrevio.client.v3.mvp.encounters

import javax.inject.Inject
import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.core_module.encounters.EncountersItem
import ru.lorrevio.client.db_module.common.PhotoWithCenterDBO
import ru.lorrevio.client.db_module.encounters.entity.EncountersExtraPhotoDBO
import ru.lorrevio.client.db_module.encounters.entity.EncountersWithExtraPhotosEntity
import ru.lorrevio.client.model.api.IEncountersPhoto
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.v3.mvp.common.model.profile.ProfileCardMapper

class EncountersCardsMapper @Inject constructor(
    private val componentsMapper: ProfileCardMapper
) {

    /**
     * Adapts a stored photo to PhotoWithCenter. Each value is read from dbo once, when the object
     * is created.
     */
    private fun fromEntity(dbo: PhotoWithCenterDBO): PhotoWithCenter {
        return object : PhotoWithCenter {

            override val photoId = dbo.photoId

            override val photoUrl = dbo.photoUrl

            override val faceXPercent = dbo.faceXPercent

            override val faceYPercent = dbo.faceYPercent
        }
    }

    /**
     * Builds an IEncountersPhoto view of one entity. The main photo goes through the
     * PhotoWithCenter adapter, while extra photos take each row's photoWithCenter value as stored.
     */
    private fun fromEntity(entity: EncountersWithExtraPhotosEntity): IEncountersPhoto {
        return object : IEncountersPhoto {

            override val mainPhotoId = entity.encounters.mainPhotoId

            override val mainPhoto = fromEntity(entity.encounters.photoWithCenter)

            override val encountersPhotoOwner = entity.encounters.owner

            private val featureLiked = entity.encounters.isFeatureLiked

            override val extraPhotos = entity.extraPhotosList.map(EncountersExtraPhotoDBO::photoWithCenter)

            override val requestForCommunication = entity.encounters.requestForCommunication

            /**
             * Served by a getter over the value captured at construction.
             */
            override val isFeatureLiked get() = featureLiked
        }
    }

    fun mapEncounters(items: List<EncountersWithExtraPhotosEntity>): List<EncountersItem> {
        val profileItems: MutableList<EncountersItem> = arrayListOf()
        for (item in items) {
            val photo = fromEntity(item)
            val photoId = photo.mainPhotoId
            val owner = photo.encountersPhotoOwner
            val model = if (owner != null) {
                val mp = photo.mainPhoto
                // A null extra photo list is passed on as an empty one.
                val eps = photo.extraPhotos ?: emptyList()
                val photos = owner.photosCount
                val requestForCommunication = photo.requestForCommunication
                val service = UserServiceType.ENCOUNTERS
                val manager = componentsMapper.createProfileCard(owner, mp, eps, photos, requestForCommunication, service)
                // createProfileCard can return null, and then model is null and the entity is
                // skipped.
                manager?.let {
                    EncountersItem(
                        photoId = photoId,
                        profileItem = it,
                        status = item.encounters.status
                    )
                }
            } else {
                null
            }

            if (model != null) {
                profileItems.add(model)
            }
        }

        return profileItems
    }

}
