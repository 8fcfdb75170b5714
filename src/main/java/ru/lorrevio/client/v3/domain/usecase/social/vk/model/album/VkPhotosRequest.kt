/*
 * Describes a VK photos.get request for one album's photos with size data, 30 per page, and maps
 * the whole JSON reply with Gson into VkontaktePhotosResponse.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk.model.album

import com.google.gson.Gson
import com.vk.api.sdk.requests.VKRequest
import org.json.JSONObject
import ru.lorrevio.client.v3.domain.usecase.social.vk.model.photo.VkontaktePhotosResponse

class VkPhotosRequest(
    albumId: String,
    offset: Int?,
) : VKRequest<VkontaktePhotosResponse>("photos.get") {

    init {
        // The album id is passed as a string unchanged.
        addParam("album_id", albumId)
        addParam("photo_sizes", 1)
        addParam("count", 30)
        // Without an offset no offset parameter is sent; paging passes multiples of the page size,
        // e.g. 30 for the second page.
        if (offset != null) {
            addParam("offset", offset)
        }
    }

    override fun parse(responseJson: JSONObject): VkontaktePhotosResponse {
            return Gson().fromJson(responseJson.toString(), VkontaktePhotosResponse::class.java)
    }
}
