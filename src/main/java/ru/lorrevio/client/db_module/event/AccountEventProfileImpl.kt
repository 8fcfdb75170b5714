/*
 * Turns any IAccountEventProfile into a concrete data class that Room can store. The secondary
 * constructor copies every field and rebuilds the optional photo as a PhotoWithCenterDBO, which
 * @Embedded lets Room store as columns of the same row.
 */
package ru.lorrevio.client.db_module.event

import androidx.room.Embedded
import ru.lorrevio.client.db_module.common.PhotoWithCenterDBO
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventProfile

data class AccountEventProfileImpl(
    override val userId: Long,
    override val gender: Gender,
    @Embedded
    override val photoWithCenter: PhotoWithCenterDBO?,
    override val encryptedId: String,
    override val deleted: Boolean,
    override val name: String?,
    override val age: Int?,
    override val isOnline: Boolean?,
    override val isPhotosVerified: Boolean?,
    override val isLiked: Boolean,
    override val locationName: String?,
) : IAccountEventProfile {
    /**
     * A null photo stays null. Otherwise its id, URL and face percentages are passed by position,
     * so their order must match PhotoWithCenterDBO's constructor parameters.
     */
    constructor(profile: IAccountEventProfile) : this(
        userId = profile.userId,
        gender = profile.gender,
        photoWithCenter = profile.photoWithCenter?.let { photoWithCenter ->
            PhotoWithCenterDBO(
                photoWithCenter.photoId,
                photoWithCenter.photoUrl,
                photoWithCenter.faceXPercent,
                photoWithCenter.faceYPercent
            )
        },
        encryptedId = profile.encryptedId,
        deleted = profile.deleted,
        name = profile.name,
        age = profile.age,
        isOnline = profile.isOnline,
        isPhotosVerified = profile.isPhotosVerified,
        isLiked = profile.isLiked,
        locationName = profile.locationName,
    )
}
