/*
 * Groups the request builders of three controllers: streams, photo comments and profile gifts.
 * Argument order is not uniform, since the callback comes first in some methods and last in
 * others, so each call must follow its own signature. Paging differs too: the stream list and
 * profile gifts take an offset and a limit, viewers take a page number and a page size, and
 * comments take a cursor.
 */
package unnamed

import ru.lorrevio.client.model.api.Glyph
import ru.lorrevio.client.model.api.IStreamFullInfo
import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.IProfileGifts
import ru.lorrevio.client.v2.network.api.data.comments.IComment
import ru.lorrevio.client.v2.network.api.data.comments.ICommentsList
import ru.lorrevio.client.v2.network.api.data.stream.IStreamList
import ru.lorrevio.client.v2.network.api.data.stream.IStreamViewers
import ru.lorrevio.client.v2.network.api.process.IApiCall
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ActiveUserStreamResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetStreamComplaintTypesResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetStreamListSettingsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

/**
 * The streams API calls of the stream controller. Each builds a call that answers into the given
 * response callback; the caller registers and executes it.
 */
interface NetworkManager {
    /**
     * Pages by offset and limit rather than by page number, unlike getStreamViewers.
     */
    fun getStreamList(offset: Int, limit: Int, callback: ApiResponseCallback<IStreamList>): IApiCall

    fun getStreamListSettings(callback: ApiResponseCallback<GetStreamListSettingsResponse>): IApiCall

    /**
     * Sends the settings as raw values, sort type and gender as strings and the age range as an
     * Int; the reply is generic IApiData.
     */
    fun saveStreamListSettings(
        sortType: String,
        ageRange: Int,
        gender: String,
        callback: ApiResponseCallback<IApiData>
    ): IApiCall

    /** The full info of the user's own stream. */
    fun getStreamFullInfo(callback: ApiResponseCallback<IStreamFullInfo>): IApiCall

    /**
     * Answers with an IStreamFullInfo, the same type as getStreamFullInfo and joinStream, and the
     * price goes with the chosen access type.
     */
    fun setStreamAccessType(
        callback: ApiResponseCallback<IStreamFullInfo>,
        accessType: StreamAccessType,
        price: Int
    ): IApiCall

    /**
     * The callback is typed Void, so a successful stop carries no body.
     */
    fun stopStream(callback: ApiResponseCallback<Void>): IApiCall

    fun joinStream(callback: ApiResponseCallback<IStreamFullInfo>, streamId: Int): IApiCall

    /**
     * Sends a text comment of the given type; glyphs go through sendStreamGlyph instead.
     */
    fun sendStreamMessage(
        callback: ApiResponseCallback<IApiData>,
        streamId: Int,
        text: String,
        type: String
    ): IApiCall

    fun sendStreamGlyph(callback: ApiResponseCallback<IApiData>, streamId: Int, glyph: Glyph): IApiCall

    /**
     * Pages by page number and pageSize, unlike the offset-based stream list.
     */
    fun getStreamViewers(
        streamId: Int,
        pageSize: Int,
        page: Int,
        callback: ApiResponseCallback<IStreamViewers>
    ): IApiCall

    /**
     * Takes a userId, whereas getStreamFullInfo takes no id at all.
     */
    fun getActiveUserStream(callback: ApiResponseCallback<ActiveUserStreamResponse>, userId: Int): IApiCall

    /**
     * Both complaint type lists share GetStreamComplaintTypesResponse as their reply type.
     */
    fun getStreamComplaintTypes(callback: ApiResponseCallback<GetStreamComplaintTypesResponse>): IApiCall

    fun getStreamPendingComplaintTypes(callback: ApiResponseCallback<GetStreamComplaintTypesResponse>): IApiCall

    fun complainOnStream(callback: ApiResponseCallback<IApiData>, streamId: Int, complaintType: String): IApiCall

    /** The photo comments calls of the comment controller; contentId is the commented content's id. */
    fun getComments(contentId: String, limit: Int, afterCursor: String?, callback: ApiResponseCallback<ICommentsList>): IApiCall

    /**
     * Text and sticker comments both answer with the posted IComment.
     */
    fun postComment(text: String, contentId: String, callback: ApiResponseCallback<IComment>): IApiCall

    fun postSticker(stickerId: Int, contentId: String, callback: ApiResponseCallback<IComment>): IApiCall

    /**
     * Edit, delete, report, like and unlike all address a comment by commentId and answer with a
     * bare RetrofitResponseApi6.
     */
    fun editComment(commentId: String, newText: String, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall

    fun deleteComment(commentId: String, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall

    fun reportComment(commentId: String, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall

    fun likeComment(commentId: String, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall

    fun unlikeComment(commentId: String, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall

    /** The profile gift calls of the gift controller: a profile's gifts, and a gift's author shown or hidden again. */
    fun getProfileGifts(anketaId: Int, limit: Int, offset: Int, callback: ApiResponseCallback<IProfileGifts>): IApiCall

    /**
     * Both gift author calls take only the gift id and answer with generic IApiData.
     */
    fun sendGiftRequest(giftId: Int, callback: ApiResponseCallback<IApiData>): IApiCall

    fun revokeGiftRequest(giftId: Int, callback: ApiResponseCallback<IApiData>): IApiCall
}
