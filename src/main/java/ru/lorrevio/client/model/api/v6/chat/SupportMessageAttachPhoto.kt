package ru.lorrevio.client.model.api.v6.chat

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.model.api.IPhoto

/**
 * Parcelable through the plugin, so the constructor fields are what gets written to a parcel.
 */
@Parcelize

data class SupportMessageAttachPhoto(
    @SerializedName("albumId")
    val photoAlbumId: Long,
    @SerializedName("photoId")
    val photoId: Long,
    @SerializedName("mediumPhotoUrl")
    val photoMediumUrl: String,
    @SerializedName("hugePhotoUrl")
    val photoHugeUrl: String,
    @SerializedName("squareSmallPhotoUrl")
    val squareSmallPhotoUrl: String,
    @SerializedName("xHugePhotoUrl")
    val xHugePhotoUrlStr: String?
) : IPhoto {

    /**
     * The setter discards its argument, so albumId always reflects the deserialized photoAlbumId.
     */
    override var albumId
        get() = photoAlbumId
        set(id) {}

    override val id: Long
        get() = photoId

    override val hugePhotoUrl: String
        get() = photoHugeUrl

    override val isDefault: Boolean
        get() = false
    override val isReject: Boolean
        get() = false

    /**
     * There is no separate large size in the payload; large and huge share one URL.
     */
    override val largePhotoUrl: String
        get() = photoHugeUrl

    override val mediumPhotoUrl: String
        get() = photoMediumUrl

    override val name: String
        get() = ""
    /**
     * Small and square both come from the single square-small URL.
     */
    override val smallPhotoUrl: String
        get() = squareSmallPhotoUrl

    override val squarePhotoUrl: String
        get() = squareSmallPhotoUrl

    /**
     * Fixed at "approved", and isReject is always false, so these photos never show a moderation
     * state.
     */
    override val status: String
        get() = "approved"

    override val xHugePhotoUrl: String?
        get() = xHugePhotoUrlStr

}
