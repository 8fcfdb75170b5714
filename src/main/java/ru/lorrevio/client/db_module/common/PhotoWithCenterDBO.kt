/*
 * Stores a photo with an optional face centre as four columns, built either from an
 * IRelativeFaceCenter or from another PhotoWithCenter.
 */
package ru.lorrevio.client.db_module.common

import androidx.room.ColumnInfo
import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.model.api.IRelativeFaceCenter

data class PhotoWithCenterDBO(
    @ColumnInfo
    override val photoId: Long,
    @ColumnInfo
    override val photoUrl: String,
    @ColumnInfo
    override val faceXPercent: Int?,
    @ColumnInfo
    override val faceYPercent: Int?
) : PhotoWithCenter {

    /**
     * A null face centre leaves both percentages null; otherwise xPercentage and yPercentage fill
     * the two columns.
     */
    constructor(
        photoId: Long,
        photoUrl: String,
        relativeFaceCenter: IRelativeFaceCenter?,
    ) : this(
        photoId = photoId,
        photoUrl = photoUrl,
        faceXPercent = relativeFaceCenter?.xPercentage,
        faceYPercent = relativeFaceCenter?.yPercentage
    )

    /**
     * Copies all four fields of any PhotoWithCenter.
     */
    constructor(photo: PhotoWithCenter) : this(
        photoId = photo.photoId,
        photoUrl = photo.photoUrl,
        faceXPercent = photo.faceXPercent,
        faceYPercent = photo.faceYPercent
    )
}
