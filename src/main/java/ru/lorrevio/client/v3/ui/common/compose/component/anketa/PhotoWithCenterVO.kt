/*
 * Holds a photo's id, URL and optional face position percentages as an immutable PhotoWithCenter.
 * The copy constructor takes all four fields from any PhotoWithCenter, and equality compares all
 * four.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa

import ru.lorrevio.client.core_module.common.PhotoWithCenter

class PhotoWithCenterVO(
    override val photoId: Long,
    override val photoUrl: String,
    override val faceXPercent: Int?,
    override val faceYPercent: Int?,
) : PhotoWithCenter {
    constructor(p: PhotoWithCenter) : this(
        p.photoId,
        p.photoUrl,
        p.faceXPercent,
        p.faceYPercent
    )

    /**
     * Only another PhotoWithCenterVO with equal fields matches. Another PhotoWithCenter type with
     * the same values does not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoWithCenterVO) return false

        if (this.photoId != other.photoId) return false
        if (this.photoUrl != other.photoUrl) return false
        if (this.faceXPercent != other.faceXPercent) return false
        if (this.faceYPercent != other.faceYPercent) return false

        return true
    }

    /**
     * A null face percentage counts as 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = photoId.hashCode()
        result = 31 * result + photoUrl.hashCode()
        result = 31 * result + (faceXPercent?.hashCode() ?: 0)
        result = 31 * result + (faceYPercent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PhotoWithCenterVO(photoId=$photoId, photoUrl=$photoUrl, faceXPercent=$faceXPercent, faceYPercent=$faceYPercent)"
    }
}
