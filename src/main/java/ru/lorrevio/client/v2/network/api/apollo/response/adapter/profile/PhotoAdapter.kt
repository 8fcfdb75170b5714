/*
 * Adapts a profile query's default photo to IProfilePhoto. Size and verification pass straight
 * through, and the id, main-photo URL and face center are exposed as a PhotoWithCenter.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile

import ru.lorrevio.client.api.ql.ProfileQuery
import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.model.api.graphql.profile.IProfilePhoto
import ru.lorrevio.client.v2.view.support.utility.profileMainPhotoUrl

internal class PhotoAdapter(
    private val default: ProfileQuery.Default
) : IProfilePhoto {
    override val photoWithCenter: PhotoWithCenter
        get() = object : PhotoWithCenter {
            override val faceXPercent: Int?
                get() = default.relativeFaceCenter?.percent?.x
            override val faceYPercent: Int?
                get() = default.relativeFaceCenter?.percent?.y
            override val photoId: Long
                get() = default.id
            override val photoUrl: String
                get() = default.urls.profileMainPhotoUrl()
        }

    override val height: Int
        get() = default.height
    override val verified: Boolean
        get() = default.verified
    override val width: Int
        get() = default.width

}
