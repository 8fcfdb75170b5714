/*
 * Fetches one page of up to 30 Odnoklassniki photos, optionally limited to one album and continued
 * from an anchor. OkUseCase runs the request and passes the JSON reply to parseResponse.
 */
package ru.lorrevio.client.v3.domain.usecase.social.ok

import android.content.Context
import com.google.gson.Gson
import org.json.JSONObject
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.usecase.social.ok.model.OkPhotosResponse

class OkPhotosUseCase(scopes: Scopes, context: Context)
    : OkUseCase<OkPhotosUseCase.Params, OkPhotosResponse>(scopes, context) {

    /**
     * A null albumId or anchor leaves that parameter out of the request, as does a null Params.
     */
    data class Params(val albumId: String?, val anchor: String?)

    override suspend fun createRequest(params: Params?): OkRequest {
        return OkRequest("photos.getPhotos", mutableMapOf<String, String>().apply {
            put("fields", "photo.album_id,photo.pic_max,photo.id,photo.pic240min")
            // The page size is fixed at 30 and travels as a string, like every other value in the
            // params map.
            put("count", "30")
        }.apply {
            params?.albumId?.let { put("aid", it) }
            params?.anchor?.let { put("anchor", it) }
        }, "get")
    }

    /**
     * The whole OkPhotosResponse is returned rather than one field of it. A Gson error is caught
     * by OkUseCase and becomes Result.Failure.
     */
    override fun parseResponse(json: JSONObject?): OkPhotosResponse {
        val builtUp = json.toString()
        logTrace("OkAlbumsUseCase: " + builtUp)
        return Gson().fromJson(builtUp, OkPhotosResponse::class.java)
    }

    companion object
}
