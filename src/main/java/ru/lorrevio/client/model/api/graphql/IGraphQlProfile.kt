/*
 * Wraps a public profile with photos and main-photo flags.
 */
package ru.lorrevio.client.model.api.graphql

import ru.lorrevio.client.core_module.common.PhotoWithCenter

interface IGraphQlProfile {
    val publicProfile: IPublicProfile
    val photos: List<PhotoWithCenter>
    val mainPhotoVotable: Boolean
    val mainPhoto: PhotoWithCenter?
    val mainPhotoLiked: Boolean

    /**
     * Defaults to publicProfile.id unless an implementation overrides it.
     */
    val userId: Long
        get() = publicProfile.id
}
