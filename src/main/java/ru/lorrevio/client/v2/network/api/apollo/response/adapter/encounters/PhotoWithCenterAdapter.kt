/*
 * Exposes a Photo fragment as PhotoWithCenter, copying its id and query URL at construction time.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.encounters

import ru.lorrevio.client.api.ql.fragment.Photo
import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.v2.view.support.utility.photoQueryUrl

class PhotoWithCenterAdapter(
    val photo: Photo
) : PhotoWithCenter {

    override val photoId: Long = photo.id

    override val photoUrl: String = photo.urls.photoQueryUrl()

    /**
     * Both face coordinates are null when the photo has no relative face center.
     */
    override val faceXPercent: Int? = photo.relativeFaceCenter?.percent?.x

    override val faceYPercent: Int? = photo.relativeFaceCenter?.percent?.y

}
