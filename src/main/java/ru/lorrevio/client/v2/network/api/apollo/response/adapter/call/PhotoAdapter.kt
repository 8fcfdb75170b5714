/*
 * Exposes the query's default opponent photo as IProfilePhoto, reading width, height and verified
 * straight from it. The face center and URL come through a PhotoWithCenter object created once per
 * adapter. Its getters still read from the wrapped photo on each access.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.call

import ru.lorrevio.client.api.ql.OpponentProfileQuery
import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.model.api.graphql.profile.IProfilePhoto
import ru.lorrevio.client.v2.view.support.utility.opponentPhotoUrl

class PhotoAdapter(private val default: OpponentProfileQuery.Default) :
    IProfilePhoto {
    private val photoWithCenterImpl = object : PhotoWithCenter {
        // Null when relativeFaceCenter or its percent is absent.
        override val faceXPercent: Int? get() = default.relativeFaceCenter?.percent?.x
        override val faceYPercent: Int? get() = default.relativeFaceCenter?.percent?.y
        override val photoId: Long
            get() = default.id
        override val photoUrl: String
            get() = default.urls.opponentPhotoUrl()
    }

    override val height: Int
        get() = default.height

    override val photoWithCenter: PhotoWithCenter
        get() = photoWithCenterImpl
    override val verified: Boolean
        get() = default.verified
    override val width: Int
        get() = default.width


}
