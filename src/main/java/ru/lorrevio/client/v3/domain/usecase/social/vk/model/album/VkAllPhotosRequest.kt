/*
 * Describes a VK photos.getAll request that asks for photos with size data, 30 per page, and maps
 * the whole JSON reply with Gson into VkontaktePhotosResponse.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk.model.album

import com.google.gson.Gson
import com.vk.api.sdk.requests.VKRequest
import org.json.JSONObject
import ru.lorrevio.client.v3.domain.usecase.social.vk.model.photo.VkontaktePhotosResponse

class VkAllPhotosRequest(
    val offset: Int?,
) : VKRequest<VkontaktePhotosResponse>("photos.getAll") {

    init {
        addParam("photo_sizes", 1)
        addParam("count", 30)
        // A null offset sends no offset parameter, which suits the first page; later pages pass
        // values such as 30 or 60.
        if (offset != null) {
            addParam("offset", offset)
        }
    }

    override fun parse(responseJson: JSONObject): VkontaktePhotosResponse =
        Gson().fromJson(responseJson.toString(), VkontaktePhotosResponse::class.java)
}
