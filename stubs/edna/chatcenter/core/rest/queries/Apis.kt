// Stand-in for the missing part of the edna chat center SDK: the chat server's REST endpoints.
package edna.chatcenter.core.rest.queries

import com.google.gson.JsonObject
import edna.chatcenter.core.rest.models.ConfigResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface BackendApi {
    @GET("api/client/config/{providerUid}")
    suspend fun config(@Path("providerUid") providerUid: String): Response<ConfigResponse>

    /** A page of the client's history before or after [anchorTimestamp] (ms). */
    @GET("api/client/history")
    suspend fun history(
        @Query("clientId") clientId: String?,
        @Query("anchorTimestamp") anchorTimestamp: Long?,
        @Query("afterAnchor") afterAnchor: Boolean?,
        @Query("count") count: Int,
    ): JsonObject
}

interface DatastoreApi {
    @Multipart
    @POST("files")
    suspend fun upload(@Part file: MultipartBody.Part): JsonObject
}
