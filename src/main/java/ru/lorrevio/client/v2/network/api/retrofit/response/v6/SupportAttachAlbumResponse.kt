/*
 * Wraps a list of support-chat attachment photos and their total count as an IAttachAlbumHolder.
 * Each getAlbum call builds a new AlbumAdapter that exposes those photos through IAlbum, with
 * every other album property fixed to false, an empty value or NOBODY. The two limit methods
 * return constants and do not read the response data.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import ru.lorrevio.client.model.PhotoVisibilityStatus
import ru.lorrevio.client.model.api.IAlbum
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.model.api.v6.chat.SupportMessageAttachPhoto
import ru.lorrevio.client.v2.network.api.data.holder.IAttachAlbumHolder

class SupportAttachAlbumResponse(
    @SerializedName("photos")
    val attachedPhotos: List<SupportMessageAttachPhoto>,

    @SerializedName("totalPhotos")
    val totalPhotos: Int
) : RetrofitResponseApi6(), IAttachAlbumHolder {
    override fun getAlbum(): IAlbum {
        return AlbumAdapter(attachedPhotos, totalPhotos)
    }

    override fun getMaxPhotosInAlbum(): Int {
        // Short.MAX_VALUE gives an album limit of 32767.
        return Short.MAX_VALUE.toInt()
    }

    override fun getMaxPhotosInMessage(): Int {
        return 5
    }

    @Parcelize
    data class AlbumAdapter(
        private val attachedPhotos: List<SupportMessageAttachPhoto>,
        private val totalPhotos: Int,
    )
        : IAlbum
    {
        override fun getId(): Long {
            // The album id comes from the first photo's photoAlbumId, so an empty photo list gives
            // 0.
            return attachedPhotos.firstOrNull()?.photoAlbumId ?: 0
        }

        override fun isDefault(): Boolean = false
        override fun canCommented(): Boolean = false
        override fun isEnabled(): Boolean = false
        override fun canDeleted(): Boolean = false
        override fun getCoverUrl(): String = ""
        override fun getUpdated(): String = ""
        override fun getName(): String = ""
        override fun isSystem(): Boolean = false
        override fun isCurrent(): Boolean = false
        override fun commentsAllowed(): Boolean = false
        override fun getPendingPhotos(): List<IPhoto> = emptyList()
        override fun getPhotos(): List<IPhoto> = attachedPhotos
        override fun getVisibleState(): PhotoVisibilityStatus = PhotoVisibilityStatus.NOBODY
        // This is the server's totalPhotos, not the list size: three attached photos with
        // totalPhotos 10 report 10.
        override fun getPhotosCount(): Int = totalPhotos
    }
}
