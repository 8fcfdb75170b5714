/*
 * Exposes a profile's photo block as IProfilePhotos and accepts a null block.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile

import ru.lorrevio.client.api.ql.ProfileQuery
import ru.lorrevio.client.model.api.graphql.profile.IProfilePhoto
import ru.lorrevio.client.model.api.graphql.profile.IProfilePhotos

class ProfilePhotosAdapter(private val photo: ProfileQuery.Photos?) : IProfilePhotos {
    /**
     * The PhotoAdapter is built once, on first access, and is null when the block or its default
     * photo is missing. totalCount is read again on each access.
     */
    override val defaultPhoto: IProfilePhoto? by lazy {
        photo?.`default`?.let {
            PhotoAdapter(it)
        }
    }
    override val totalCount: Int?
        get() = photo?.photosCount
}
