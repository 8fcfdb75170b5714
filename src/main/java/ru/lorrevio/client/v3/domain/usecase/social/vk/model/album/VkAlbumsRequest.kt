/*
 * Builds a VK SDK request for photos.getAlbums that also asks for system albums and album covers,
 * and turns the JSON reply into a plain list of VkontakteAlbum through Gson.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk.model.album

import com.google.gson.Gson
import com.vk.api.sdk.requests.VKRequest
import org.json.JSONObject
import ru.lorrevio.client.v2.utils.logInfo

class VkAlbumsRequest : VKRequest<List<VkontakteAlbum>>("photos.getAlbums") {

    init {
        addParam("need_system", 1)
        addParam("need_covers", 1)
    }

    /**
     * The reply is turned back into a string, logged, then mapped whole by Gson; the items under
     * albums are copied out, and an empty string leaves the list empty.
     */
    override fun parse(responseJson: JSONObject): List<VkontakteAlbum> {
        val response = responseJson.toString()
        val albums = mutableListOf<VkontakteAlbum>()

        if (response.isNullOrEmpty().not()) {
            logInfo("Response JSON: $response")
            val responseObject = Gson().fromJson(response, VkontakteAlbumsResponse::class.java)
            albums.addAll(responseObject.albums.items)
        }

        return albums
    }
}
