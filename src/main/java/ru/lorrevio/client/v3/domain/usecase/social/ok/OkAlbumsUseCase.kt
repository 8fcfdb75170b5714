/*
 * Requests the user's photo albums from Odnoklassniki. The OkUseCase base runs the request and, on
 * success, passes the JSON reply to parseResponse here.
 */
package ru.lorrevio.client.v3.domain.usecase.social.ok

import android.content.Context
import com.google.gson.Gson
import org.json.JSONObject
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.usecase.social.ok.model.OkAlbum
import ru.lorrevio.client.v3.domain.usecase.social.ok.model.OkAlbumsResponse

class OkAlbumsUseCase(scopes: Scopes, context: Context)
    : OkUseCase<Void?, List<OkAlbum>>(scopes, context) {

    /**
     * params is ignored. The fields ask for each album's id, title, photo count and main photo,
     * along with photo fields.
     */
    override suspend fun createRequest(params: Void? ): OkRequest {
        return OkRequest("photos.getAlbums", mapOf(
            "fields" to "album.aid,album.title,album.photos_count,album.main_photo,photo.album_id,photo.pic_max,photo.id,photo.pic240min"
        ), "get")
    }

    override fun parseResponse(json: JSONObject?): List<OkAlbum> {
        val builtUp = json.toString()
        logTrace("OkAlbumsUseCase: " + builtUp)
        // The reply is logged, then Gson maps it onto OkAlbumsResponse and only its albums list is
        // returned. OkUseCase turns any exception thrown here into Result.Failure.
        return Gson().fromJson(builtUp, OkAlbumsResponse::class.java).albums
    }

    companion object
}
