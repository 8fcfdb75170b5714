/*
 * Holds one photo of a support message as decoded by Gson, parcelable through Parcelize, and
 * presents it through IPhoto by pointing several size getters at the same three URLs.
 */
package ru.lorrevio.client.model.api.v6.chat

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.model.api.IPhoto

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

    override fun getAlbumId(): Long = photoAlbumId

    /**
     * Empty body: photoAlbumId is a val, so the album id keeps its decoded value.
     */
    override fun setAlbumId(albumId: Long) {}

    override fun getId(): Long = photoId

    override fun getHugePhotoUrl(): String = photoHugeUrl

    override fun isDefault(): Boolean = false
    override fun isReject(): Boolean = false

    /**
     * Large reuses the huge URL, just as small and square below both reuse the square small URL.
     */
    override fun getLargePhotoUrl(): String = photoHugeUrl

    override fun getMediumPhotoUrl(): String = photoMediumUrl

    override fun getName(): String = ""
    override fun getSmallPhotoUrl(): String = squareSmallPhotoUrl

    override fun getSquarePhotoUrl(): String = squareSmallPhotoUrl

    /**
     * Status, default and reject flags are constants, so every such photo reports itself as
     * approved.
     */
    override fun getStatus(): String = "approved"

    override fun getXHugePhotoUrl(): String? = xHugePhotoUrlStr

}
