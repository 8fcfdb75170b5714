/*
 * Describes a VK photos.getUserPhotos request sorted by date, with size data and 30 photos per
 * page, and maps the JSON reply with Gson into VkontaktePhotosResponse.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk.model.album

import com.google.gson.Gson
import com.vk.api.sdk.requests.VKRequest
import org.json.JSONObject
import ru.lorrevio.client.v3.domain.usecase.social.vk.model.photo.VkontaktePhotosResponse

class VkTaggedPhotosUseCaseRequest(
    offset: Int?,
) : VKRequest<VkontaktePhotosResponse>("photos.getUserPhotos") {

    init {
        addParam("photo_sizes", 1)
        addParam("sort", "date")
        addParam("count", 30)
        // A null offset leaves the parameter out; the next page would pass 30.
        if (offset != null) {
            addParam("offset", offset)
        }
    }

    override fun parse(responseJson: JSONObject): VkontaktePhotosResponse =
        Gson().fromJson(responseJson.toString(), VkontaktePhotosResponse::class.java)
}
