/*
 * Page of album photos with a separate totalPhotos count read from JSON, not computed from the
 * list; photos may be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.v6.OmniAlbumPhoto
import ru.lorrevio.client.v2.network.api.data.IOmniAlbumList

class OmniAlbumResponse(
    @SerializedName("photos") override val photos: List<OmniAlbumPhoto>?,
    @SerializedName("totalPhotos") override val totalPhotos: Int
) : RetrofitResponseApi6(), IOmniAlbumList
