/*
 * Builds a ProfileCardItem from a GraphQL profile by passing its fields to ProfileCardMapper with
 * the PROFILE service type and no communication request.
 */
package ru.lorrevio.client.v3.mvp.profile

import javax.inject.Inject
import ru.lorrevio.client.model.api.graphql.IGraphQlProfile
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.v3.mvp.common.model.profile.ProfileCardItem
import ru.lorrevio.client.v3.mvp.common.model.profile.ProfileCardMapper

class ProfileMapper @Inject constructor(
    private val cardMapper: ProfileCardMapper
) {

    /**
     * extraPhotos keeps at most the first photo: five photos give one, and an empty list gives
     * none. photosCount comes from publicProfile, not from the list size, so it can be larger than
     * the number of photos passed.
     */
    fun mapProfile(profile: IGraphQlProfile): ProfileCardItem =
        cardMapper.createProfileCard(
            profile = profile.publicProfile,
            mainPhoto = profile.mainPhoto,
            extraPhotos = profile.photos.take(1),
            photosCount = profile.publicProfile.photosCount,
            requestForCommunication = null,
            userServiceType = UserServiceType.PROFILE,
            mainPhotoLiked = profile.mainPhotoLiked,
            mainPhotoVotable = profile.mainPhotoVotable
        )

}
