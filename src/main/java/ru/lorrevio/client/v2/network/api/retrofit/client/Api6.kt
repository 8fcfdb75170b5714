/*
 * Declares the version-6 server API as a Retrofit service interface. It covers profile editing,
 * messaging, verification, password reset, billing, sales showcases, support and client
 * statistics. Retrofit builds the implementation at runtime and resolves each relative path
 * against the base URL of the Retrofit instance that creates it. Annotated parameters become path
 * segments, query pairs, converted bodies, headers or multipart parts. Methods returning Call give
 * back an unexecuted request, while suspend methods run in a coroutine and yield an ApiResult.
 * Many paths are declared twice, once per style, so a change to a path or payload type must be
 * made in both declarations.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.products.showcase.vip.VipSubscriptionShowcase
import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.model.api.v6.StartScreen
import ru.lorrevio.client.network_module.annotation.ApiErrorFilter
import ru.lorrevio.client.network_module.annotation.NoticeFilter
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.AcceptCallRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.AddInterestRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.AddReactionRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.AppFeedbackPostRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.AppMetricaDeviceIdRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.AuthorizeCallRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.BirthdateVerificationRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeAboutMeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeAlcoholAttitudeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeAppearanceRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeBirthDateRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeChildrenRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeConstitutionRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeDatingGoalsRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeEducationRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeHappyStoryAnonymityRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeHappyStoryTextRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeHeightRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeHomeStatusRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeKnownLanguagesRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeLookForAgeRangeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeLookForRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeMainPhotoChangingMode
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeMaterialStatusRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeOrientationRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeSearchVisibilityRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeSmokigAttitudeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeWeightRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.CheckPasswordRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.CodeVerificationRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.CompatibilityCheckRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ConfirmRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ContactIdsRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ContactRequestConsiderRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.CoubstatEventRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.CoubstatShowcasePricesEventRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.DeletePaymentDetailsRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.DeletePhotosRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.DiamondsToCoinsWithdrawRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.DndSettingRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.EmailChangeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.EmailSecretLoginRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.EnableRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.EnabledRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.EncountersPrefsRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ExchangeVkConnectSilentTokenRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.FeatureListRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.GdprRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.GenerateNewPasswordRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.GeoRelocateRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.HangUpCallRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.HiddenRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.HitListViewRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.HitSharedRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.HoroscopeOrderRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.HoroscopeStatHitRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.IcebreakerRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.InterestRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.MegafonVipActivateRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.MessageEditingRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.MessageTypingRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.MigrationRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.MoveAnketaToFolderRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.MuteProfileRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.NameVerificationRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.NotifyOutsideContactClickedRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.PasswordChangeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.PaymentRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.PhoneVerificationRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.PhotoRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ProfileConfirmRemoveByPhoneRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ProfileRemoveByPhoneRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.PromoCodeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.PublishHappyStoryRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RateTicketRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ReadReactionsRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RealUserCodeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RealUserPhoneRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RegisterPushConsumerRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RemoveAccountRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RemoveIncomingMessagesRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RemoveInterestRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RemoveMessagesRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ReplaceReactionRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RequestRemoveAccountRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ResetByEmailRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ResetByPhoneRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SearchByUrlRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SearchOptionsRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SendBtpStatRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SendComplaintRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SendMessageToSupportRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SendOutsideContactRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SendPhotosToSupportRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SetChatPhotoRestrictionRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.StartVideoCallRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SubscribeOnPushRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.UnregisterPushConsumerRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.UpdateCoordRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.UpdateOutsideContactRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.VerificationBySocialAccessTokenRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.VerificationBySocialCodeWithPKCERequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.VerifySmsCodeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.VoteRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.FeaturePhotosRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.FreeGiftRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.GiftOrderRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.MakeTopOrderRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.PaymentV2Request
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.SuperLikeOrderRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.SuperLikeOrderWithoutPhotoRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.TopupOrderRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.VipPresentRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.VipSubscriptionOrderRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.biometric.CreateSessionResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.biometric.GetSessionStatusResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.IgnoreRelationResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.AbTestsGroup
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.AbTestsGroupListResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.AboutCodeResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.AdsAvailableResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.AllowedToChangeBirthdayResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.AppFeedbackTopicListResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.AskForPhotoResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.AvailabitlityAllowResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.CascadeNextFieldResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.CheckPasswordRequiredResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.CheckPasswordResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ComplaintCausesResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ComplaintsStateResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.DatingProfileResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.EmailSecretLoginResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.EncountersPrefsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ExchangeVkConnectSilentTokenResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ExternalConfirmationUrlResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.FeaturedPhotos
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.FeaturesListResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GdprResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GdprStatusResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetCaptchaTokenResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetContactRequestsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetContactRequestsTotalCountResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetEdnaInfoResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetLocationByIpResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetOutsideContactsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetPasswordRequirementResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetPaymentDetailsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetReactionsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetSupportMessagesResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetSystemSettingsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetThisIsMeInfo
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.HoroscopeCompatiblePromoResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.HoroscopeOrderResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.HoroscopePersonalPromoResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.InterestResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.InterestsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.InterestsSelfResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.LocationAutocompleteResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.LoveStoryResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.MainPhotoChangingModeResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.MessageSentToSupportResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.MessengerFilterSettings
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ModerationStatusResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.MtsTestAvailabilityResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.MtsTestResultResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.MyIncognito
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.NoticeResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.NotificationSubscriptionGroups
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.OmniAlbumResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.PhoneVerificationResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.PlaceInSearchResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ProfileDictionariesResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ProfileEmailResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.PromoCodeResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.SearchVisibilityStatusResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.SendOutsideContactResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.SharingUrlsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.SubscriptionsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.SupportAttachAlbumResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.TeamoTokenResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ThisIsMeAvailabilityResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.UploadPhotoResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VerificationGesturePickUp
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VerificationInfoResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VerificationPhonePrefixesResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VerificationUploadResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VideoRewardAllowResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VipPresentResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VipSettingsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VoteResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.calls.AuthorizeCallResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.calls.CallAccessTokenResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.diamonds.DiamondsAccountResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.diamonds.DiamondsSettingsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.location.SuggestionsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.CheckShowcaseResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.FeaturedPhotosServiceShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.PaymentForm
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.PaymentResult
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.PaymentTypeList
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceTariffsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.gift.GiftsServiceShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.maketop.MakeTopShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.superlike.SuperLikeShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.topup.TopupServiceShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.vip.VipPresentShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.search.SearchFormOptionsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.search.SearchResponse
import ru.lorrevio.client.v3.domain.network.resolve.FilterStrategy

/**
 * No method here has a body, so each request's shape comes only from its annotations and parameter
 * types. Suffixes such as Sus, Async, IgnoreErrors and NoApiError mark further declarations of a
 * path that another method already uses. Kotlin overloads add optional parts or query parameters
 * to the same path. Editing one path string changes only the method it sits on, not its twin.
 */
interface Api6 {

    @POST("oauth/exchangeVkConnectSilentToken/")
    fun exchangeVkConnectSilentToken(@Body request: ExchangeVkConnectSilentTokenRequest?): Call<ExchangeVkConnectSilentTokenResponse>

    /**
     * Suspending POST with a non-null body. The outcome arrives as an ApiResult wrapping the
     * generic version-6 response, and no typed payload is declared.
     */
    @POST("icebreaker/buildGreetingMessages/")
    suspend fun requestIcebreaker(@Body request: IcebreakerRequest): ApiResult<RetrofitResponseApi6>

    @POST("support/openTicket/")
    fun openTicket(): Call<RetrofitResponseApi6>

    /**
     * Removes a single photo described by a PhotoRequest. undelete further down posts the same
     * request type to its own path, so the two share one payload shape.
     */
    @POST("photos/deletePhoto/")
    fun deletePhoto(@Body body: PhotoRequest?): Call<RetrofitResponseApi6>

    /**
     * Uses a separate path and request type from deletePhoto. Choosing between them depends on
     * whether a single PhotoRequest or a DeletePhotosRequest is available.
     */
    @POST("photos/deleteAttachmentPhotos/")
    fun deletePhotos(@Body body: DeletePhotosRequest?): Call<RetrofitResponseApi6>

