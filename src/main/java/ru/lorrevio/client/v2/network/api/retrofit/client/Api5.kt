/*
 * Declares the HTTP endpoints that Retrofit turns into calls; each method maps a verb and a
 * relative path, with @Path, @Query and @Body parameters filling in the URL and body. Endpoints
 * come in two styles. Plain functions return a Call that the caller executes or enqueues, while
 * suspend functions return ApiResult and run from a coroutine. Several paths appear more than
 * once, either once per style or as overloads that add query parameters, so changing a path means
 * updating every method that shares it.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.network_module.annotation.ApiErrorFilter
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginBySecretRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthByCodeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthByIdTokenRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthByPKCERequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.SendMessageRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.SendPhotoMessageRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.StickerRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.UploadSocialPhotosRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.AttachAlbumResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.CredentialsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.FormBuilderResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.GetAlbumsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.GetGeoListResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.GetMessagesResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.IncognitoStatusResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.LoginResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.MessageSentResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.MiniProfileResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.OauthVendorsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.ProfileResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.RegistrationResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.RetrofitResponseApi5
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.StickersResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.UploadPhotoResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.UploadSocialPhotosResponse
import ru.lorrevio.client.v3.domain.network.resolve.FilterStrategy

interface Api5 {

    @GET("registration/")
    fun getRegistrationForm(): Call<FormBuilderResponse>

    /**
     * Suspend version of getRegistrationForm on the same path, with ApiResult wrapping the outcome
     * instead of a Call.
     */
    @GET("registration/")
    suspend fun getRegistrationFormSus(): ApiResult<FormBuilderResponse>

    @GET("logout/")
    fun logout(): Call<RetrofitResponseApi5>

    @POST("registration/")
    fun register(
        @Body param: RequestBody?,
        @Query("linkId") linkId: String?
    ): Call<RegistrationResponse>

    /**
     * Coroutine counterpart of register, with the same path and parameters, returning ApiResult
     * instead of a Call.
     */
    @POST("registration/")
    suspend fun registerSus(
        @Body param: RequestBody?,
        @Query("linkId") linkId: String?
    ): ApiResult<RegistrationResponse>

    @GET("oauth/vendors/")
    suspend fun getOauthVendors(): ApiResult<OauthVendorsResponse>

    /**
     * Google sign-in posts an ID token to its own versioned path, while the other OAuth logins
     * below go through oauth/auth/.
     */
    @POST("oauth/google/v3/")
    fun loginGoogleByIdToken(
        @Body request: LoginOauthByIdTokenRequest?,
        @Query("linkId") linkId: String?
    ): Call<LoginResponse>

    @POST("oauth/auth/")
    fun loginOauth(
        @Body request: LoginOauthRequest?,
        @Query("linkId") linkId: String?
    ): Call<LoginResponse>

    /**
     * Shares its path with loginByPKCEOauth; the two differ only in the request body type they
     * send.
     */
    @POST("oauth/auth/code/")
    fun loginByCodeOauth(
        @Body request: LoginOauthByCodeRequest?,
        @Query("linkId") linkId: String?
    ): Call<LoginResponse>

    @POST("oauth/auth/code/")
    fun loginByPKCEOauth(
        @Body request: LoginOauthByPKCERequest?,
        @Query("linkId") linkId: String?
    ): Call<LoginResponse>

    /**
     * partnerId and uuid go in the query string, not in the LoginRequest body.
     */
    @POST("login/")
    fun login(
        @Body loginRequest: LoginRequest?,
        @Query("partnerId") partnerId: String?,
        @Query("uuid") uuid: String?
    ): Call<LoginResponse>

    /**
     * Logs in with a secret in the body only, without the partnerId and uuid query values that
     * login sends.
     */
    @POST("login/secret/")
    fun loginBySecret(
        @Body loginSecret: LoginBySecretRequest?
    ): Call<LoginResponse>

    /**
     * Настройки
     */
    @GET("settings/{tag}/edit/")
    fun getSettingsForm(
        @Path("tag") tag: String?
    ): Call<FormBuilderResponse>

    /**
     * Unlike getSettingsForm, this version carries an ApiErrorFilter with FilterStrategy.INCLUDE
     * and may return null as well as an ApiResult.
     */
    @GET("settings/{tag}/edit/")
    @ApiErrorFilter(strategy = FilterStrategy.INCLUDE, apiErrorTypes = [2])
    suspend fun getSettingsFormSus(
        @Path("tag") tag: String?
    ): ApiResult<FormBuilderResponse>?


    @PUT("settings/{tag}/")
    fun saveSettingsForm(
        @Path("tag") tag: String?,
        @Body formBuilder: RequestBody?
    ): Call<FormBuilderResponse>

    /**
     * Мини профиль
     */
    @GET("profile/mini/")
    fun getMiniProfile(): Call<MiniProfileResponse>

    /**
     * Same endpoint as getMiniProfileSusIgnore below; the only difference is that the other one
     * carries an ApiErrorFilter with FilterStrategy.EXCLUDE.
     */
    @GET("profile/mini/")
    suspend fun getMiniProfileSus(): ApiResult<MiniProfileResponse>?

    @GET("profile/mini/")
    @ApiErrorFilter(strategy = FilterStrategy.EXCLUDE, apiErrorTypes = [199])
    suspend fun getMiniProfileSusIgnore(): ApiResult<MiniProfileResponse>?

    /**
     * Анкеты профили
     */
    @GET("profile/")
    fun getProfile(): Call<ProfileResponse>

    /**
     * The two users/{anketaId}/ overloads differ only in the second query parameter, placeCode or
     * makeHit, so Kotlin picks one by argument type: an Int selects this one and a Boolean selects
     * the next.
     */
    @GET("users/{anketaId}/")
    fun getProfile(
        @Path("anketaId") anketaId: Long,
        @Query("placeCode") placeCode: Int
    ): Call<ProfileResponse>

    @GET("users/{anketaId}/")
    fun getProfile(
        @Path("anketaId") anketaId: Long,
        @Query("makeHit") makeHit: Boolean
    ): Call<ProfileResponse>

    /**
     * Сообщения
     */
    @POST("users/{anketaId}/post/")
    suspend fun sendMessage(
        @Path("anketaId") anketaId: Long,
        @Body message: SendMessageRequest?
    ): ApiResult<MessageSentResponse>

    @POST("users/{anketaId}/photoMessage/")
    suspend fun sendPhotoMessage(
        @Path("anketaId") anketaId: Long,
        @Body body: SendPhotoMessageRequest?
    ): ApiResult<MessageSentResponse>


    /**
     * Pages through the chat with limit and offset; for example, limit 20 and offset 40 requests
     * users/{anketaId}/chat/?limit=20&offset=40.
     */
    @GET("users/{anketaId}/chat/")
    suspend fun getMessages(
        @Path("anketaId") anketaId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiResult<GetMessagesResponse>


    /**
     * Стикер
     */
    @GET("contacts/stickers/")
    fun getStickers(): Call<StickersResponse>

    /**
     * Like sendMessage and sendPhotoMessage, this returns MessageSentResponse, so callers can
     * handle all three message kinds the same way.
     */
    @POST("users/{anketaId}/sticker/")
    suspend fun sendStickerToAnketa(
        @Path("anketaId") anketaId: Long,
        @Body request: StickerRequest?
    ): ApiResult<MessageSentResponse>

    /**
     * Избранное/Пройгнорировать анкету
     */
    @POST("users/{anketaId}/favorite/")
    fun addAnketaToFavourite(
        @Path("anketaId") anketaId: Long
    ): Call<RetrofitResponseApi5>

    /**
     * Only the path differs from addAnketaToFavourite; no body is sent.
     */
    @POST("users/{anketaId}/ignore/")
    fun addAnketaToIgnore(
        @Path("anketaId") anketaId: Long
    ): Call<RetrofitResponseApi5>

    /**
     * Wink
     */
    @POST("users/{anketaId}/wink/")
    fun sendWink(@Path("anketaId") anketaId: Long): Call<RetrofitResponseApi5>

    /**
     * Альбом
     */

    @GET("users/{anketaId}/albums/")
    fun getAlbums(
        @Path("anketaId") anketaId: Long
    ): Call<GetAlbumsResponse>


    /**
     * Although it shares the getAlbums name, this overload calls a different path, albums/photos/,
     * and adds photos and limit as query parameters.
     */
    @GET("users/{anketaId}/albums/photos/")
    fun getAlbums(
        @Path("anketaId") anketaId: Long,
        @Query("photos") photos: Boolean,
        @Query("limit") limit: Int
    ): Call<GetAlbumsResponse>

    /**
     * Uses offset-based paging like getMessages, but with no anketaId in the path.
     */
    @GET("users/albumAttach/photos/")
    fun getUserAlbumAttachPhotos(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Call<AttachAlbumResponse>

    /**
     * Upload
     */
    @Multipart
    @POST("photos/upload/v2/")
    fun uploadPhoto(
        @Part photo: MultipartBody.Part?
    ): Call<UploadPhotoResponse>

    @Multipart
    @POST("photos/upload/v2/")
    fun uploadPhoto(
        @Part photo: MultipartBody.Part?,
        @Query("albumId") albumId: Long
    ): Call<UploadPhotoResponse>

    /**
     * Multipart upload to profile/main_photo/, while setMainPhoto posts to the same path with only
     * a photoId query.
     */
    @Multipart
    @POST("profile/main_photo/")
    fun uploadMainPhoto(
        @Part photo: MultipartBody.Part?
    ): Call<UploadPhotoResponse>

    @POST("profile/main_photo/")
    fun setMainPhoto(
        @Query("photoId") photoId: Long
    ): Call<RetrofitResponseApi5>

    /**
     * The only method whose Call type argument is nullable, UploadSocialPhotosResponse?.
     */
    @POST("photos/upload_from_social_networks/")
    fun uploadSocialPhotos(@Body request: UploadSocialPhotosRequest?): Call<UploadSocialPhotosResponse?>

    /**
     * Инкогнито
     */

    @GET("incognito/{anketaId}/outgoing-status/")
    fun getIncognitoOutgoingStatus(@Path("anketaId") anketaId: Long): Call<IncognitoStatusResponse>

    /**
     * Approve and decline use the same anketaId path form and return the generic
     * RetrofitResponseApi5.
     */
    @POST("incognito/{anketaId}/approve/")
    suspend fun approveIncognitoAccess(
        @Path("anketaId") anketaId: Long
    ): ApiResult<RetrofitResponseApi5>

    @POST("incognito/{anketaId}/decline/")
    suspend fun declineIncognitoAccess(
        @Path("anketaId") anketaId: Long
    ): ApiResult<RetrofitResponseApi5>

    /**
     * Returns a nullable ApiResult, as getSettingsFormSus and the mini profile suspend calls do.
     */
    @GET("credentials/")
    suspend fun getCredentials(): ApiResult<CredentialsResponse>?

    /**
     * Геолокация анкеты
     */

    @GET("geo_list/")
    fun getGeoList(@Query("level") level: String?): Call<GetGeoListResponse>

    /**
     * Adds a location query to getGeoList. A null location is dropped, which makes the request
     * identical to getGeoList with the same level.
     */
    @GET("geo_list/")
    fun getGeoListByLocation(
        @Query("level") level: String?,
        @Query("location") location: String?
    ): Call<GetGeoListResponse>
}