    /**
     * One of the few PUT endpoints here. The installation identifier travels in the body, not in
     * the path or the query.
     */
    @PUT("appmetrica/register-installation/")
    suspend fun sendAppMetricaData(@Body request: AppMetricaDeviceIdRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Callback-style fetch of the call access token. The declaration below reads the same path as
     * a suspend function, so the response type must stay the same in both.
     */
    @GET("calls/accessToken/")
    fun getCallAccessToken(): Call<CallAccessTokenResponse>

    /**
     * Same GET as getCallAccessToken. It differs only in being suspending and in carrying
     * ApiErrorFilter and NoticeFilter, both with strategy ALL, which gives this path per-method
     * filter settings that the Call variant lacks.
     */
    @GET("calls/accessToken/")
    @ApiErrorFilter(strategy = FilterStrategy.ALL)
    @NoticeFilter(strategy = FilterStrategy.ALL)
    suspend fun getCallAccessTokenAsync(): ApiResult<CallAccessTokenResponse>

    @POST("captcha/")
    @ApiErrorFilter(apiErrorTypes = [26], strategy = FilterStrategy.INCLUDE)
    suspend fun sendRecaptchaToken(@Header("Recaptcha-Token") token: String?): ApiResult<RetrofitResponseApi6>

    /**
     * Same "captcha/" path as sendRecaptchaToken but with GET, so the HTTP verb alone selects
     * which of the two server actions runs.
     */
    @GET("captcha/")
    suspend fun getCaptchaToken(): ApiResult<GetCaptchaTokenResponse>

    /**
     * First of four call-control POSTs that share the "calls/" prefix. Only this one returns a
     * typed AuthorizeCallResponse, and the other three return the generic response.
     */
    @POST("calls/authorizeCall/")
    fun authorizeCall(@Body body: AuthorizeCallRequest?): Call<AuthorizeCallResponse>

    /**
     * Ends a call. Each call-control method takes its own request type, so their payloads can
     * change independently.
     */
    @POST("calls/hangUp/")
    fun hangUpCall(@Body body: HangUpCallRequest?): Call<RetrofitResponseApi6>

    /**
     * Posts StartVideoCallRequest to "calls/startVideo/". The result holds only the generic
     * response envelope, with no call-specific data.
     */
    @POST("calls/startVideo/")
    fun startCallVideo(@Body body: StartVideoCallRequest?): Call<RetrofitResponseApi6>

    /**
     * Accepts an incoming call through its own request type. Like its siblings, it is a Call that
     * runs only when executed or enqueued.
     */
    @POST("calls/acceptIncomingCall/")
    fun acceptCall(@Body body: AcceptCallRequest?): Call<RetrofitResponseApi6>

    @Multipart
    @POST("messenger/support/uploadPhoto/")
    fun uploadPhotoToSupport(@Part photo: MultipartBody.Part?): Call<UploadPhotoResponse>

    /**
     * Sends a text message into the support chat. The MessageSentToSupportResponse it returns is
     * shared with sendPhotosToSupport, so both flows parse the same result shape.
     */
    @POST("messenger/support/addMessage/")
    suspend fun sendMessageToSupport(@Body request: SendMessageToSupportRequest): ApiResult<MessageSentToSupportResponse>

    /**
     * Updates an existing outside contact. postOutsideContact creates one and getOutsideContacts
     * lists them, all under messenger/outsideContacts/.
     */
    @POST("messenger/outsideContacts/updateContact/")
    suspend fun updateContact(@Body body: UpdateOutsideContactRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Attaches photos already on the server to the support chat through a body object, unlike
     * uploadPhotoToSupport, which streams the file itself as multipart.
     */
    @POST("messenger/support/attachPhotos/")
    suspend fun sendPhotosToSupport(@Body request: SendPhotosToSupportRequest): ApiResult<MessageSentToSupportResponse>

    /**
     * Paging goes through bracketed query names, with values added in parameter order. For
     * example, limit 20 and offset 40 produce
     * messenger/support/photosToAttach/?paging[limit]=20&paging[offset]=40. Both are primitive
     * Ints, so they are always sent.
     */
    @GET("messenger/support/photosToAttach/")
    fun getSupportAlbumAttachPhotos(
        @Query("paging[limit]") limit: Int,
        @Query("paging[offset]") offset: Int
    ): Call<SupportAttachAlbumResponse>

    /**
     * Parameterless GET whose answer is parsed into AskForPhotoResponse.
     */
    @GET("needAskForPhoto/")
    fun needAskForPhoto(): Call<AskForPhotoResponse>

    /**
     * Fetches the personal horoscope promotion with no parameters.
     */
    @GET("astrostar/horoscope/personal/")
    fun getAstrostarPersonalPromo(): Call<HoroscopePersonalPromoResponse>

    /**
     * The Kotlin parameter is named userId but fills the {compatibleId} placeholder. For example,
     * 42 gives astrostar/horoscope/compatibility/42/.
     */
    @GET("astrostar/horoscope/compatibility/{compatibleId}/")
    fun getAstrostarCompatibilityPromo(@Path("compatibleId") userId: Long): Call<HoroscopeCompatiblePromoResponse>

    /**
     * Availability check for the horoscope feature, returned as AvailabitlityAllowResponse.
     */
    @GET("astrostar/is_available/")
    fun getHoroscopeAllowed(): Call<AvailabitlityAllowResponse>

    /**
     * Places a horoscope order and returns a typed HoroscopeOrderResponse rather than the generic
     * envelope.
     */
    @POST("astrostar/order/place/")
    fun postHoroscopeOrder(@Body horoscopeOrder: HoroscopeOrderRequest?): Call<HoroscopeOrderResponse>

    /**
     * Takes a raw OkHttp RequestBody, which Retrofit sends unchanged without running a converter.
     * The caller therefore decides the content type and serialization of the push view data.
     */
    @POST("pushes/views/")
    fun sendPushOpen(@Body pushStatData: RequestBody?): Call<RetrofitResponseApi6>

    /**
     * Suspending check of a birth date during registration. validateUsername does the same for the
     * name under registration/.
     */
    @POST("registration/validateBirthdate/")
    suspend fun validateBirthDate(@Body request: BirthdateVerificationRequest): ApiResult<RetrofitResponseApi6>

    /**
     * The parameter is named password, but it is the whole GdprRequest body. giveConsent and
     * rejectAgreement post the same type to sibling gdpr/ paths and share GdprResponse.
     */
    @POST("gdpr/withdrawConsent/")
    fun withdrawConsent(@Body password: GdprRequest?): Call<GdprResponse>

    /**
     * Requests a newly generated password through users/password/. That prefix also holds
     * testPassword and changePassword.
     */
    @POST("users/password/generateNewPassword/")
    suspend fun generateNewPassword(@Body request: GenerateNewPasswordRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Suspending relocation request for the dating profile. The coordinates or place travel inside
     * GeoRelocateRequest.
     */
    @POST("dating-profile/geoRelocate/")
    suspend fun geoRelocate(@Body body: GeoRelocateRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Third GDPR action that reuses GdprRequest and GdprResponse. Only the path decides whether
     * consent is withdrawn, rejected or given.
     */
    @POST("gdpr/rejectAgreement/")
    fun rejectAgreement(@Body password: GdprRequest?): Call<GdprResponse>

    /**
     * ConfirmRequest is also the body of confirmChangeEmail, restoreProfile and
     * activateVipFromEmail. Changing its fields affects all four endpoints.
     */
    @POST("user/confirm/profile/")
    suspend fun confirmProfile(@Body body: ConfirmRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Confirms an email change with the same ConfirmRequest shape used to confirm the profile.
     */
    @POST("user/confirm/changeEmail/")
    suspend fun confirmChangeEmail(@Body body: ConfirmRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Suspending email change. The body is nullable in Kotlin, but Retrofit still requires a
     * non-null instance to build the request.
     */
    @POST("email/change/")
    suspend fun changeEmail(@Body request: EmailChangeRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Reports whether an email change needs a password, parsed into CheckPasswordRequiredResponse,
     * the same type getPasswordRequirement uses.
     */
    @GET("email/change/passwordRequirement/")
    suspend fun emailChangePasswordRequirement(): ApiResult<CheckPasswordRequiredResponse>

    /**
     * The method name differs from the path: it posts the code to real_user/verifyPhone/, while
     * confirmationPhone below posts to requestPhoneVerification/.
     */
    @POST("real_user/verifyPhone/")
    fun confirmationCode(@Body request: RealUserCodeRequest?): Call<RetrofitResponseApi6>

    /**
     * Asks the server to start phone verification for the real-user flow, with the phone details
     * in RealUserPhoneRequest.
     */
    @POST("real_user/requestPhoneVerification/")
    fun confirmationPhone(@Body request: RealUserPhoneRequest?): Call<RetrofitResponseApi6>

    /**
     * Callback form of the allowed verification methods. realAllowedMethods reads the same path as
     * a suspend function.
     */
    @GET("real_user/allowed_methods/")
    fun getRealAllowedMethods(): Call<VerificationInfoResponse>

    /**
     * Suspending twin of getRealAllowedMethods. Both parse VerificationInfoResponse, so a change
     * to that type affects both.
     */
    @GET("real_user/allowed_methods/")
    suspend fun realAllowedMethods(): ApiResult<VerificationInfoResponse>

    /**
     * Fetches the phone prefixes offered during real-user verification.
     */
    @GET("real_user/phone_prefixes/")
    fun getRealPhonePrefixes(): Call<VerificationPhonePrefixesResponse>

    /**
     * Sends a typing notification, suspending and with a nullable body that must still be non-null
     * at call time.
     */
    @POST("messenger/notifyOnMessageTyping/")
    suspend fun notifyOnMessageTyping(@Body request: MessageTypingRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Posts a NameVerificationRequest to registration/checkUsername/. The method name says
     * validate and the path says check.
     */
    @POST("registration/checkUsername/")
    suspend fun validateUsername(@Body request: NameVerificationRequest): ApiResult<RetrofitResponseApi6>

    /**
     * finishMigration and startMigration post the same MigrationRequest type to sibling paths, so
     * one payload class serves both steps.
     */
    @POST("brand_migration/finishMigration/")
    fun finishMigration(@Body request: MigrationRequest?): Call<RetrofitResponseApi6>

    /**
     * Starts the brand migration. Only the path separates it from finishMigration.
     */
    @POST("brand_migration/startMigration/")
    fun startMigration(@Body request: MigrationRequest?): Call<RetrofitResponseApi6>

    /**
     * POST with no body despite the get prefix, so Retrofit sends an empty body. The reward
     * arrives only as the generic response.
     */
    @POST("rewarded_video/watch/")
    fun getVideoRewardCoins(): Call<RetrofitResponseApi6>

    /**
     * Callback form of social-account verification by access token.
     */
    @POST("real_user/verifySocialAccountByAccessToken/")
    fun verificationBySocialAccessToken(@Body request: VerificationBySocialAccessTokenRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending twin of verificationBySocialAccessToken on the same path with the same request
     * type.
     */
    @POST("real_user/verifySocialAccountByAccessToken/")
    suspend fun verificationBySocialAccessTokenSus(@Body request: VerificationBySocialAccessTokenRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Verification by authorization code plus the parameters in
     * VerificationBySocialCodeWithPKCERequest. Unlike the access-token variants, the body is
     * non-null.
     */
    @POST("real_user/verifySocialAccountByCodeWithParams/")
    suspend fun verifySocialAccountByCodeWithParams(@Body request: VerificationBySocialCodeWithPKCERequest): ApiResult<RetrofitResponseApi6>

    /**
     * Posts the list of requested features and returns FeaturesListResponse. It uses POST rather
     * than GET so the list travels in the body.
     */
    @POST("features/")
    fun getFeatures(@Body request: FeatureListRequest?): Call<FeaturesListResponse>

    /**
     * Applies a promo code through promocodes/apply/. postPromoCode further down uses an unrelated
     * billing path that carries the code in the URL.
     */
    @POST("promocodes/apply/")
    suspend fun applyPromoCode(@Body request: PromoCodeRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Identical request to applyPromoCode. The only difference is ApiErrorFilter with strategy
     * ALL, so callers choose the filter setting by choosing the method.
     */
    @POST("promocodes/apply/")
    @ApiErrorFilter(strategy = FilterStrategy.ALL)
    suspend fun applyPromoCodeNoApiError(@Body request: PromoCodeRequest?): ApiResult<RetrofitResponseApi6>

    @GET("promocodes/aboutCode/")
    suspend fun aboutPromoCode(@Query("promoCode") promoCode: String?): ApiResult<AboutCodeResponse>

    /**
     * Callback twin of aboutPromoCode with the same query and the same AboutCodeResponse.
     */
    @GET("promocodes/aboutCode/")
    fun verifyPromoCode(@Query("promoCode") promoCode: String?): Call<AboutCodeResponse>

    /**
     * Replaces a reaction using both path placeholders. For example, messageUuid "m1" and
     * reactionId 3 give PUT messages/m1/reactions/3/. Retrofit percent-encodes path values,
     * including any slash inside the uuid.
     */
    @PUT("messages/{messageId}/reactions/{reactionId}/")
    suspend fun replaceReactionToMessage(
        @Path("messageId") messageUuid: String,
        @Path("reactionId") reactionId: Int,
        @Body request: ReplaceReactionRequest
    ): ApiResult<RetrofitResponseApi6>

    /**
     * Same URL template as replaceReactionToMessage, but DELETE with no body removes the reaction.
     */
    @DELETE("messages/{messageId}/reactions/{reactionId}/")
    suspend fun removeReactionToMessage(
        @Path("messageId") messageUuid: String,
        @Path("reactionId") reactionId: Int
    ): ApiResult<RetrofitResponseApi6>

    /**
     * Adding a reaction targets the collection path without a reaction id. The reaction itself is
     * described in AddReactionRequest.
     */
    @POST("messages/{messageId}/reactions/")
    suspend fun addReactionToMessage(
        @Path("messageId") messageUuid: String,
        @Body request: AddReactionRequest
    ): ApiResult<RetrofitResponseApi6>

    /**
     * Lists reactions under messenger/, a different prefix from the per-message reaction paths
     * above.
     */
    @GET("messenger/reactions/")
    suspend fun getReactions(): ApiResult<GetReactionsResponse>

    /**
     * Marks reactions as read in bulk through a body, not per message in the path.
     */
    @POST("messages/reactions/read/")
    suspend fun readMessagesReactions(@Body request: ReadReactionsRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Callback form of the email reset request. passwordResetRequestByEmail is its suspending twin
     * on the same path.
     */
    @POST("password_reset/requestResetByEmail/")
    fun requestResetByEmail(@Body request: ResetByEmailRequest?): Call<RetrofitResponseApi6>

    /**
     * The method says phone, but the path is requestResetBySms/. passwordResetRequestBySms is the
     * suspending twin.
     */
    @POST("password_reset/requestResetBySms/")
    fun requestResetByPhone(@Body request: ResetByPhoneRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending twin of requestResetByEmail with the same ResetByEmailRequest body.
     */
    @POST("password_reset/requestResetByEmail/")
    suspend fun passwordResetRequestByEmail(@Body request: ResetByEmailRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Cross variant of the email reset. It shares ResetByEmailRequest with the plain variant, so
     * only the path differs.
     */
    @POST("password_reset/requestResetByEmailCross/")
    suspend fun passwordResetRequestByEmailCross(@Body request: ResetByEmailRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Suspending SMS reset request with the same body type as requestResetByPhone.
     */
    @POST("password_reset/requestResetBySms/")
    suspend fun passwordResetRequestBySms(@Body request: ResetByPhoneRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Callback form of SMS code verification. The body is nullable here but non-null in
     * passwordResetVerifySmsCode.
     */
    @POST("password_reset/verifySmsCode/")
    fun verifySmsCode(@Body request: VerifySmsCodeRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending twin of verifySmsCode. Its non-null body makes Kotlin reject a missing request at
     * compile time.
     */
    @POST("password_reset/verifySmsCode/")
    suspend fun passwordResetVerifySmsCode(@Body request: VerifySmsCodeRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Callback twin of passwordResetRequestByEmailCross.
     */
    @POST("password_reset/requestResetByEmailCross/")
    fun requestResetByEmailCross(@Body request: ResetByEmailRequest?): Call<RetrofitResponseApi6>

    /**
     * The four sendSupportForm overloads post to one unauthenticated support path. Each text field
     * is a RequestBody under a bracketed part name. This one sends name, email and text only. Null
     * parts are skipped by Retrofit, so any field may be left out.
     */
    @Multipart
    @POST("support/unauthorized/message/")
    fun sendSupportForm(
        @Part("message[name]") name: RequestBody?,
        @Part("message[email]") email: RequestBody?,
        @Part("message[text]") text: RequestBody?
    ): Call<RetrofitResponseApi6>

    /**
     * Adds a photo part to the three text parts. The photo's MultipartBody.Part supplies its own
     * form name and headers.
     */
    @Multipart
    @POST("support/unauthorized/message/")
    fun sendSupportForm(
        @Part("message[name]") name: RequestBody?,
        @Part("message[email]") email: RequestBody?,
        @Part("message[text]") text: RequestBody?,
        @Part photo: MultipartBody.Part?
    ): Call<RetrofitResponseApi6>

    /**
     * Adds a message[login] part between email and text. Kotlin tells overloads apart by parameter
     * count and type, so this and the photo overload both take four arguments but differ in the
     * fourth type.
     */
    @Multipart
    @POST("support/unauthorized/message/")
    fun sendSupportForm(
        @Part("message[name]") name: RequestBody?,
        @Part("message[email]") email: RequestBody?,
        @Part("message[login]") login: RequestBody?,
        @Part("message[text]") text: RequestBody?
    ): Call<RetrofitResponseApi6>

    /**
     * Fullest form: name, email, login, text and a photo. Passing null for any part gives the same
     * request as a shorter overload.
     */
    @Multipart
    @POST("support/unauthorized/message/")
    fun sendSupportForm(
        @Part("message[name]") name: RequestBody?,
        @Part("message[email]") email: RequestBody?,
        @Part("message[login]") login: RequestBody?,
        @Part("message[text]") text: RequestBody?,
        @Part photo: MultipartBody.Part?
    ): Call<RetrofitResponseApi6>

    /**
     * Suspending autocomplete without a type filter. For example, query "Par" with limit 5 sends
     * location/autocomplete/all/?query=Par&limit=5.
     */
    @GET("location/autocomplete/all/")
    suspend fun getLocationAutocomplete(
        @Query("query") query: String,
        @Query("limit") limit: Int
    ): ApiResult<LocationAutocompleteResponse>

    /**
     * Callback overload that adds a type query between query and limit. The parameters are
     * primitive or non-null, so all three are always sent.
     */
    @GET("location/autocomplete/all/")
    fun getLocationAutocomplete(
        @Query("query") query: String,
        @Query("type") type: Int,
        @Query("limit") limit: Int
    ): Call<LocationAutocompleteResponse>

    /**
     * Fetches the card info parsed into GetThisIsMeInfo.
     */
    @GET("user-cards/this-is-me/")
    fun getThisIsMeCardInfo(): Call<GetThisIsMeInfo>

    /**
     * Suspending availability check for user cards, under the same user-cards/ prefix as
     * getThisIsMeCardInfo.
     */
    @GET("user-cards/availability/")
    suspend fun thisIsMeAvailability(): ApiResult<ThisIsMeAvailabilityResponse>

    /**
     * Posts a HitSharedRequest to sharing/hitShared/ and returns only the generic envelope.
     */
    @POST("sharing/hitShared/")
    fun postHitShared(@Body request: HitSharedRequest?): Call<RetrofitResponseApi6>

    /**
     * Content identity is spread over three bracketed query names. For example, type "photo",
     * contentId 7 and ownerId 9 give
     * contentIdentity[type]=photo&contentIdentity[contentId]=7&contentIdentity[ownerId]=9. A null
     * type drops only that pair.
     */
    @GET("sharing/urls/")
    fun getSharingUrls(
        @Query("contentIdentity[type]") type: String?,
        @Query("contentIdentity[contentId]") contentId: Long,
        @Query("contentIdentity[ownerId]") ownerId: Long
    ): Call<SharingUrlsResponse>

    /**
     * Marks a hit-list entry as viewed through a HitListViewRequest body.
     */
    @POST("hitlist/view/")
    fun markHitAsViewed(@Body request: HitListViewRequest?): Call<RetrofitResponseApi6>

    /**
     * Posts the collected client statistics in SendBtpStatRequest.
     */
    @POST("client_stat/")
    fun sendBtpStat(@Body body: SendBtpStatRequest?): Call<RetrofitResponseApi6>

    /**
     * Saves search options. saveSearchFilterIgnoreErrors posts the same body to the same path.
     */
    @POST("search/options/")
    suspend fun saveSearchFilter(@Body request: SearchOptionsRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Same POST as saveSearchFilter with both filter annotations set to ALL. The order of
     * annotations on the method does not affect the request.
     */
    @NoticeFilter(strategy = FilterStrategy.ALL)
    @POST("search/options/")
    @ApiErrorFilter(strategy = FilterStrategy.ALL)
    suspend fun saveSearchFilterIgnoreErrors(@Body request: SearchOptionsRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Callback form of the start screen fetch, parsed into StartScreen from the model package.
     */
    @GET("start_screen/")
    fun getStartScreen(): Call<StartScreen>

    /**
     * Suspending start screen fetch that, unlike getStartScreen, carries ApiErrorFilter with
     * strategy ALL.
     */
    @ApiErrorFilter(strategy = FilterStrategy.ALL)
    @GET("start_screen/")
    suspend fun getStartScreenSus(): ApiResult<StartScreen>

    @GET("uni-notice/{noticeId}/")
    fun getUniNotice(@Path("noticeId") noticeId: String?): Call<NoticeResponse>

    /**
     * Overload that appends every map entry as a query pair. For example, {"a":"1"} with id "n"
     * gives uni-notice/n/?a=1.
     */
    @GET("uni-notice/{noticeId}/")
    fun getUniNotice(
        @Path("noticeId") noticeId: String?,
        @QueryMap params: Map<String, String>
    ): Call<NoticeResponse>

    /**
     * Suspending form of the notice fetch with extra query parameters. The map itself is non-null,
     * so an empty map adds nothing.
     */
    @GET("uni-notice/{noticeId}/")
    suspend fun getUniNoticeSus(
        @Path("noticeId") noticeId: String?,
        @QueryMap params: Map<String, String>
    ): ApiResult<NoticeResponse>

    /**
     * Suspending notice fetch without extra parameters.
     */
    @GET("uni-notice/{noticeId}/")
    suspend fun getUniNoticeSus(@Path("noticeId") noticeId: String?): ApiResult<NoticeResponse>

    /**
     * Reports a click on the notice to its ackClick/ subpath. It shares the null-path rule of the
     * notice fetches.
     */
    @POST("uni-notice/{noticeId}/ackClick/")
    fun sendUniNoticeClickStatistics(@Path("noticeId") noticeId: String?): Call<RetrofitResponseApi6>

    /**
     * Reports a view to ackView/. Only the last path segment differs from
     * sendUniNoticeClickStatistics.
     */
    @POST("uni-notice/{noticeId}/ackView/")
    fun sendUniNoticeViewStatistics(@Path("noticeId") noticeId: String?): Call<RetrofitResponseApi6>

    /**
     * muteProfile and unmuteProfile share MuteProfileRequest, and only the path decides the
     * direction.
     */
    @POST("users/mute/")
    suspend fun muteProfile(@Body request: MuteProfileRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Reverses muteProfile with the same body type.
     */
    @POST("users/unmute/")
    suspend fun unmuteProfile(@Body request: MuteProfileRequest): ApiResult<RetrofitResponseApi6>

    /**
     * POST with only a path value and no body. For example, aid 15 posts an empty body to
     * messenger/contact/15/favorite/.
     */
    @POST("messenger/contact/{aid}/favorite/")
    fun addToFavorites(@Path("aid") aid: Long): Call<RetrofitResponseApi6>

    /**
     * The anketaId argument fills {aidB}. The result is parsed with a response type from the v5
     * package, not v6.
     */
    @GET("users/my/relationships/{aidB}/ignoring/")
    fun getIgnoreRelation(@Path("aidB") anketaId: Long): Call<IgnoreRelationResponse>

    /**
     * Suspending search form options. getSearchFormOptionsIgnoreErrors reads the same path.
     */
    @GET("search/form/options/")
    suspend fun getSearchFormOptions(): ApiResult<SearchFormOptionsResponse>

    /**
     * Same GET as getSearchFormOptions with ApiErrorFilter and NoticeFilter both set to ALL.
     */
    @GET("search/form/options/")
    @ApiErrorFilter(strategy = FilterStrategy.ALL)
    @NoticeFilter(strategy = FilterStrategy.ALL)
    suspend fun getSearchFormOptionsIgnoreErrors(): ApiResult<SearchFormOptionsResponse>

    /**
     * Bodyless POST, so an empty body goes to search/normalizeOptions/.
     */
    @POST("search/normalizeOptions/")
    fun normalizeSearchOptions(): Call<RetrofitResponseApi6>

    /**
     * Suspending session initialization through a plain GET with no parameters.
     */
    @GET("session_init/")
    suspend fun initSession(): ApiResult<RetrofitResponseApi6>

    /**
     * DELETE on a contact's message collection. The Long named request is the contact id in the
     * path. For example, 12 gives messenger/contacts/12/messages/.
     */
    @DELETE("messenger/contacts/{contactId}/messages/")
    suspend fun clearMessages(@Path("contactId") request: Long): ApiResult<RetrofitResponseApi6>

    /**
     * Puts the code itself into the path. Retrofit percent-encodes it, so a slash in the code
     * becomes %2F instead of a new segment.
     */
    @POST("billing/promocode/{code}/apply/")
    fun postPromoCode(@Path(value = "code") code: String?): Call<PromoCodeResponse>

    /**
     * Multipart upload of the verification photo. A null part is dropped, which leaves a multipart
     * body without a photo.
     */
    @Multipart
    @POST("photo_verification/uploadPhoto/")
    fun uploadVerificationPhoto(@Part photo: MultipartBody.Part?): Call<VerificationUploadResponse>

    /**
     * Asks whether the birth date may be changed before changeBirthDate is offered. The two are
     * separate requests.
     */
    @GET("settings/isAllowedToChangeBirthDate/")
    fun isAllowedToChangeBirthday(): Call<AllowedToChangeBirthdayResponse>

    /**
     * Posts the new birth date through settings/, not dating-profile/.
     */
    @POST("settings/changeBirthDate/")
    fun changeBirthDate(@Body body: ChangeBirthDateRequest?): Call<RetrofitResponseApi6>

    /**
     * The dating-profile change endpoints below mostly come in pairs: a Call method and a Sus
     * method posting the same request type to the same path. This pair covers height.
     */
    @POST("dating-profile/changeHeight/")
    fun changeHeight(@Body body: ChangeHeightRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending twin of changeHeight.
     */
    @POST("dating-profile/changeHeight/")
    suspend fun changeHeightSus(@Body body: ChangeHeightRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Weight, callback form.
     */
    @POST("dating-profile/changeWeight/")
    fun changeWeight(@Body body: ChangeWeightRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending twin of changeWeight.
     */
    @POST("dating-profile/changeWeight/")
    suspend fun changeWeightSus(@Body body: ChangeWeightRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Home status, callback form.
     */
    @POST("dating-profile/changeHomeStatus/")
    fun changeHomeStatus(@Body body: ChangeHomeStatusRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending twin of changeHomeStatus.
     */
    @POST("dating-profile/changeHomeStatus/")
    suspend fun changeHomeStatusSus(@Body body: ChangeHomeStatusRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Material status, callback form.
     */
    @POST("dating-profile/changeMaterialStatus/")
    fun changeMaterialStatus(@Body body: ChangeMaterialStatusRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending twin of changeMaterialStatus.
     */
    @POST("dating-profile/changeMaterialStatus/")
    suspend fun changeMaterialStatusSus(@Body body: ChangeMaterialStatusRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Callback form of the look-for change. Its suspending twin is changeLookForIgnoreErrors,
     * which adds filter annotations; there is no plain Sus version.
     */
    @POST("dating-profile/changeLookFor/")
    fun changeLookFor(@Body body: ChangeLookForRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending look-for change with ApiErrorFilter and NoticeFilter both set to ALL.
     */
    @POST("dating-profile/changeLookFor/")
    @ApiErrorFilter(strategy = FilterStrategy.ALL)
    @NoticeFilter(strategy = FilterStrategy.ALL)
    suspend fun changeLookForIgnoreErrors(@Body body: ChangeLookForRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Age range has only a callback form, unlike most neighbours.
     */
    @POST("dating-profile/changeLookForAgeRange/")
    fun changeLookForAgeRange(@Body body: ChangeLookForAgeRangeRequest?): Call<RetrofitResponseApi6>

    /**
     * The request type keeps its spelling ChangeSmokigAttitudeRequest, while the path says
     * changeSmokingAttitude.
     */
    @POST("dating-profile/changeSmokingAttitude/")
    fun changeSmokingAttitude(@Body body: ChangeSmokigAttitudeRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending twin of changeSmokingAttitude with the same request type.
     */
    @POST("dating-profile/changeSmokingAttitude/")
    suspend fun changeSmokingAttitudeSus(@Body body: ChangeSmokigAttitudeRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Alcohol attitude, callback form.
     */
    @POST("dating-profile/changeAlcoholAttitude/")
    fun changeAlcoholAttitude(@Body body: ChangeAlcoholAttitudeRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending twin of changeAlcoholAttitude.
     */
    @POST("dating-profile/changeAlcoholAttitude/")
    suspend fun changeAlcoholAttitudeSus(@Body body: ChangeAlcoholAttitudeRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Children, callback form.
     */
    @POST("dating-profile/changeChildren/")
    fun changeChildren(@Body body: ChangeChildrenRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending twin of changeChildren.
     */
    @POST("dating-profile/changeChildren/")
    suspend fun changeChildrenSus(@Body body: ChangeChildrenRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Constitution, callback form.
     */
    @POST("dating-profile/changeConstitution/")
    fun changeConstitution(@Body body: ChangeConstitutionRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending twin of changeConstitution.
     */
    @POST("dating-profile/changeConstitution/")
    suspend fun changeConstitutionSus(@Body body: ChangeConstitutionRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * About-me text has only a callback form.
     */
    @POST("dating-profile/changeAboutMe/")
    fun changeAboutMe(@Body body: ChangeAboutMeRequest?): Call<RetrofitResponseApi6>

    /**
     * Dating goals have three declarations: this callback form, a Sus form and an IgnoreErrors
     * form.
     */
    @POST("dating-profile/changeDatingGoals/")
    fun changeDatingGoals(@Body body: ChangeDatingGoalsRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending dating-goals change without filter annotations.
     */
    @POST("dating-profile/changeDatingGoals/")
    suspend fun changeDatingGoalsSus(@Body body: ChangeDatingGoalsRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Suspending dating-goals change with ApiErrorFilter and NoticeFilter both set to ALL.
     */
    @POST("dating-profile/changeDatingGoals/")
    @ApiErrorFilter(strategy = FilterStrategy.ALL)
    @NoticeFilter(strategy = FilterStrategy.ALL)
    suspend fun changeDatingGoalsIgnoreErrors(@Body body: ChangeDatingGoalsRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Education, callback form.
     */
    @POST("dating-profile/changeEducation/")
    fun changeEducation(@Body body: ChangeEducationRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending twin of changeEducation.
     */
    @POST("dating-profile/changeEducation/")
    suspend fun changeEducationSus(@Body body: ChangeEducationRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Known languages, callback form.
     */
    @POST("dating-profile/changeKnownLanguages/")
    fun changeKnownLanguages(@Body body: ChangeKnownLanguagesRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending twin of changeKnownLanguages.
     */
    @POST("dating-profile/changeKnownLanguages/")
    suspend fun changeKnownLanguagesSus(@Body body: ChangeKnownLanguagesRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Reads location/current/ with no parameters. Any IP-based lookup happens on the server side.
     */
    @GET("location/current/")
    suspend fun getLocationByIp(): ApiResult<GetLocationByIpResponse>

    /**
     * Fetches the user's own dating profile, parsed into DatingProfileResponse.
     */
    @GET("dating-profile/my/")
    fun getMyDatingProfile(): Call<DatingProfileResponse>

    /**
     * Get profile of current user
     *
     * @param statusNames Status names to include into response.
     * @param photo Photo flag of the request.
     * @param withDetails Details flag of the request.
     */
    @GET("profiles/my/")
    fun getMyProfile(
        @Query("statusNames") statusNames: String?,
        @Query("photo") photo: Boolean,
        @Query("withDetails") withDetails: Boolean
    ): Call<Profile>

    /**
     * Suspending twin of getMyProfile. For example, statusNames "online", photo true and
     * withDetails false give profiles/my/?statusNames=online&photo=true&withDetails=false. A null
     * statusNames drops only that pair.
     */
    @GET("profiles/my/")
    suspend fun getMyProfileSus(
        @Query("statusNames") statusNames: String?,
        @Query("photo") photo: Boolean,
        @Query("withDetails") withDetails: Boolean
    ): ApiResult<Profile>

    /**
     * Posts coordinates to profiles/my/coords/.
     */
    @POST("profiles/my/coords/")
    fun updateCoords(@Body request: UpdateCoordRequest?): Call<RetrofitResponseApi6>

    /**
     * Suspending twin of updateCoords with the same nullable request type.
     */
    @POST("profiles/my/coords/")
    suspend fun updateCoordsSus(@Body request: UpdateCoordRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Switches location autodetection with the shared EnableRequest body.
     */
    @POST("location/autodetect/")
    fun setAutodetectLocation(@Body enableRequest: EnableRequest?): Call<RetrofitResponseApi6>

    /**
     * Updates daitng profile info
     */
    @POST("dating-profile/changeOrientation/")
    fun changeOrientation(@Body body: ChangeOrientationRequest?): Call<RetrofitResponseApi6>

    /**
     * Updates daitng profile info
     */
    @POST("dating-profile/changeOrientation/")
    suspend fun changeOrientationSus(@Body body: ChangeOrientationRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Updates daitng profile info
     */
    @POST("dating-profile/changeAppearance/")
    fun changeAppearance(@Body body: ChangeAppearanceRequest?): Call<RetrofitResponseApi6>

    /**
     * Updates daitng profile info
     */
    @POST("dating-profile/changeAppearance/")
    suspend fun changeAppearanceSus(@Body body: ChangeAppearanceRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * The names query selects which dictionaries to return. A null value omits the pair and
     * requests the path without a filter.
     */
    @GET("options/dating-profile/")
    fun getProfileEditDictionaries(@Query("names") names: String?): Call<ProfileDictionariesResponse>

    /**
     * Suspending twin of getProfileEditDictionaries.
     */
    @GET("options/dating-profile/")
    suspend fun getProfileEditDictionariesSus(@Query("names") names: String?): ApiResult<ProfileDictionariesResponse>

    /**
     * Kotlin overload named search that posts search options to url_query_string/. It is a
     * different endpoint from the GET search below, despite the shared name.
     */
    @POST("search/options/url_query_string/")
    suspend fun search(@Body request: SearchByUrlRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * GET search. Every cursor map entry is appended as a query pair, followed by limit and
     * statusNames. For example, {"after":"x"} with limit 30 gives search/?after=x&limit=30.
     */
    @GET("search/")
    fun search(
        @QueryMap cursor: Map<String, String>?,
        @Query("limit") limit: Int,
        @Query("statusNames") statusNames: String?
    ): Call<SearchResponse>

    /**
     * Gets profile by identifier.
     */
    @GET("profiles/{anketaId}/")
    fun getProfile(
        @Path("anketaId") anketaId: Long,
        @Query("statusNames") statusNames: String?,
        @Query("photo") photo: Boolean?
    ): Call<Profile>

    /**
     * Overload that sends placeCode under the query name source. For example, id 5 and placeCode 2
     * give profiles/5/?source=2, plus statusNames and photo when they are non-null.
     */
    @GET("profiles/{anketaId}/")
    fun getProfile(
        @Path("anketaId") anketaId: Long,
        @Query("source") placeCode: Int,
        @Query("statusNames") statusNames: String?,
        @Query("photo") photo: Boolean?
    ): Call<Profile>

    /**
     * Like vote on a photo as a callback. postVoteLike is its suspending twin.
     */
    @POST("ratings/v2/voting/photos/{photoId}/like/")
    fun voteLike(@Path("photoId") photoId: Long, @Body request: VoteRequest?): Call<VoteResponse>

    /**
     * Suspending like vote. Both like methods parse VoteResponse.
     */
    @POST("ratings/v2/voting/photos/{photoId}/like/")
    suspend fun postVoteLike(@Path("photoId") photoId: Long, @Body request: VoteRequest?): ApiResult<VoteResponse>

    /**
     * Dislike vote, callback form. Only the last path segment differs from the like path.
     */
    @POST("ratings/v2/voting/photos/{photoId}/dislike/")
    fun voteDislike(@Path("photoId") photoId: Long, @Body request: VoteRequest?): Call<VoteResponse>

    /**
     * Suspending dislike vote.
     */
    @POST("ratings/v2/voting/photos/{photoId}/dislike/")
    suspend fun postVoteDislike(@Path("photoId") photoId: Long, @Body request: VoteRequest?): ApiResult<VoteResponse>

    /**
     * GDPR status, callback form.
     */
    @GET("gdpr/status/")
    fun getGdprStatus(): Call<GdprStatusResponse>

    /**
     * Suspending twin of getGdprStatus.
     */
    @GET("gdpr/status/")
    suspend fun getGdprStatusSus(): ApiResult<GdprStatusResponse>

    /**
     * Gives consent with the same GdprRequest and GdprResponse as the withdraw and reject calls.
     */
    @POST("gdpr/giveConsent/")
    fun giveConsent(@Body password: GdprRequest?): Call<GdprResponse>

    /**
     * Restores the profile using the shared ConfirmRequest body.
     */
    @POST("user/restore/")
    suspend fun restoreProfile(@Body body: ConfirmRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Resends email confirmation to user's account email
     */
    @POST("email/resendLink/")
    suspend fun resendEmailConfirmation(): ApiResult<RetrofitResponseApi6>

    /**
     * Callback form of the resend-link POST that resendEmailConfirmation also uses. Neither sends
     * a body, so Retrofit posts an empty one.
     */
    @POST("email/resendLink/")
    fun resendLink(): Call<RetrofitResponseApi6>

    /**
     * One of several account-removal paths. This one and removeAccountDirect share
     * RequestRemoveAccountRequest, while removeAccount uses RemoveAccountRequest.
     */
    @POST("settings/delete_account/requestAccountRemovalWithReason/")
    suspend fun removeAccountRequest(@Body request: RequestRemoveAccountRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Same body type as removeAccountRequest but a different settings path.
     */
    @POST("settings/removeAccountDirect/")
    suspend fun removeAccountDirect(@Body request: RequestRemoveAccountRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Removal with its own request type, nullable in Kotlin but required at call time.
     */
    @POST("settings/removeAccount/")
    suspend fun removeAccount(@Body request: RemoveAccountRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Posts a horoscope statistics hit through HoroscopeStatHitRequest.
     */
    @POST("astrostar/statistics/hit/")
    fun postStatHit(@Body hit: HoroscopeStatHitRequest?): Call<RetrofitResponseApi6>

    /**
     * Fetches the user's own happy story.
     */
    @GET("happy_story/stories/my/")
    fun getMyHappyStory(): Call<LoveStoryResponse>

    /**
     * Publishes a new happy story.
     */
    @POST("happy_story/publishStory/")
    fun postHappyStory(@Body body: PublishHappyStoryRequest?): Call<RetrofitResponseApi6>

    /**
     * PUT that takes the story id as an Int path value. For example, 8 gives
     * happy_story/8/changePublication/.
     */
    @PUT("happy_story/{storyId}/changePublication/")
    fun changeHappyStoryAnonymity(
        @Path("storyId") storyId: Int,
        @Body body: ChangeHappyStoryAnonymityRequest?
    ): Call<RetrofitResponseApi6>

    /**
     * POST to the same story's changeStory/ subpath. The text goes in the body.
     */
    @POST("happy_story/{storyId}/changeStory/")
    fun changeHappyStoryText(
        @Path("storyId") storyId: Int,
        @Body body: ChangeHappyStoryTextRequest?
    ): Call<RetrofitResponseApi6>

    /**
     * Removes messages for the recipient side, with its own request type.
     */
    @POST("messenger/removeMessagesForRecipient/")
    suspend fun removeIncomingMessages(@Body request: RemoveIncomingMessagesRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Removes the user's own messages through a separate path and request type.
     */
    @POST("messenger/removeMessages/")
    suspend fun removeOutgoingMessages(@Body request: RemoveMessagesRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Suspending subscription list.
     */
    @GET("billing/subscriptions/list/")
    suspend fun getSubscriptions(): ApiResult<SubscriptionsResponse>

    /**
     * Callback twin of getSubscriptions.
     */
    @GET("billing/subscriptions/list/")
    fun getSubscriptionsList(): Call<SubscriptionsResponse>

    /**
     * Both passwordRequirement declarations hit the same path and query, but this one parses
     * CheckPasswordRequiredResponse while isPasswordRequirement parses
     * GetPasswordRequirementResponse. Response changes must be checked against both types.
     */
    @GET("real_user/passwordRequirement/")
    fun getPasswordRequirement(@Query("context") passwordContext: String?): Call<CheckPasswordRequiredResponse>

    /**
     * Suspending password requirement query. A null context omits the query pair.
     */
    @GET("real_user/passwordRequirement/")
    suspend fun isPasswordRequirement(@Query("context") passwordContext: String?): ApiResult<GetPasswordRequirementResponse>

    /**
     * Password requirement for the separate phone_verification/ flow, with no parameters.
     */
    @GET("phone_verification/password_requirement/")
    suspend fun isPhoneVerificationPasswordRequirement(): ApiResult<GetPasswordRequirementResponse>

    /**
     * Tests a password. checkPasswordSus is its suspending twin.
     */
    @POST("users/password/testPassword/")
    fun checkPassword(@Body request: CheckPasswordRequest?): Call<CheckPasswordResponse>

    /**
     * Suspending twin of checkPassword.
     */
    @POST("users/password/testPassword/")
    suspend fun checkPasswordSus(@Body request: CheckPasswordRequest?): ApiResult<CheckPasswordResponse>

    /**
     * Changes the password with PasswordChangeRequest.
     */
    @POST("users/password/changePassword/")
    fun changePassword(@Body request: PasswordChangeRequest?): Call<RetrofitResponseApi6>

    /**
     * Bodyless POST that requests a gesture and parses it into VerificationGesturePickUp.
     */
    @POST("photo_verification/requestGesture/")
    fun pickupVerificationGesture(): Call<VerificationGesturePickUp>

    /**
     * Another account-deletion path. It sends no body and only the generic response comes back.
     */
    @POST("settings/delete_account/deleteAccount/")
    fun deleteAccount(): Call<RetrofitResponseApi6>

    /**
     * Fetches a survey user token parsed into TeamoTokenResponse.
     */
    @GET("promo/teamo/survey/user_token/")
    fun getTeamoUserToken(): Call<TeamoTokenResponse>

    /**
     * Switches the main photo mode. Its current value is read through getMainPhotoMode.
     */
    @POST("settings/main_photo_mode/switchMode/")
    fun changeMainPhotoMode(@Body request: ChangeMainPhotoChangingMode?): Call<RetrofitResponseApi6>

    /**
     * Reads the main photo mode that changeMainPhotoMode sets.
     */
    @GET("settings/main_photo_mode/mode/")
    fun getMainPhotoMode(): Call<MainPhotoChangingModeResponse>

    /**
     * Sets profile visibility. The current state is read through getSearchVisibility.
     */
    @POST("settings/profile_visibility/changeProfileVisibility/")
    fun setSearchVisibilityStatus(@Body request: ChangeSearchVisibilityRequest?): Call<RetrofitResponseApi6>

    /**
     * Reads the visibility status under settings/profile_visibility/.
     */
    @GET("settings/profile_visibility/status/")
    fun getSearchVisibility(): Call<SearchVisibilityStatusResponse>

    /**
     * Undeletes a photo with the same PhotoRequest used by deletePhoto.
     */
    @POST("photos/undelete/")
    fun undelete(@Body body: PhotoRequest?): Call<RetrofitResponseApi6>

    /**
     * Edits a message, suspending and with a non-null body.
     */
    @POST("messenger/editMessage/")
    suspend fun editMessage(@Body request: MessageEditingRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Places a gift order with only the generic response as result.
     */
    @POST("sales/orders/gifts/placeOrder/")
    fun postGiftOrder(@Body request: GiftOrderRequest?): Call<RetrofitResponseApi6>

    /**
     * The gift showcase query puts userId before caller. For example, 3 and "chat" give
     * ?userId=3&caller=chat, and a null caller drops only that pair.
     */
    @GET("sales/orders/gifts/showcase/tree/")
    fun getGiftsServiceShowcaseCategoryTree(
        @Query("userId") userId: Long,
        @Query("caller") caller: String?
    ): Call<GiftsServiceShowcase>

    /**
     * Places a make-top order.
     */
    @POST("sales/orders/maketop/placeOrder/")
    fun postMakeTopOrder(@Body request: MakeTopOrderRequest?): Call<RetrofitResponseApi6>

    /**
     * Make-top showcase filtered only by the caller query.
     */
    @GET("sales/orders/maketop/showcase/")
    fun getMakeTopServiceShowcase(
        @Query("caller") caller: String?
    ): Call<MakeTopShowcase>

    /**
     * Places a featured-photos order.
     */
    @POST("sales/orders/featured-photos/placeOrder/")
    fun postFeaturedPhotosOrder(@Body request: FeaturePhotosRequest?): Call<RetrofitResponseApi6>

    /**
     * Both path values are nullable in Kotlin, but Retrofit throws on a null path value. For
     * example, service "vip" and orderId "o1" give billing/v2/tariffs/vip/o1/.
     */
    @GET("billing/v2/tariffs/{service}/{orderId}/")
    fun getServiceTariffs(
        @Path("service") service: String?,
        @Path("orderId") orderId: String?
    ): Call<ServiceTariffsResponse>

    /**
     * Callback form of the featured-photos showcase.
     */
    @GET("sales/orders/featured-photos/showcase/")
    fun getFeaturedPhotosServiceShowcase(
        @Query("caller") caller: String?
    ): Call<FeaturedPhotosServiceShowcase>

    /**
     * Suspending twin of getFeaturedPhotosServiceShowcase on the same path.
     */
    @GET("sales/orders/featured-photos/showcase/")
    suspend fun getSuspendPhotosServiceShowcase(
        @Query("caller") caller: String?
    ): ApiResult<FeaturedPhotosServiceShowcase>

    /**
     * VIP present showcase with userId followed by caller in the query.
     */
    @GET("sales/orders/vipPresent/showcase/")
    fun getVipPresentServiceShowcase(
        @Query("userId") userId: Long,
        @Query("caller") caller: String?
    ): Call<VipPresentShowcase>

    /**
     * The userId fills {targetId}. An optional statusNames query is added when it is non-null.
     */
    @GET("vip/present/{targetId}/")
    fun getVipPresentStatus(
        @Path("targetId") userId: Long,
        @Query("statusNames") statusNames: String?
    ): Call<VipPresentResponse>

    /**
     * VIP subscription showcase, parsed into a type from the core module's products package.
     */
    @GET("sales/orders/vipSub/showcase/")
    fun getVipSubscriptionShowcase(@Query("caller") caller: String?): Call<VipSubscriptionShowcase>

    /**
     * Here caller comes before userId, the reverse of the gift showcase. For example, "feed" and 4
     * give ?caller=feed&userId=4.
     */
    @GET("sales/orders/superlike/showcase/")
    fun getSuperLikeServiceShowcase(
        @Query("caller") caller: String?,
        @Query("userId") userId: Long
    ): Call<SuperLikeShowcase>

    /**
     * Top-up showcase filtered by caller.
     */
    @GET("sales/orders/topup/showcase/")
    fun getTopupServiceShowcase(
        @Query("caller") caller: String?
    ): Call<TopupServiceShowcase>

    /**
     * Reads encounter preferences. saveEncountersPrefs writes them with PUT to the same path.
     */
    @GET("ratings/v2/preferences/")
    suspend fun encountersPrefs(): ApiResult<EncountersPrefsResponse>

    /**
     * PUT to the same path that encountersPrefs reads.
     */
    @PUT("ratings/v2/preferences/")
    suspend fun saveEncountersPrefs(@Body request: EncountersPrefsRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Bodyless POST to the normalize/ subpath of the preferences.
     */
    @POST("ratings/v2/preferences/normalize/")
    suspend fun normalizeRatingSettings(): ApiResult<RetrofitResponseApi6>

    /**
     * The statuses filter is one string query. A null value omits it, while limit is always sent.
     */
    @GET("messenger/requests/")
    suspend fun getContactRequests(
        @Query("limit") limit: Int,
        @Query("statuses") statuses: String?
    ): ApiResult<GetContactRequestsResponse>

    /**
     * Total count of contact requests.
     */
    @GET("messenger/requests/count/")
    suspend fun getContactRequestsTotalCounter(): ApiResult<GetContactRequestsTotalCountResponse>

    /**
     * Approve and decline share ContactRequestConsiderRequest, so only the path decides the
     * outcome.
     */
    @POST("messenger/request/approve/")
    suspend fun approveContactRequest(@Body request: ContactRequestConsiderRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Declines a contact request using the same body as approveContactRequest.
     */
    @POST("messenger/request/decline/")
    suspend fun declineContactRequest(@Body request: ContactRequestConsiderRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Adds an interest to the search options with AddInterestRequest.
     */
    @POST("search/options/addInterest/")
    suspend fun addInterestToSearchFilter(@Body request: AddInterestRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Posts a compatibility check and returns only the generic envelope.
     */
    @POST("compatibility/check/")
    suspend fun compatibilityCheck(@Body request: CompatibilityCheckRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Own interests, callback form. getMyTags reads the same path as a suspend function.
     */
    @GET("interests/my/")
    fun getMyInterests(): Call<InterestsSelfResponse>

    /**
     * Suspending twin of getMyInterests under a tags name.
     */
    @GET("interests/my/")
    suspend fun getMyTags(): ApiResult<InterestsSelfResponse>

    /**
     * Suspending popular interests. getPopularInterests is the callback twin.
     */
    @GET("interests/popular/")
    suspend fun getPopularTags(): ApiResult<InterestsResponse>

    /**
     * Searches by partial name. A null value omits the query and requests the list unfiltered.
     */
    @GET("interests/search/")
    suspend fun searchTags(@Query("partialName") partialName: String?): ApiResult<InterestsSelfResponse>

    /**
     * Suspending add. It returns InterestResponse, not the generic envelope.
     */
    @POST("interests/addInterest/")
    suspend fun addInterestsSus(@Body request: InterestRequest?): ApiResult<InterestResponse>

    /**
     * Suspending remove with RemoveInterestRequest.
     */
    @POST("interests/removeInterest/")
    suspend fun removeInterestsSus(@Body request: RemoveInterestRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Takes userId as an Int, while most user ids in this interface are Long.
     */
    @GET("interests/{userId}/")
    fun getUserInterests(@Path("userId") userId: Int): Call<InterestsSelfResponse>

    /**
     * Callback twin of getPopularTags.
     */
    @GET("interests/popular/")
    fun getPopularInterests(): Call<InterestsResponse>

    /**
     * Callback twin of searchTags.
     */
    @GET("interests/search/")
    fun suggestInterests(@Query("partialName") partialName: String?): Call<InterestsSelfResponse>

    /**
     * Callback twin of addInterestsSus.
     */
    @POST("interests/addInterest/")
    fun addInterest(@Body request: InterestRequest?): Call<InterestResponse>

    /**
     * Callback twin of removeInterestsSus.
     */
    @POST("interests/removeInterest/")
    fun removeInterest(@Body request: RemoveInterestRequest?): Call<RetrofitResponseApi6>

    /**
     * Own place in search, callback form.
     */
    @GET("profiles/my/search/place/")
    fun getPlaceInSearch(): Call<PlaceInSearchResponse>

    /**
     * Suspending twin of getPlaceInSearch.
     */
    @GET("profiles/my/search/place/")
    suspend fun getPlaceInSearchSus(): ApiResult<PlaceInSearchResponse>

    /**
     * Photo verification status, parsed into ModerationStatusResponse.
     */
    @GET("photo_verification/status/")
    fun getPhotoVerificationStatus(): Call<ModerationStatusResponse>

    /**
     * locationId is a non-null String path value and is percent-encoded into the segment.
     */
    @GET("location/suggestions/{locationId}/")
    suspend fun getLocationSuggestions(@Path("locationId") locationId: String): ApiResult<SuggestionsResponse>

    /**
     * Same bracketed paging scheme as getSupportAlbumAttachPhotos, but limit comes first here as
     * well.
     */
    @GET("messenger/support/chat/")
    suspend fun getSupportMessages(
        @Query("paging[limit]") limit: Int,
        @Query("paging[offset]") offset: Int
    ): ApiResult<GetSupportMessagesResponse>

    /**
     * Fetches client data for the helpdesk integration.
     */
    @GET("helpdesk/edna/clientData/")
    suspend fun getEdnaInfo(): ApiResult<GetEdnaInfoResponse>

    /**
     * Marks the listed contacts' messages as read.
     */
    @POST("messenger/contacts/read/")
    suspend fun setMessagesRead(@Body request: ContactIdsRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Bodyless POST that marks every contact read, so no id list is needed.
     */
    @POST("messenger/contacts/readAll/")
    suspend fun setMessagesReadAll(): ApiResult<RetrofitResponseApi6>

    /**
     * Marks the listed contacts as unread with the same ContactIdsRequest body.
     */
    @POST("messenger/contacts/unread/")
    suspend fun setMessagesUnread(@Body request: ContactIdsRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Marks the support chat as read with an empty POST body.
     */
    @POST("messenger/support/read/")
    suspend fun setSupportMessagesRead(): ApiResult<RetrofitResponseApi6>

    /**
     * Sets the photo restriction in chats with SetChatPhotoRestrictionRequest.
     */
    @POST("messenger/attachPhoto/visibility/")
    suspend fun setPhotoRestrictionStatus(@Body request: SetChatPhotoRestrictionRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Registers a push consumer. unregisterPushConsumer below uses its own request type.
     */
    @POST("notifications/registerPushConsumer/")
    fun registerPushConsumer(@Body request: RegisterPushConsumerRequest?): Call<RetrofitResponseApi6>

    /**
     * Unregisters the push consumer.
     */
    @POST("notifications/unregisterPushConsumer/")
    fun unregisterPushConsumer(@Body request: UnregisterPushConsumerRequest?): Call<RetrofitResponseApi6>

    /**
     * The incognito/ path serves three verbs: DELETE disables, GET reads and PUT enables.
     */
    @DELETE("incognito/")
    fun disableIncognito(): Call<RetrofitResponseApi6>

    /**
     * Reads incognito state into MyIncognito.
     */
    @GET("incognito/")
    fun getIncognito(): Call<MyIncognito>

    @PUT("incognito/")
    fun enableIncognito(): Call<RetrofitResponseApi6>

    /**
     * Incognito request aimed at one profile. For example, 21 gives incognito/21/request/.
     */
    @PUT("incognito/{aId}/request/")
    fun requestIncognito(@Path("aId") anketaId: Long): Call<RetrofitResponseApi6>

    /**
     * Asks whether a rewarded video is allowed.
     */
    @GET("rewarded_video/is_allowed/")
    fun getVideoRewardAllowed(): Call<VideoRewardAllowResponse>

    /**
     * Bodyless POST reporting that the video was viewed.
     */
    @POST("antispam/adv/viewed/")
    fun videoCaptchaViewed(): Call<RetrofitResponseApi6>

    /**
     * Posts app feedback. Its topics come from getAppFeedbackTopicList.
     */
    @POST("app-feedback/comment/")
    suspend fun postAppFeedback(@Body request: AppFeedbackPostRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Lists the feedback topics.
     */
    @GET("app-feedback/topic-list/")
    suspend fun getAppFeedbackTopicList(): ApiResult<AppFeedbackTopicListResponse>

    // A/B TESTS API
    @GET("abtests/my/groups-list/")
    fun getAuthorizedAbTestsGroupList(@Query("testNames") testNames: String?): Call<AbTestsGroupListResponse>

    /**
     * The non-authorized form sends the query key testName, singular, although the Kotlin
     * parameter is testNames. It returns one AbTestsGroup rather than a list response.
     */
    @GET("abtests/group/")
    fun getNonAuthorizedAbTestsGroupList(@Query("testName") testNames: String?): Call<AbTestsGroup>
    // END A/B TESTS API

    @GET("users/{userId}/photos/omnialbum/")
    fun getOmniAlbum(
        @Path("userId") userId: Long,
        @Query("paging[offset]") offset: Int,
        @Query("paging[limit]") limit: Int
    ): Call<OmniAlbumResponse>

    /**
     * The method query selects which confirmation URL is returned. A null value omits the pair.
     */
    @GET("real_user/external_confirmation_url/")
    fun getExternalConfirmationUrl(@Query("method") method: String?): Call<ExternalConfirmationUrlResponse>

    /**
     * Logs in with a secret from email and returns EmailSecretLoginResponse.
     */
    @POST("authBySecret/")
    fun emailSecretAuth(@Body request: EmailSecretLoginRequest?): Call<EmailSecretLoginResponse>

    /**
     * Featured photos, callback form.
     */
    @GET("ratings/featured_photos/photos/")
    fun getFeaturedPhotos(): Call<FeaturedPhotos>

    /**
     * Suspending twin of getFeaturedPhotos.
     */
    @GET("ratings/featured_photos/photos/")
    suspend fun featuredPhotos(): ApiResult<FeaturedPhotos>

    /**
     * The settings query names the system settings to return.
     */
    @GET("system_settings/")
    fun getSystemSettings(@Query("settings") settings: String?): Call<GetSystemSettingsResponse>

    /**
     * First-generation payment request with only the generic response.
     */
    @POST("billing/payment_request/")
    fun requestPayment(@Body request: PaymentRequest?): Call<RetrofitResponseApi6>

    /**
     * Payment form for one payment type and order. For example, "card" and "o1" give
     * billing/v2/payment_form/card/o1/.
     */
    @GET("billing/v2/payment_form/{paymentType}/{orderId}/")
    fun getPaymentForm(
        @Path("paymentType") paymentType: String?,
        @Path("orderId") orderId: String?
    ): Call<PaymentForm>

    /**
     * Lists the payment types available for an order id.
     */
    @GET("billing/v2/payment_type_list/{orderId}/")
    fun getPaymentTypeList(@Path("orderId") orderId: String?): Call<PaymentTypeList>

    /**
     * Posts a PaymentV2Request and returns PaymentResult.
     */
    @POST("billing/v2/requestPayment/")
    fun requestV2Payment(@Body request: PaymentV2Request?): Call<PaymentResult>

    /**
     * Same request and result types as requestV2Payment, on the requestPaymentOrCompensate path.
     */
    @POST("billing/v2/requestPaymentOrCompensate/")
    fun requestV2PaymentOrCompensate(@Body request: PaymentV2Request?): Call<PaymentResult>

    /**
     * Despite the request name, this is a suspending GET whose only input is the order id in the
     * path.
     */
    @GET("billing/v2/failedPaymentRequestStat/{orderId}/")
    suspend fun requestSuspendAlternativePayment(@Path("orderId") orderId: String): ApiResult<RetrofitResponseApi6>

    /**
     * Lists stored payment details.
     */
    @GET("billing/stored_payment_details/list/")
    suspend fun getPaymentDetails(): ApiResult<GetPaymentDetailsResponse>

    /**
     * Deletes stored payment details with a non-null request body.
     */
    @POST("billing/stored_payment_details/delete/")
    suspend fun deletePaymentDetails(@Body request: DeletePaymentDetailsRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Ads availability, callback form.
     */
    @GET("banners/availability/")
    fun getAdsAvailability(): Call<AdsAvailableResponse>

    /**
     * Suspending twin of getAdsAvailability.
     */
    @GET("banners/availability/")
    suspend fun checkAdsAvailable(): ApiResult<AdsAvailableResponse>

    /**
     * The body is a generic CoubstatEventRequest with both type arguments Any?, so the converter
     * must serialize whatever payload types the caller supplies.
     */
    @POST("cubstat/statisticsFromClient/authorized/")
    fun sendCoubstatEvent(@Body request: CoubstatEventRequest<Any?, Any?>): Call<RetrofitResponseApi6>

    /**
     * Sends showcase price statistics through a dedicated request type.
     */
    @POST("cubstat/statisticsFromClient/prices/")
    suspend fun sendCoubstatShowcasePricesEvent(@Body request: CoubstatShowcasePricesEventRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Both complaint methods carry a NoticeFilter with one notice id under INCLUDE. That single
     * notice is singled out for this path.
     */
    @POST("add_complaint/")
    @NoticeFilter(noticeIdList = ["complaint-sent-with-ignore"], strategy = FilterStrategy.INCLUDE)
    suspend fun sendComplaintSus(@Body request: SendComplaintRequest?): ApiResult<RetrofitResponseApi6>

    /**
     * Callback twin of sendComplaintSus with the same NoticeFilter.
     */
    @POST("add_complaint/")
    @NoticeFilter(noticeIdList = ["complaint-sent-with-ignore"], strategy = FilterStrategy.INCLUDE)
    fun sendComplaint(@Body request: SendComplaintRequest?): Call<RetrofitResponseApi6>

    /**
     * The ComplaintType enum is placed in the path. Retrofit turns it into text with its string
     * conversion, so a renamed enum constant changes the URL.
     */
    @GET("complaints/general_causes/{violatorId}/{typeOfEntity}/{entityId}/")
    suspend fun getComplaintCausesSus(
        @Path("violatorId") violatorId: Long,
        @Path("typeOfEntity") complaintType: ComplaintType?,
        @Path("entityId") entityId: Long
    ): ApiResult<ComplaintCausesResponse>

    /**
     * Callback twin of getComplaintCausesSus with the same three path values.
     */
    @GET("complaints/general_causes/{violatorId}/{typeOfEntity}/{entityId}/")
    fun getComplaintCauses(
        @Path("violatorId") violatorId: Long,
        @Path("typeOfEntity") complaintType: ComplaintType?,
        @Path("entityId") entityId: Long
    ): Call<ComplaintCausesResponse>

    /**
     * Sends an outside contact and returns a typed SendOutsideContactResponse.
     */
    @POST("messenger/outsideContacts/sendContact/")
    suspend fun postOutsideContact(@Body body: SendOutsideContactRequest): ApiResult<SendOutsideContactResponse>

    /**
     * Notifies the server that an outside contact was clicked.
     */
    @POST("messenger/outsideContacts/notifyContactClicked/")
    suspend fun notifyOutsideContactClicked(@Body body: NotifyOutsideContactClickedRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Lists all outside contacts.
     */
    @GET("messenger/outsideContacts/all/")
    suspend fun getOutsideContacts(): ApiResult<GetOutsideContactsResponse>

    /**
     * Complaint state for a profile and complaint type, with both values in the path.
     */
    @GET("complaints/state_with_general_causes/{anketaId}/{type}/")
    fun getComplaintsStatesGeneral(@Path("anketaId") anketaId: Long, @Path("type") complaintType: ComplaintType?): Call<ComplaintsStateResponse>

    /**
     * Suspending twin of getComplaintsStatesGeneral.
     */
    @GET("complaints/state_with_general_causes/{anketaId}/{type}/")
    suspend fun getComplaintsStatesGeneralSus(@Path("anketaId") anketaId: Long, @Path("type") complaintType: ComplaintType?): ApiResult<ComplaintsStateResponse>

    /**
     * Reads the diamonds account.
     */
    @GET("diamonds/my/")
    fun getDiamondsAccount(): Call<DiamondsAccountResponse>

    /**
     * Withdraws diamonds to coins.
     */
    @POST("diamonds/withdrawToCoins/")
    fun withdrawDiamondsToCoins(@Body request: DiamondsToCoinsWithdrawRequest?): Call<RetrofitResponseApi6>

    /**
     * Phone verification
     */
    @POST("phone_verification/start/")
    suspend fun startPhoneVerification(@Body request: PhoneVerificationRequest): ApiResult<PhoneVerificationResponse>

    /**
     * Bodyless POST that returns the same PhoneVerificationResponse as startPhoneVerification.
     */
    @POST("phone_verification/alternative_method/")
    suspend fun getAlternativePhoneVerification(): ApiResult<PhoneVerificationResponse>

    /**
     * Resends the code and returns the same response type as the start call.
     */
    @POST("phone_verification/code/resend/")
    suspend fun resendPhoneVerificationCode(): ApiResult<PhoneVerificationResponse>

    /**
     * Posts the code for verification and returns only the generic envelope.
     */
    @POST("phone_verification/code/verify/")
    suspend fun checkPhoneVerificationCode(@Body request: CodeVerificationRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Sends a free gift.
     */
    @POST("gifts/sendFreeGift/")
    fun postFreeGift(@Body request: FreeGiftRequest?): Call<RetrofitResponseApi6>

    /**
     * Generic showcase probe. The service string fills the segment, so "topup" hits the same URL
     * as getTopupServiceShowcase but is parsed into CheckShowcaseResponse.
     */
    @GET("sales/orders/{service}/showcase/")
    suspend fun checkShowcaseAvailability(
        @Path("service") service: String,
        @Query("caller") caller: String?
    ): ApiResult<CheckShowcaseResponse>

    /**
     * postSuperLikeOrder and postSuperLikeOrderWithoutPhoto share one path. Only the body type
     * differs.
     */
    @POST("sales/orders/superlike/placeOrder/")
    fun postSuperLikeOrder(@Body request: SuperLikeOrderRequest?): Call<RetrofitResponseApi6>

    /**
     * Same path as postSuperLikeOrder with a request type that has no photo.
     */
    @POST("sales/orders/superlike/placeOrder/")
    fun postSuperLikeOrderWithoutPhoto(@Body request: SuperLikeOrderWithoutPhotoRequest?): Call<RetrofitResponseApi6>

    /**
     * Places a top-up order.
     */
    @POST("sales/orders/topup/placeOrder/")
    fun postTopupOrder(@Body request: TopupOrderRequest?): Call<RetrofitResponseApi6>

    /**
     * Places a VIP present order.
     */
    @POST("sales/orders/vipPresent/placeOrder/")
    fun postVipPresent(
        @Body request: VipPresentRequest?
    ): Call<RetrofitResponseApi6>

    /**
     * Activates VIP from email using the shared ConfirmRequest body.
     */
    @POST("vip/activateVipFromEmail/")
    suspend fun activateVipFromEmail(@Body body: ConfirmRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Places a VIP subscription order.
     */
    @POST("sales/orders/vipSub/placeOrder/")
    fun postVipSubscriptionOrder(@Body request: VipSubscriptionOrderRequest?): Call<RetrofitResponseApi6>

    /**
     * Reads the diamonds settings.
     */
    @GET("diamonds/settings/")
    fun getDiamondsSettings(): Call<DiamondsSettingsResponse>

    /**
     * The ignoredFields query lists fields to skip. A null value omits the pair.
     */
    @GET("cascade-change/profile-fields/next-field/")
    fun getCascadeNextField(@Query("ignoredFields") ignoredFields: String?): Call<CascadeNextFieldResponse>

    /**
     * Suspending twin of getCascadeNextField.
     */
    @GET("cascade-change/profile-fields/next-field/")
    suspend fun getCascadeNextFieldSus(@Query("ignoredFields") ignoredFields: String?): ApiResult<CascadeNextFieldResponse>

    /**
     * Creates a liveness session with an empty POST body.
     */
    @POST("liveness/session/create/")
    suspend fun createLivenessSession(): ApiResult<CreateSessionResponse>

    /**
     * Reads a session's status by its id, sent as the sessionId query value.
     */
    @GET("liveness/session/status/")
    suspend fun getLivenessSessionStatus(@Query("sessionId") sessionId: String): ApiResult<GetSessionStatusResponse>

    /**
     * Rates the current support ticket.
     */
    @POST("support/rateCurrentTicket/")
    fun rateCurrentTicket(@Body request: RateTicketRequest?): Call<RetrofitResponseApi6>

    /**
     * The provider string is spliced into one segment. For example, "abc" gives billing/abc-vip/.
     */
    @POST("billing/{provider}-vip/")
    suspend fun mobileVipActivate(@Path("provider") provider: String, @Body request: MegafonVipActivateRequest): ApiResult<RetrofitResponseApi6>

    /**
     * Checks a subscription code under the same provider-vip segment. The subscriptionId is
     * nullable in Kotlin, but Retrofit throws on a null path value.
     */
    @GET("billing/{provider}-vip/check/{subscriptionId}/")
    suspend fun mobileVipCodeCheck(@Path("provider") provider: String, @Path("subscriptionId") subscriptionId: String?): ApiResult<RetrofitResponseApi6>

    /**
     * PUT that moves a profile into the default messenger folder.
     */
    @PUT("messenger/folders/default/contacts/")
    fun moveAnketaToDefaultFolder(@Body request: MoveAnketaToFolderRequest?): Call<RetrofitResponseApi6>

    /**
     * Result for the user id given in the path.
     */
    @GET("mts-cashback/{userId}/result/")
    suspend fun getMtsTestResult(@Path("userId") userId: Long): ApiResult<MtsTestResultResponse>

    /**
     * Availability check carrying ApiErrorFilter with strategy ALL.
     */
    @GET("mts-cashback/is-available/")
    @ApiErrorFilter(strategy = FilterStrategy.ALL)
    suspend fun isMtsCashbackTestAvailable(): ApiResult<MtsTestAvailabilityResponse>

    /**
     * Sets the call do-not-disturb setting.
     */
    @POST("calls/settings/dnd/")
    fun setCallDndSetting(@Body request: DndSettingRequest?): Call<RetrofitResponseApi6>

    /**
     * Subscribes to pushes. The current groups are read with getNotificationSubscriptionGroups.
     */
    @POST("notifications/subscribeOnPushes/")
    fun subscribeOnPushes(@Body request: SubscribeOnPushRequest?): Call<RetrofitResponseApi6>

    /**
     * Reads the notification subscription groups.
     */
    @GET("notifications/subscriptions/")
    fun getNotificationSubscriptionGroups(): Call<NotificationSubscriptionGroups>

    /**
     * The profiles/my/email/ path has three declarations: this callback form, a plain suspend form
     * and a suspend form with ApiErrorFilter ALL.
     */
    @GET("profiles/my/email/")
    fun getProfileEmail(): Call<ProfileEmailResponse>

    /**
     * Suspending email fetch without filter annotations.
     */
    @GET("profiles/my/email/")
    suspend fun profileEmailF(): ApiResult<ProfileEmailResponse>

    /**
     * Suspending email fetch with ApiErrorFilter set to ALL.
     */
    @GET("profiles/my/email/")
    @ApiErrorFilter(strategy = FilterStrategy.ALL)
    suspend fun profileEmailIgnoreErrors(): ApiResult<ProfileEmailResponse>

    /**
     * Bodyless POST that unsubscribes from VIP.
     */
    @POST("billing/subscriptions/unsubscribe/vip/")
    fun unsubscribeVip(): Call<RetrofitResponseApi6>

    /**
     * Reads the VIP settings that the three switches below change.
     */
    @GET("settings/vip/settings/")
    fun getVipSettings(): Call<VipSettingsResponse>

    /**
     * Age and last-access visibility both use HiddenRequest, while the invisible mode uses
     * EnabledRequest.
     */
    @POST("settings/vip/hideOrRevealAge/")
    fun changeAgeVisibility(@Body request: HiddenRequest?): Call<RetrofitResponseApi6>

    /**
     * Switches invisible mode with EnabledRequest.
     */
    @POST("settings/vip/switchInvisibleMode/")
    fun changeInvisibleMode(@Body request: EnabledRequest?): Call<RetrofitResponseApi6>

    /**
     * Hides or reveals the last access time with HiddenRequest.
     */
    @POST("settings/vip/hideOrRevealLastAccessTime/")
    fun changeLastAccessTimeVisibility(@Body request: HiddenRequest?): Call<RetrofitResponseApi6>

    /**
     * Reads the messenger filter settings that the following four calls change.
     */
    @GET("settings/messenger_filter/settings/")
    fun getMessengerFilterSettings(): Call<MessengerFilterSettings>

    /**
     * The only-VIP and only-liked switches take an EnabledRequest body.
     */
    @POST("settings/messenger_filter/switchOnlyVip/")
    fun switchOnlyVipMessageFilter(@Body request: EnabledRequest?): Call<RetrofitResponseApi6>

    /**
     * The path ends in switchOnlyLikedRenewed, which differs from the method name.
     */
    @POST("settings/messenger_filter/switchOnlyLikedRenewed/")
    fun switchOnlyLikedMessageFilter(@Body request: EnabledRequest?): Call<RetrofitResponseApi6>

    /**
     * The verified-only filter uses separate bodyless enable and disable paths instead of a flag
     * in the body.
     */
    @POST("settings/messenger_filter/enableMessagesOnlyFromVerified/")
    fun enableMessagesOnlyFromVerified(): Call<RetrofitResponseApi6>

    /**
     * Bodyless POST that turns off the verified-only filter.
     */
    @POST("settings/messenger_filter/disableMessagesOnlyFromVerified/")
    fun disableMessagesOnlyFromVerified(): Call<RetrofitResponseApi6>

    /**
     * Requests profile removal by SMS. The confirm call below uses its own request type.
     */
    @POST("users/my/sms-removal-request/")
    fun requestRemoveProfileByPhone(@Body body: ProfileRemoveByPhoneRequest?): Call<RetrofitResponseApi6>

    /**
     * Confirms the SMS removal with ProfileConfirmRemoveByPhoneRequest.
     */
    @POST("users/my/sms-removal-confirm/")
    fun confirmRemoveProfileByPhone(@Body body: ProfileConfirmRemoveByPhoneRequest?): Call<RetrofitResponseApi6>

}
