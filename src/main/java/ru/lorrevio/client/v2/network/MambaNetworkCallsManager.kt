/*
 * Turns the app's server actions into ready request handles: each public method converts its
 * arguments into a request object, form part, query string or raw body, asks the Api6 or Api5
 * interface for the matching call, and wraps that call in a RetrofitCall together with a
 * RetrofitCallback built around the caller's ApiResponseCallback. The caller gets back an IApiCall
 * and receives the outcome through its own callback. The class holds no mutable state; its fields
 * are the two injected api interfaces and a Provider for the counter client, so calls made from
 * different screens do not share or change anything here. Sending the request and delivering the
 * result happen inside RetrofitCall and RetrofitCallback, not in this class.
 */
package ru.lorrevio.client.v2.network

import android.text.TextUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.ArrayList
import java.util.Date

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import ru.lorrevio.client.core_module.products.showcase.vip.VipSubscriptionShowcase
import ru.lorrevio.client.core_module.profile.edit.IChangeBirthdayAllowed
import ru.lorrevio.client.core_module.sharing.SharingContent
import ru.lorrevio.client.core_module.sharing.SharingMethod
import ru.lorrevio.client.model.SearchNavigation
import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.IPhotoHolder
import ru.lorrevio.client.model.api.ProfileStatusType
import ru.lorrevio.client.model.api.SettingType
import ru.lorrevio.client.model.api.v6.AgeRange
import ru.lorrevio.client.model.api.v6.DndTime
import ru.lorrevio.client.model.api.v6.MainPhotoChangingMode
import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.model.photo.SocialPostPhoto
import ru.lorrevio.client.util.LocaleUtils
import ru.lorrevio.client.v2.analytics.TimedEvent
import ru.lorrevio.client.v2.domain.settings.SearchVisibility
import ru.lorrevio.client.v2.network.api.data.IAbTestsGroup
import ru.lorrevio.client.v2.network.api.data.IAbTestsGroupList
import ru.lorrevio.client.v2.network.api.data.IAlbums
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SendComplaintRequest
import ru.lorrevio.client.v2.network.api.data.IComplaintCausesList
import ru.lorrevio.client.v2.network.api.data.IAskForPhoto
import ru.lorrevio.client.v2.network.api.data.ICheckPassword
import ru.lorrevio.client.v2.network.api.data.IFeatureList
import ru.lorrevio.client.v2.network.api.data.IFormBuilder
import ru.lorrevio.client.v2.network.api.data.IGdprStatus
import ru.lorrevio.client.v2.network.api.data.IInterestsList
import ru.lorrevio.client.v2.network.api.data.ILocationAutocompleteResponse
import ru.lorrevio.client.v2.network.api.data.IStartScreen
import ru.lorrevio.client.v2.network.api.data.IIncognitoStatus
import ru.lorrevio.client.v2.network.api.data.ILogin
import ru.lorrevio.client.v2.network.api.data.ILoveStory
import ru.lorrevio.client.v2.network.api.data.IMainPhotoChangingMode
import ru.lorrevio.client.v2.network.api.data.IMessengerFilterSettings
import ru.lorrevio.client.v2.network.api.data.IMyIncognito
import ru.lorrevio.client.v2.network.api.data.IOmniAlbumList
import ru.lorrevio.client.v2.network.api.data.ISearch
import ru.lorrevio.client.v2.network.api.data.ISearchVisibilityStatus
import ru.lorrevio.client.v2.network.api.data.ISystemSettings
import ru.lorrevio.client.v2.network.api.data.ITeamoToken
import ru.lorrevio.client.v2.network.api.data.IThisIsMeInfo
import ru.lorrevio.client.v2.network.api.data.IVipSettings
import ru.lorrevio.client.v2.network.api.data.IVote
import ru.lorrevio.client.v2.network.api.data.calls.IAccessToken
import ru.lorrevio.client.v2.network.api.data.calls.IAuthorizeCall
import ru.lorrevio.client.v2.network.api.data.holder.IAttachAlbumHolder
import ru.lorrevio.client.v2.network.api.data.holder.IIdHolder
import ru.lorrevio.client.v2.network.api.data.holder.IMiniProfileHolder
import ru.lorrevio.client.v2.network.api.data.holder.IProfileHolder
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscription
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscriptionGroups
import ru.lorrevio.client.v2.network.api.data.verification.IExternalConfirmationUrl
import ru.lorrevio.client.v2.network.api.data.verification.IRealPhonePrefixes
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationGesturePickUp
import ru.lorrevio.client.v2.network.api.process.IApiCall
import ru.lorrevio.client.v2.network.api.retrofit.callback.RetrofitCallback
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.client.TnsCounterClient
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponse
import ru.lorrevio.client.v2.network.api.retrofit.process.RetrofitCall
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginBySecretRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthByCodeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthByIdTokenRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthByPKCERequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.UploadSocialPhotosRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.AcceptCallRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.AuthorizeCallRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.BtpStatRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeAboutMeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeBirthDateRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeHappyStoryAnonymityRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeHappyStoryTextRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeLookForAgeRangeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeLookForRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeMainPhotoChangingMode
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeSearchVisibilityRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.CheckPasswordRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ContentIdentity
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.CoubstatEventRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.DeletePhotosRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.DiamondsToCoinsWithdrawRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.DndSettingRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.EmailSecretLoginRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.EnabledRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.FeatureListRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.GdprRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.HangUpCallRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.HiddenRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.HitSharedRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.HoroscopeOrderRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.HoroscopeStatHitRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.InterestRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.PasswordChangeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.PhotoRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.PublishHappyStoryRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RateTicketRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RegisterPushConsumerRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RemoveInterestRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SendBtpStatRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.StartVideoCallRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SubscribeOnPushRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.UnregisterPushConsumerRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.UpdateCoordRequest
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
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.StickersResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ComplaintsStateResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.DatingProfileResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.HoroscopeCompatiblePromoResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.HoroscopeOrderResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.HoroscopePersonalPromoResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.AvailabitlityAllowResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.LexicalDictionary
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.NoticeResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ProfileDictionariesResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ResetByEmailRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VerificationInfoResponse
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ResetByPhoneRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.VerifySmsCodeRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.SharingUrlsResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VerificationUploadResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.diamonds.DiamondsAccountResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.diamonds.DiamondsSettingsResponse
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
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller

/**
 * One instance serves the whole injection graph. Both api generations are injected because some
 * endpoints exist only on the older Api5 interface and others only on Api6. TnsCounterClient comes
 * behind a Provider, so nothing is built for it when this manager is constructed; an instance is
 * obtained only when sendTnsCounter calls get().
 */
@Singleton
class MambaNetworkCallsManager @Inject constructor(
    private val mApi6: Api6,
    private val mApi5: Api5,
    private val mTnsCounterClient: Provider<TnsCounterClient>
) {

    /**
     * Every argument is copied into the request unchanged, nullable ones included; this method
     * does no checking and rejects nothing, so a null token reaches the request as null.
     */
    fun registerPushConsumer(
        token: String?,
        versionOs: String?,
        dev: Boolean,
        language: String?,
        callback: ApiResponseCallback<IApiData>
    ): IApiCall {
        return RetrofitCall(
            mApi6.registerPushConsumer(
                RegisterPushConsumerRequest().apply {
                    // The explicit this. is required because inside apply the parameter names
                    // shadow the request's properties; a bare token = token would target the
                    // read-only parameter and would not compile.
                    this.token = token
                    this.versionOs = versionOs
                    this.dev = dev
                    this.language = language
                }
            ),
            RetrofitCallback(callback)
        )
    }

    /**
     * Only the token is sent, so the caller must pass the same token that was earlier registered
     * through registerPushConsumer for this endpoint to refer to it.
     */
    fun unregisterPushConsumer(
        token: String?,
        callback: ApiResponseCallback<IApiData>
    ): IApiCall {
        return RetrofitCall(
            mApi6.unregisterPushConsumer(UnregisterPushConsumerRequest().apply {
                this.token = token
            }),
            RetrofitCallback(callback)
        )
    }

    /**
     * Takes no arguments; the response type ITeamoToken is decided entirely by the api method's
     * declaration.
     */
    fun getTeamoUserToken(callback: ApiResponseCallback<ITeamoToken>): IApiCall {
        return RetrofitCall(
            mApi6.getTeamoUserToken(),
            RetrofitCallback(callback)
        )
    }

    fun getAstrostarPersonalPromo(callback: ApiResponseCallback<HoroscopePersonalPromoResponse>): IApiCall {
        return RetrofitCall(
            mApi6.getAstrostarPersonalPromo(),
            RetrofitCallback(callback)
        )
    }

    fun getHoroscopeAllowed(callback: ApiResponseCallback<AvailabitlityAllowResponse>): IApiCall {
        return RetrofitCall(
            mApi6.getHoroscopeAllowed(),
            RetrofitCallback(callback)
        )
    }

    /**
     * The kind of order is set by the factory HoroscopeOrderRequest.createPersonalOrder, not by
     * the endpoint: this method and orderCompatibilityHoroscope post to the same
     * postHoroscopeOrder.
     */
    fun orderPersonalHoroscope(
        email: String?,
        name: String?,
        birthDate: Date?,
        responseCallback: ApiResponseCallback<HoroscopeOrderResponse>,
    ): IApiCall {
        // Email, name and birth date are nullable and passed on as given; any required-field rules
        // live in the factory or on the server, not here.
        val horoscopeOrderRequest = HoroscopeOrderRequest.createPersonalOrder(
            email,
            name,
            birthDate
        )

        return RetrofitCall(
            mApi6.postHoroscopeOrder(horoscopeOrderRequest),
            RetrofitCallback(responseCallback)
        )
    }

    /**
     * Same endpoint as orderPersonalHoroscope; only the factory differs, and it takes compatibleId
     * as its last argument although this method takes it first.
     */
    fun orderCompatibilityHoroscope(
        compatibleId: Long,
        email: String?,
        name: String?,
        birthDate: Date?,
        responseCallback: ApiResponseCallback<HoroscopeOrderResponse>,
    ): IApiCall {
        val horoscopeOrderRequest = HoroscopeOrderRequest.createCompatibilityOrder(
            email,
            name,
            birthDate,
            compatibleId
        )

        return RetrofitCall(
            mApi6.postHoroscopeOrder(horoscopeOrderRequest),
            RetrofitCallback(responseCallback)
        )
    }

    fun getAstrostarCompatibilityPromo(
        userId: Long,
        callback: ApiResponseCallback<HoroscopeCompatiblePromoResponse>
    ): IApiCall {
        return RetrofitCall(
            mApi6.getAstrostarCompatibilityPromo(userId),
            RetrofitCallback(callback)
        )
    }

    /**
     * Shares postStatHit with sendPersonalHoroscopeStat; the two differ only in which factory
     * wraps the event string, so the factory is what marks the hit as a compatibility one.
     */
    fun sendCompatibilityStat(
        event: String?,
        responseCallback: ApiResponseCallback<RetrofitResponseApi6>
    ): IApiCall {
        return RetrofitCall(
            mApi6.postStatHit(
                HoroscopeStatHitRequest.createCompatibilityEvent(event)
            ),
            RetrofitCallback(responseCallback)
        )
    }

    /**
     * The event string is nullable and is forwarded to the factory without checking.
     */
    fun sendPersonalHoroscopeStat(
        event: String?,
        responseCallback: ApiResponseCallback<RetrofitResponseApi6>
    ): IApiCall {
        return RetrofitCall(
            mApi6.postStatHit(
                HoroscopeStatHitRequest.createPersonalEvent(event)
            ),
            RetrofitCallback(responseCallback)
        )
    }

    /**
     * Incognito requests are split across generations: the request and the own-status lookups go
     * to Api6, while the outgoing status for a given profile uses Api5 below.
     */
    fun requestIncognitoMode(anketaId: Long, callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(mApi6.requestIncognito(anketaId), RetrofitCallback(callback))
    }

    fun getIncognitoOutgoingStatus(
        anketaId: Long,
        callback: ApiResponseCallback<IIncognitoStatus>
    ): IApiCall {
        return RetrofitCall(mApi5.getIncognitoOutgoingStatus(anketaId), RetrofitCallback(callback))
    }

    fun getMyIncognito(callback: ApiResponseCallback<IMyIncognito>): IApiCall {
        return RetrofitCall(mApi6.getIncognito(), RetrofitCallback(callback))
    }

    fun getDiamondsAccount(callback: ApiResponseCallback<DiamondsAccountResponse>): IApiCall {
        return RetrofitCall(mApi6.getDiamondsAccount(), RetrofitCallback(callback))
    }

    fun getDiamondsSettings(callback: ApiResponseCallback<DiamondsSettingsResponse>): IApiCall {
        return RetrofitCall(mApi6.getDiamondsSettings(), RetrofitCallback(callback))
    }

    /**
     * The coin amount is forwarded as is; zero or negative values are not filtered here, so any
     * limits are applied by the server.
     */
    fun withdrawDiamondsToCoins(
        coins: Int,
        callback: ApiResponseCallback<RetrofitResponseApi6>
    ): IApiCall {
        return RetrofitCall(
            mApi6.withdrawDiamondsToCoins(DiamondsToCoinsWithdrawRequest(coins)),
            RetrofitCallback(callback)
        )
    }

    /**
     * When no SalesCaller is given, caller?.caller yields null and the showcase is requested
     * without a caller value.
     */
    fun getGiftsShowcase(userId: Long, caller: SalesCaller?, callback: ApiResponseCallback<GiftsServiceShowcase>): IApiCall {
        return RetrofitCall(mApi6.getGiftsServiceShowcaseCategoryTree(userId, caller?.caller), RetrofitCallback(callback))
    }

    /**
     * FreeGiftRequest takes giftId before text, the reverse of this method's parameter order; keep
     * that in mind when adding fields, since the request's argument order is what counts.
     */
    fun sendFreeGift(userId: Long,
                     text: String?,
                     giftId: Int,
                     isHidden: Boolean,
                     sourceScreen: String,
                     callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(mApi6.postFreeGift(FreeGiftRequest(
            userId,
            giftId,
            text,
            isHidden,
            sourceScreen)
        ), RetrofitCallback(callback))
    }

    /**
     * Same shape as sendFreeGift with orderId placed first, and the order id goes into
     * GiftOrderRequest before the user id.
     */
    fun orderGift(orderId: String,
                  userId: Long,
                  text: String?,
                  giftId: Int,
                  isHidden: Boolean,
                  sourceScreen: String,
                  callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(mApi6.postGiftOrder(GiftOrderRequest(
            orderId,
            userId,
            giftId,
            text,
            isHidden,
            sourceScreen)
        ), RetrofitCallback(callback))
    }

    /**
     * The callback is typed Void, so a successful result carries no body for the caller to read.
     */
    fun deleteAccount(callback: ApiResponseCallback<Void>): IApiCall {
        return RetrofitCall(mApi6.deleteAccount(), RetrofitCallback(callback))
    }

    /**
     * The callback comes first and the nullable status second, the reverse of most methods here; a
     * null status is wrapped into the request unchanged.
     */
    fun setSearchVisibilityStatus(callback: ApiResponseCallback<IApiData>, status: SearchVisibility?): IApiCall {
        return RetrofitCall(mApi6.setSearchVisibilityStatus(ChangeSearchVisibilityRequest(
            status
        )), RetrofitCallback(callback)
        )
    }

    fun disableIncognito(callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(mApi6.disableIncognito(), RetrofitCallback(callback))
    }

    fun enableIncognito(callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(mApi6.enableIncognito(), RetrofitCallback(callback))
    }

    fun getSearchVisibility(callback: ApiResponseCallback<ISearchVisibilityStatus>): IApiCall {
        return RetrofitCall(
            mApi6.getSearchVisibility(),
            RetrofitCallback(callback)
        )
    }

    /**
     * Main photo selection by id goes through the older Api5 interface, while uploading a new main
     * photo (uploadMainPhoto) also uses Api5 and deleting uses Api6.
     */
    fun setMainPhoto(photoId: Long, callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(
            mApi5.setMainPhoto(photoId),
            RetrofitCallback(callback)
        )
    }

    /**
     * The shared content is broken into a ContentIdentity of its type string, content id and owner
     * id, and the share method is sent as its methodString; for example SharingMethod.SYSTEM is
     * sent with SharingMethod.URL's methodString.
     */
    fun hitShared(
        content: SharingContent,
        method: SharingMethod,
        callback: ApiResponseCallback<IApiData>
    ): IApiCall {
        // A var is used so the mapped method can replace the original without changing the method
        // parameter.
        var shareMethodUsed = method
        // в апи нету такого варианта SYSTEM в статистик отправляем его как URL
        if (method == SharingMethod.SYSTEM) {
            shareMethodUsed = SharingMethod.URL
        }

        return RetrofitCall(
            mApi6.postHitShared(
                HitSharedRequest(
                    ContentIdentity(
                        content.sharingContentType.typeString,
                        content.contentId,
                        content.ownerId
                    ),
                    shareMethodUsed.methodString
                )
            ),
            RetrofitCallback(callback)
        )
    }

    //region My profile

    fun getMyVipProfile(callback: ApiResponseCallback<Profile>): IApiCall {
        // Asks only for the VIP status key, with both boolean arguments false;
        // getMyProfileWithDetails calls the same api method with another key list and passes its
        // withDetails flag as the third argument.
        return RetrofitCall(
            mApi6.getMyProfile(ProfileStatusType.VIP.key, false, false),
            RetrofitCallback(callback)
        )
    }

    fun getMyHappyStory(callback: ApiResponseCallback<ILoveStory>): IApiCall {
        return RetrofitCall(
            mApi6.getMyHappyStory(),
            RetrofitCallback(callback)
        )
    }

    /**
     * No arguments; the dating section is fetched separately from the general profile calls below.
     */
    fun getMyDatingProfile(callback: ApiResponseCallback<DatingProfileResponse>): IApiCall {
        return RetrofitCall(
            mApi6.getMyDatingProfile(),
            RetrofitCallback(callback)
        )
    }

    //endregion

    //region Changing My Profile

    fun changeMainPhotoMode(callback: ApiResponseCallback<IApiData>, mode: MainPhotoChangingMode?): IApiCall {
        // The mode is nullable and is wrapped as given; getMainPhotoChangingMode below reads the
        // current value from a separate endpoint.
        return RetrofitCall(mApi6.changeMainPhotoMode(
            ChangeMainPhotoChangingMode(
                mode
            )
        ), RetrofitCallback(callback)
        )
    }

    fun getMainPhotoChangingMode(callback: ApiResponseCallback<IMainPhotoChangingMode>): IApiCall {
        return RetrofitCall(mApi6.getMainPhotoMode(), RetrofitCallback(callback))
    }

    /**
     * The password goes in the request body; the result tells through ICheckPassword whether it
     * was accepted, and nothing is stored here.
     */
    fun checkPassword(callback: ApiResponseCallback<ICheckPassword>, password: String?): IApiCall {
        return RetrofitCall(mApi6.checkPassword(CheckPasswordRequest(password)), RetrofitCallback(callback))
    }

    /**
     * PasswordChangeRequest takes the new password first and the current one second; both are
     * String?, so swapping them would still compile and silently send the wrong values.
     */
    fun changePassword(
        newPassword: String?,
        currentPassword: String?,
        callback: ApiResponseCallback<RetrofitResponseApi6>
    ): IApiCall {
        return RetrofitCall(
            mApi6.changePassword(PasswordChangeRequest(newPassword, currentPassword)),
            RetrofitCallback(callback)
        )
    }

    /**
     * The file is streamed by OkHttp from disk when the request body is written, not read here, so
     * it must still exist and be readable until the request has been sent. The part is named
     * image[contents] and keeps the file's own name.
     */
    fun uploadPhotoToSupport(file: File, callback: ApiResponseCallback<IPhotoHolder>): IApiCall {
        // The media type string is a fixed, valid literal, so toMediaTypeOrNull yields a non-null
        // type here.
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("image[contents]", file.name, requestFile)
        return RetrofitCall(mApi6.uploadPhotoToSupport(body), RetrofitCallback(callback))
    }

    /**
     * Sends the same three content fields as hitShared, but as separate arguments instead of a
     * ContentIdentity object.
     */
    fun getSharingUrls(content: SharingContent, callback: ApiResponseCallback<SharingUrlsResponse>): IApiCall {
        return RetrofitCall(mApi6.getSharingUrls(content.sharingContentType.typeString, content.contentId, content.ownerId), RetrofitCallback(callback))
    }

    /**
     * The call id is a String chosen elsewhere; startVideoCall, acceptCall and hangUpCall each
     * wrap it in their own request type and send nothing else.
     */
    fun startVideoCall(callId: String, callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(mApi6.startCallVideo(StartVideoCallRequest(callId)),
            RetrofitCallback(callback)
        )
    }

    fun acceptCall(callId: String, callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(mApi6.acceptCall(AcceptCallRequest(callId)),
            RetrofitCallback(callback)
        )
    }

    fun hangUpCall(callId: String, callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(mApi6.hangUpCall(HangUpCallRequest(callId)),
            RetrofitCallback(callback)
        )
    }

    /**
     * Unlike the three calls above, authorization is keyed by the callee's numeric id and returns
     * IAuthorizeCall, so it can be sent before any call id exists.
     */
    fun authorizeCall(calleeId: Long, callback: ApiResponseCallback<IAuthorizeCall>): IApiCall {
        return RetrofitCall(mApi6.authorizeCall(AuthorizeCallRequest(calleeId)),
            RetrofitCallback(callback)
        )
    }

    fun getCallAccessToken(callback: ApiResponseCallback<IAccessToken>): IApiCall {
        return RetrofitCall(
            mApi6.getCallAccessToken(),
            RetrofitCallback(callback)
        )
    }



    /**
     * The text is sent as given; length or content limits are not checked here.
     */
    fun changeAboutMe(aboutMe: String, callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(
            mApi6.changeAboutMe(ChangeAboutMeRequest(aboutMe)),
            RetrofitCallback(callback)
        )
    }

    /**
     * The story id travels as a separate argument beside the body, so one story's text is changed
     * without resending its anonymity flag.
     */
    fun changeHappyStoryText(
        storyId: Int,
        text: String,
        callback: ApiResponseCallback<IApiData>
    ): IApiCall {
        return RetrofitCall(
            mApi6.changeHappyStoryText(storyId, ChangeHappyStoryTextRequest(text)),
            RetrofitCallback(callback)
        )
    }

    /**
     * Changes only the anonymity flag of the given story; the text is left to
     * changeHappyStoryText.
     */
    fun changeHappyStoryAnonymity(
        storyId: Int,
        anonymouslyPublished: Boolean,
        callback: ApiResponseCallback<IApiData>
    ): IApiCall {
        return RetrofitCall(
            mApi6.changeHappyStoryAnonymity(storyId, ChangeHappyStoryAnonymityRequest(anonymouslyPublished)),
            RetrofitCallback(callback)
        )
    }

    /**
     * Creating a story sends text and anonymity together in one request and needs no story id,
     * unlike the two edit methods above.
     */
    fun publishHappyStory(
        text: String,
        anonymouslyPublished: Boolean,
        callback: ApiResponseCallback<IApiData>
    ): IApiCall {
        return RetrofitCall(mApi6.postHappyStory(
            PublishHappyStoryRequest(text, anonymouslyPublished)
        ), RetrofitCallback(callback))
    }

    /**
     * changeAgeVisibility and changeLastAccessTimeVisibility share HiddenRequest; which setting
     * changes is chosen only by the api method, and hidden = true asks for the value to be hidden.
     */
    fun changeAgeVisibility(callback: ApiResponseCallback<IApiData>, hidden: Boolean): IApiCall {
        return RetrofitCall(
            mApi6.changeAgeVisibility(HiddenRequest(hidden)),
            RetrofitCallback(callback)
        )
    }

    fun changeLastAccessTimeVisibility(
        callback: ApiResponseCallback<IApiData>,
        hidden: Boolean
    ): IApiCall {
        return RetrofitCall(
            mApi6.changeLastAccessTimeVisibility(HiddenRequest(hidden)),
            RetrofitCallback(callback)
        )
    }

    /**
     * Invisible mode uses EnabledRequest, so true turns the mode on, the opposite sense from the
     * hidden flag above.
     */
    fun changeInvisibleMode(callback: ApiResponseCallback<IApiData>, enabled: Boolean): IApiCall {
        return RetrofitCall(
            mApi6.changeInvisibleMode(EnabledRequest(enabled)),
            RetrofitCallback(callback)
        )
    }

    /**
     * Null and empty input are folded together: emptyList() and null both send a null list, while
     * listOf("a") is sent unchanged. Callers cannot send an explicitly empty list through this
     * method.
     */
    fun changeLookFor(lookFor: List<String>?, callback: ApiResponseCallback<IApiData>): IApiCall {
        var looksForList: List<String>? = lookFor
        if (lookFor == null || lookFor.isEmpty()) {
            looksForList = null
        }
        return RetrofitCall(
            mApi6.changeLookFor(ChangeLookForRequest(looksForList)),
            RetrofitCallback(callback)
        )
    }

    /**
     * The range is built as given; ageFrom is not checked against ageTo, so an inverted range such
     * as 40 to 20 reaches the server as is.
     */
    fun changeLookForAgeRange(
        ageFrom: Int,
        ageTo: Int,
        callback: ApiResponseCallback<IApiData>
    ): IApiCall {
        return RetrofitCall(
            mApi6.changeLookForAgeRange(
                ChangeLookForAgeRangeRequest(AgeRange(ageFrom, ageTo))
            ),
            RetrofitCallback(callback)
        )
    }

    /**
     * Returns IChangeBirthdayAllowed; calling this before changeBirthDate lets the UI know whether
     * the change will be accepted.
     */
    fun checkBirthdayChangeAllowed(callback: ApiResponseCallback<IChangeBirthdayAllowed>): IApiCall {
        return RetrofitCall(
            mApi6.isAllowedToChangeBirthday(),
            RetrofitCallback(callback)
        )
    }

    /**
     * The birth date is a plain String, so its format is fixed by the caller, not parsed or
     * validated here.
     */
    fun changeBirthDate(birthDate: String, callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(
            mApi6.changeBirthDate(ChangeBirthDateRequest(birthDate)),
            RetrofitCallback(callback)
        )
    }

    //endregion

    //region Call Privacy

    fun setCallDndSetting(
        mode: String,
        from: DndTime?,
        to: DndTime?,
        callback: ApiResponseCallback<IApiData>
    ): IApiCall {
        // The mode string and both times are wrapped without checks; from and to are nullable, so
        // a request can carry a mode with no time window.
        return RetrofitCall(
            mApi6.setCallDndSetting(DndSettingRequest(mode, from, to)),
            RetrofitCallback(callback)
        )
    }

    //endregion

    //region Photos

    fun uploadMainPhoto(file: File, callback: ApiResponseCallback<IPhotoHolder>): IApiCall {
        // Built the same way as uploadPhotoToSupport, but sent through Api5's main photo endpoint;
        // the file must stay on disk until the body has been written.
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("image[contents]", file.name, requestFile)
        return RetrofitCall(
            mApi5.uploadMainPhoto(body),
            RetrofitCallback(callback)
        )
    }

    /**
     * A single photo is addressed by a numeric id in PhotoRequest, while deletePhotos below takes
     * a list of String ids; the two are not interchangeable.
     */
    fun deletePhoto(photoId: Long, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall {
        return RetrofitCall(
            mApi6.deletePhoto(PhotoRequest(photoId)),
            RetrofitCallback(callback)
        )
    }

    /**
     * The list is forwarded as given; an empty list or duplicate ids are not filtered here.
     */
    fun deletePhotos(photos: List<String>, callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(
            mApi6.deletePhotos(DeletePhotosRequest(photos)),
            RetrofitCallback(callback)
        )
    }

    /**
     * Uses the same PhotoRequest as deletePhoto, so the id of a deleted photo can be passed back
     * unchanged to restore it.
     */
    fun undeletePhoto(photoId: Long, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall {
        return RetrofitCall(
            mApi6.undelete(PhotoRequest(photoId)),
            RetrofitCallback(callback)
        )
    }

    /**
     * Both the photo list and the album id are nullable and copied into the request as given; the
     * result is only an IIdHolder.
     */
    fun uploadSocialPhotos(
        photos: List<SocialPostPhoto>?,
        albumId: String?,
        callback: ApiResponseCallback<IIdHolder>
    ): IApiCall {
        return RetrofitCall(
            mApi5.uploadSocialPhotos(
                UploadSocialPhotosRequest().apply {
                    this.photos = photos
                    this.albumId = albumId
                }
            ),
            RetrofitCallback(callback)
        )
    }

    /**
     * Same multipart part as the other uploads, with the target album id sent as a separate
     * argument to Api5.
     */
    fun uploadPhoto(file: File, albumId: Long, callback: ApiResponseCallback<IPhotoHolder>): IApiCall {
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("image[contents]", file.name, requestFile)
        return RetrofitCall(
            mApi5.uploadPhoto(body, albumId),
            RetrofitCallback(callback)
        )
    }

    fun needAskForPhoto(callback: ApiResponseCallback<IAskForPhoto>): IApiCall {
        return RetrofitCall(mApi6.needAskForPhoto(), RetrofitCallback(callback))
    }

    /**
     * The numeric vote source is turned into a request by VoteRequest.createBySource, and the
     * photo id is sent beside it.
     */
    fun voteLike(photoId: Long, voteSource: Int, callback: ApiResponseCallback<IVote>): IApiCall {
        return RetrofitCall(
            mApi6.voteLike(photoId, VoteRequest.createBySource(voteSource)),
            RetrofitCallback(callback)
        )
    }

    //endregion

    //region Verification

    fun uploadVerificationPhoto(
        fileUri: String,
        callback: ApiResponseCallback<VerificationUploadResponse>
    ): IApiCall {
        // The string goes to java.io.File as a path, so a content: or file: URI string would be
        // taken literally as a path and would not find the image; callers must pass a plain
        // filesystem path.
        val file = File(fileUri)
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        // Unlike the other uploads, the part is named photo and always carries the fixed file name
        // photo.jpg, whatever the file on disk is called.
        val body = MultipartBody.Part.createFormData("photo", "photo.jpg", requestFile)
        return RetrofitCall(
            mApi6.uploadVerificationPhoto(body),
            RetrofitCallback(callback)
        )
    }

    /**
     * Here the SalesCaller is required, while the other showcase methods below accept null and
     * then send no caller value.
     */
    fun getVipSubscriptionShowcase(caller: SalesCaller, callback: ApiResponseCallback<VipSubscriptionShowcase>): IApiCall {
        return RetrofitCall(mApi6.getVipSubscriptionShowcase(caller.caller), RetrofitCallback(callback))
    }

    /**
     * The user id is sent with the caller because the super like showcase is asked for with a
     * particular target profile.
     */
    fun getSuperLikeShowcase(caller: SalesCaller?, userId: Long, callback: ApiResponseCallback<SuperLikeShowcase>): IApiCall {
        return RetrofitCall(mApi6.getSuperLikeServiceShowcase(caller?.caller, userId), RetrofitCallback(callback))
    }

    fun getFeaturedPhotosShowcase(caller: SalesCaller?, callback: ApiResponseCallback<FeaturedPhotosServiceShowcase>): IApiCall {
        return RetrofitCall(mApi6.getFeaturedPhotosServiceShowcase(caller?.caller), RetrofitCallback(callback))
    }

    fun getTopupServiceShowcase(caller: SalesCaller?, callback: ApiResponseCallback<TopupServiceShowcase>): IApiCall {
        return RetrofitCall(mApi6.getTopupServiceShowcase(caller?.caller), RetrofitCallback(callback))
    }

    fun getVipPresentShowcase(userId: Long, caller: SalesCaller?, callback: ApiResponseCallback<VipPresentShowcase>): IApiCall {
        return RetrofitCall(mApi6.getVipPresentServiceShowcase(userId, caller?.caller), RetrofitCallback(callback))
    }

    fun getMakeTopShowcase(caller: SalesCaller?, callback: ApiResponseCallback<MakeTopShowcase>): IApiCall {
        return RetrofitCall(mApi6.getMakeTopServiceShowcase(caller?.caller), RetrofitCallback(callback))
    }

    /**
     * eventType is generic and is placed into CoubstatEventRequest without conversion, so the
     * request decides how it is serialized; source may be null.
     */
    fun <T> sendCoubstatEvent(
            eventType: T,
            eventId: CoubstatEventId,
            source: CoubstatEventSource?,
            callback: ApiResponseCallback<IApiData>
    ): IApiCall {
        return RetrofitCall(
                mApi6.sendCoubstatEvent(CoubstatEventRequest(eventType, eventId, source)),
                RetrofitCallback(callback))
    }

    /**
     * The source object can hold either a string or a typed source, and exactly one of them is
     * sent, chosen by hasStringSource.
     */
    fun <T> sendCoubstatFromEvent(
            eventType: T,
            eventId: CoubstatEventId,
            source: CoubstatFromEvent,
            callback: ApiResponseCallback<IApiData>
        ): IApiCall {
        // The explicit CoubstatEventRequest<Any?, Any?> type lets the two branches, which carry
        // different source types, share one variable; with hasStringSource true the string form is
        // used, otherwise source.source.
        val call: CoubstatEventRequest<Any?, Any?> = if (source.hasStringSource) {
            CoubstatEventRequest(eventType, eventId, source.strSource)
        } else {
            CoubstatEventRequest(eventType, eventId, source.source)
        }
        return RetrofitCall(
                mApi6.sendCoubstatEvent(call),
                RetrofitCallback(callback))
    }

    /**
     * Service and order id are nullable and passed through; the tariffs, payment form and payment
     * type list are all looked up by order id.
     */
    fun getServiceTariffs(service: String?, orderId: String?, callback: ApiResponseCallback<ServiceTariffsResponse>): IApiCall {
        return RetrofitCall(mApi6.getServiceTariffs(service, orderId), RetrofitCallback(callback))
    }

    fun getPaymentForm(paymentType: String?, orderId: String?, callback: ApiResponseCallback<PaymentForm>): IApiCall {
        return RetrofitCall(mApi6.getPaymentForm(paymentType, orderId), RetrofitCallback(callback))
    }

    fun getPaymentTypeList(orderId: String?, callback: ApiResponseCallback<PaymentTypeList>): IApiCall {
        return RetrofitCall(mApi6.getPaymentTypeList(orderId), RetrofitCallback(callback))
    }

    /**
     * The nullable request is handed straight to the api; requestV2PaymentOrCompensate below does
     * the same and differs only in the endpoint.
     */
    fun requestV2Payment(
            request: PaymentV2Request?,
            callback: ApiResponseCallback<PaymentResult>
    ): IApiCall {
        return RetrofitCall(
                mApi6.requestV2Payment(request),
                RetrofitCallback(callback)
        )
    }

    fun requestV2PaymentOrCompensate(
            request: PaymentV2Request?,
            callback: ApiResponseCallback<PaymentResult>
    ): IApiCall {
        return RetrofitCall(
                mApi6.requestV2PaymentOrCompensate(request),
                RetrofitCallback(callback)
        )
    }

    /**
     * FeaturePhotosRequest takes the order id, the photo to feature and the number of impressions,
     * in that order; the impression count is not checked.
     */
    fun orderFeaturedPhotos(orderId: String, photoId: Long, impressions: Int, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall {
        return RetrofitCall(mApi6.postFeaturedPhotosOrder(FeaturePhotosRequest(orderId, photoId, impressions)), RetrofitCallback(callback))
    }

    /**
     * The photo id decides the endpoint, and SuperLikeOrderRequest takes tariff before userId,
     * unlike this method's parameter order. Example: photoId 42 posts to postSuperLikeOrder with
     * 42; photoId null posts to postSuperLikeOrderWithoutPhoto.
     */
    fun orderSuperLike(
            orderId: String,
            userId: Long,
            photoId: Long?,
            source: Int,
            tariff: Int,
            callback: ApiResponseCallback<IApiData>
    ): IApiCall {
        val call: IApiCall = if (photoId != null) {
            RetrofitCall(
                mApi6.postSuperLikeOrder(
                    SuperLikeOrderRequest(orderId, tariff, userId, photoId, source)
                ),
                RetrofitCallback(callback)
            )
        } else {
            // The without-photo request is given a fixed string literal in the place where the
            // photo id goes in the other branch.
            RetrofitCall(
                mApi6.postSuperLikeOrderWithoutPhoto(SuperLikeOrderWithoutPhotoRequest(orderId, tariff, userId, "", source)),
                RetrofitCallback(callback)
            )
        }
        return call
    }

    /**
     * The days count is forwarded as is; the order id ties this request to an order created
     * earlier through the payment methods above.
     */
    fun orderVipSubscription(orderId: String, days: Int, callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(mApi6.postVipSubscriptionOrder(VipSubscriptionOrderRequest(orderId, days)), RetrofitCallback(callback))
    }

    fun orderTopup(orderId: String, coins: Int, callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(mApi6.postTopupOrder(TopupOrderRequest(orderId, coins)), RetrofitCallback(callback))
    }

    /**
     * The present carries the recipient's id, the number of days and whether it is hidden; nothing
     * here checks that the days value matches a tariff.
     */
    fun sendVipPresent(orderId: String, userId: Long, days: Int, isHidden: Boolean, callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(mApi6.postVipPresent(VipPresentRequest(orderId, userId, days, isHidden)), RetrofitCallback(callback))
    }

    fun orderMakeTop(orderId: String, callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(mApi6.postMakeTopOrder(MakeTopOrderRequest(orderId)), RetrofitCallback(callback))
    }

    /**
     * The string is not parsed or validated here; it is labelled application/json and sent as the
     * raw body, so it must already be in the form the endpoint reads.
     */
    fun sendPushOpen(pushStatData: String, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall {
        val removeBody = pushStatData.toRequestBody("application/json".toMediaTypeOrNull())
        return RetrofitCall(mApi6.sendPushOpen(removeBody), RetrofitCallback(callback))
    }

    fun sendUniNoticeClick(noticeId: String?, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall {
        return RetrofitCall(mApi6.sendUniNoticeClickStatistics(noticeId), RetrofitCallback(callback))
    }

    /**
     * A null params map picks the single-argument api method; any non-null map, even an empty one,
     * picks the overload with query parameters.
     */
    fun getUniNotice(noticeId: String?, params: Map<String, String>?, callback: ApiResponseCallback<NoticeResponse>): IApiCall {
        val call = if (params != null) {
            mApi6.getUniNotice(noticeId, params)
        } else {
            mApi6.getUniNotice(noticeId)
        }
        return RetrofitCall(call, RetrofitCallback(callback))
    }

    /**
     * View and click statistics go to two separate api methods, both keyed only by the notice id.
     */
    fun sendUniNoticeView(noticeId: String?, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall {
        return RetrofitCall(mApi6.sendUniNoticeViewStatistics(noticeId), RetrofitCallback(callback))
    }

    /**
     * The cross variant asks for the letter even when the email belongs to a cross-authorized
     * account.
     */
    fun requestPasswordResetByEmail(email: String, cross: Boolean, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall {
        // One request object serves both endpoints; only the api method is chosen by cross.
        val request = ResetByEmailRequest(email)
        val call = if (cross) mApi6.requestResetByEmailCross(request) else mApi6.requestResetByEmail(request)
        return RetrofitCall(call, RetrofitCallback(callback))
    }

    fun getRealAllowedMethods(callback: ApiResponseCallback<VerificationInfoResponse>): IApiCall {
        return RetrofitCall(mApi6.getRealAllowedMethods(), RetrofitCallback(callback))
    }

    /**
     * Unlike the email reset, the cross-account choice is not a separate endpoint here:
     * ignoreCrossAuth travels inside ResetByPhoneRequest.
     */
    fun requestPasswordResetBySms(phone: String, ignoreCrossAuth: Boolean, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall {
        return RetrofitCall(mApi6.requestResetByPhone(ResetByPhoneRequest(phone, ignoreCrossAuth)), RetrofitCallback(callback))
    }

    /**
     * VerifySmsCodeRequest takes the code first and the phone second; both are String, so swapping
     * them would still compile.
     */
    fun verifyPasswordResetSmsCode(code: String, phone: String, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall {
        return RetrofitCall(mApi6.verifySmsCode(VerifySmsCodeRequest(code, phone)), RetrofitCallback(callback))
    }

    /**
     * Each TimedEvent becomes one BtpStatRequest in the same order, and all of them are sent in a
     * single request; an empty input list produces a request with an empty list.
     */
    fun sendBtpStats(events: List<TimedEvent>, callback: ApiResponseCallback<IApiData>): IApiCall {
        val stats = mutableListOf<BtpStatRequest>()
        events.forEach {
            stats.add(BtpStatRequest(it.serviceName, it.operation, it.contextName, it.time, it.startTime))
        }
        return RetrofitCall(mApi6.sendBtpStat(SendBtpStatRequest(stats)), RetrofitCallback(callback))
    }

    fun getVipSettings(callback: ApiResponseCallback<IVipSettings>): IApiCall {
        return RetrofitCall(mApi6.getVipSettings(), RetrofitCallback(callback))
    }

    /**
     * The callback is star-projected, so any ApiResponseCallback can be passed; the response type
     * is left to the api method.
     */
    fun unsubscribeVip(callback: ApiResponseCallback<*>): IApiCall {
        return RetrofitCall(mApi6.unsubscribeVip(), RetrofitCallback(callback))
    }

    //endregion

    //region Settings

    fun setMessagesOnlyFromVerified(callback: ApiResponseCallback<IApiData>, enabled: Boolean): IApiCall {
        // The flag selects one of two endpoints rather than being sent in a body, unlike
        // switchOnlyLikedMessageFilter below, which sends it as EnabledRequest.
        return RetrofitCall(if (enabled) mApi6.enableMessagesOnlyFromVerified() else mApi6.disableMessagesOnlyFromVerified(), RetrofitCallback(callback))
    }

    fun switchOnlyLikedMessageFilter(callback: ApiResponseCallback<IApiData>, enabled: Boolean): IApiCall {
        return RetrofitCall(mApi6.switchOnlyLikedMessageFilter(EnabledRequest(enabled)), RetrofitCallback(callback))
    }

    /**
     * The rating is forwarded as an Int without range checks and applies to the current ticket, so
     * no ticket id is needed.
     */
    fun rateSupportTicket(rating: Int, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall {
        return RetrofitCall(mApi6.rateCurrentTicket(RateTicketRequest(rating)), RetrofitCallback(callback))
    }

    fun openTicket(callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall {
        return RetrofitCall(mApi6.openTicket(), RetrofitCallback(callback))
    }

    fun getNotificationSubscriptionGroups(callback: ApiResponseCallback<INotificationSubscriptionGroups>): IApiCall {
        return RetrofitCall(mApi6.getNotificationSubscriptionGroups(), RetrofitCallback(callback))
    }

    /**
     * Every subscription lands in exactly one of two id lists by its isSubscribed flag. Example:
     * id 1 subscribed and id 2 not give subscribedList [1] and unsubscribedList [2]; duplicates
     * are kept, and an empty input sends two empty lists.
     */
    fun subscribeOnPushes(subscriptions: List<INotificationSubscription>, callback: ApiResponseCallback<IApiData>): IApiCall {
        val removeRequest = SubscribeOnPushRequest().apply {
            // The lists are filled locally and assigned at the end, so the request's properties
            // are set once with the full result.
            val subscribed = ArrayList<Long>()
            val unsubscribed = ArrayList<Long>()
            subscriptions.forEach { sub ->
                if (sub.isSubscribed) {
                    subscribed.add(sub.id)
                } else {
                    unsubscribed.add(sub.id)
                }
            }

            subscribedList = subscribed
            unsubscribedList = unsubscribed
        }

        return RetrofitCall(mApi6.subscribeOnPushes(removeRequest), RetrofitCallback(callback))
    }

    fun normalizeSearchOptions(callback: ApiResponseCallback<Void>): IApiCall {
        return RetrofitCall(mApi6.normalizeSearchOptions(), RetrofitCallback(callback))
    }

    /**
     * Latitude and longitude are sent as given; there is no range check on either value.
     */
    fun updateCoords(latitude: Double, longitude: Double, callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(mApi6.updateCoords(UpdateCoordRequest(latitude, longitude)), RetrofitCallback(callback))
    }

    //endregion

    fun getAuthorizedAbTestsGroups(names: List<String>, callback: ApiResponseCallback<IAbTestsGroupList>): IApiCall {
        // The names are joined with commas into one query value, so ["a", "b"] becomes "a,b"; a
        // name that itself contains a comma cannot be told apart by the server.
        return RetrofitCall(mApi6.getAuthorizedAbTestsGroupList(TextUtils.join(",", names)), RetrofitCallback(callback))
    }

    fun getNonAuthorizedAbTestsGroups(names: List<String>, callback: ApiResponseCallback<IAbTestsGroup>): IApiCall {
        // Built the same way as the authorized variant, but the callback expects a single
        // IAbTestsGroup rather than a group list.
        return RetrofitCall(mApi6.getNonAuthorizedAbTestsGroupList(TextUtils.join(",", names)), RetrofitCallback(callback))
    }

    fun getExternalConfirmationUrl(
        method: String?,
        callback: ApiResponseCallback<IExternalConfirmationUrl>
    ): IApiCall {
        return RetrofitCall(mApi6.getExternalConfirmationUrl(method), RetrofitCallback(callback))
    }

    fun pickupVerificationGesture(callback: ApiResponseCallback<IVerificationGesturePickUp>): IApiCall {
        return RetrofitCall(mApi6.pickupVerificationGesture(), RetrofitCallback(callback))
    }

    fun getRealPhonePrefixes(callback: ApiResponseCallback<IRealPhonePrefixes>): IApiCall {
        return RetrofitCall(mApi6.getRealPhonePrefixes(), RetrofitCallback(callback))
    }

    fun getThisIsMeCardInfo(callback: ApiResponseCallback<IThisIsMeInfo>): IApiCall {
        return RetrofitCall(mApi6.getThisIsMeCardInfo(), RetrofitCallback(callback))
    }

    fun getOmniAlbums(userId: Long, offset: Int, limit: Int, callback: ApiResponseCallback<IOmniAlbumList>): IApiCall {
        // Paging goes offset then limit here, the reverse of the attach-photo methods further
        // down, which take limit then offset.
        return RetrofitCall(mApi6.getOmniAlbum(userId, offset, limit), RetrofitCallback(callback))
    }

    fun getComplaintsStates(
        anketaId: Long,
        complaintType: ComplaintType?,
        callback: ApiResponseCallback<ComplaintsStateResponse>
    ): IApiCall {
        // The complaint type is nullable here, while getComplaintCauses and sendComplaint require
        // one.
        return RetrofitCall(mApi6.getComplaintsStatesGeneral(anketaId, complaintType), RetrofitCallback(callback))
    }

    fun getComplaintCauses(
        violatorId: Long,
        complaintType: ComplaintType,
        entityId: Long,
        callback: ApiResponseCallback<IComplaintCausesList>
    ): IApiCall {
        return RetrofitCall(mApi6.getComplaintCauses(violatorId, complaintType, entityId), RetrofitCallback(callback))
    }

    fun sendComplaint(
        violatorId: Long,
        complaintType: ComplaintType,
        entityId: Long,
        cause: Int,
        callback: ApiResponseCallback<IApiData>
    ): IApiCall {
        // SendComplaintRequest takes the cause before the entity id, the reverse of this method's
        // parameters; the types differ (Int and Long), so a swap would not compile.
        return RetrofitCall(
            mApi6.sendComplaint(SendComplaintRequest(violatorId, complaintType, cause, entityId)),
            RetrofitCallback(callback)
        )
    }

    fun addAnketaToIgnore(anketaId: Long, callback: ApiResponseCallback<IApiData>): IApiCall {
        // Ignore-list changes go through the older Api5 interface.
        return RetrofitCall(
            mApi5.addAnketaToIgnore(anketaId),
            RetrofitCallback(callback)
        )
    }

    //region Stickers

    fun getStickers(callback: ApiResponseCallback<StickersResponse>): IApiCall {
        return RetrofitCall(mApi5.getStickers(), RetrofitCallback(callback))
    }

    //endregion

    // region old api

    fun getMiniProfile(callback: ApiResponseCallback<IMiniProfileHolder>): IApiCall {
        // Methods from here to the end of the region mostly use Api5, but a few (emailSecretAuth,
        // the GDPR calls, search and others) go to Api6.
        return RetrofitCall(mApi5.getMiniProfile(), RetrofitCallback(callback))
    }

    fun getAlbums(anketaId: Long, withPhotos: Boolean, limit: Int, callback: ApiResponseCallback<IAlbums>): IApiCall {
        return RetrofitCall(mApi5.getAlbums(anketaId, withPhotos, limit), RetrofitCallback(callback))
    }

    fun loginGoogleByIdToken(oauthRequest: LoginOauthByIdTokenRequest?, linkId: String?, callback: ApiResponseCallback<ILogin>): IApiCall {
        // Each OAuth login passes its nullable request and the linkId as two separate arguments,
        // and all of them report an ILogin to the callback.
        return RetrofitCall(mApi5.loginGoogleByIdToken(oauthRequest, linkId), RetrofitCallback(callback))
    }

    fun loginOauth(oauthRequest: LoginOauthRequest?, linkId: String?, callback: ApiResponseCallback<ILogin>): IApiCall {
        return RetrofitCall(mApi5.loginOauth(oauthRequest, linkId), RetrofitCallback(callback))
    }

    fun logout(callback: ApiResponseCallback<IApiData>): IApiCall {
        return RetrofitCall(mApi5.logout(), RetrofitCallback(callback))
    }

    fun loginByPkceOauth(oauthRequest: LoginOauthByPKCERequest?, linkId: String?, callback: ApiResponseCallback<ILogin>): IApiCall {
        return RetrofitCall(mApi5.loginByPKCEOauth(oauthRequest, linkId), RetrofitCallback(callback))
    }

    /**
     * Login and password go into the request body, while partnerId and uuid are passed to the api
     * method as separate arguments; all four may be null.
     */
    fun loginByPassword(
        login: String?,
        password: String?,
        partnerId: String?,
        uuid: String?,
        callback: ApiResponseCallback<ILogin>
    ): IApiCall {
        val request = LoginRequest().apply {
            this.login = login
            this.password = password
        }
        return RetrofitCall(mApi5.login(request, partnerId, uuid), RetrofitCallback(callback))
    }

    fun loginByCode(oauthRequest: LoginOauthByCodeRequest?, linkId: String?, callback: ApiResponseCallback<ILogin>): IApiCall {
        return RetrofitCall(mApi5.loginByCodeOauth(oauthRequest, linkId), RetrofitCallback(callback))
    }

    /**
     * The secret login uses Api5 with a request built by apply, while emailSecretAuth below pairs
     * the secret with a uid and goes to Api6.
     */
    fun loginBySecret(authSecret: String?, callback: ApiResponseCallback<ILogin>): IApiCall {
        val request = LoginBySecretRequest().apply {
            this.authSecret = authSecret
        }
        return RetrofitCall(mApi5.loginBySecret(request), RetrofitCallback(callback))
    }

    fun emailSecretAuth(authSecret: String, uid: String, callback: ApiResponseCallback<ILogin>): IApiCall {
        val request = EmailSecretLoginRequest(authSecret, uid)
        return RetrofitCall(mApi6.emailSecretAuth(request), RetrofitCallback(callback))
    }

    /**
     * Without an id the current user's profile is requested; getProfileById below calls the same
     * Api5 method with an id and a false flag.
     */
    fun getProfile(callback: ApiResponseCallback<IProfileHolder>): IApiCall {
        return RetrofitCall(mApi5.getProfile(), RetrofitCallback(callback))
    }

    /**
     * Type names are joined with commas and no trailing one: [A, B] gives "A,B" and a single type
     * gives just its name. The firstItem flag skips the separator before the first entry.
     */
    fun getProfileEditDictionaries(types: List<LexicalDictionary.Type>, callback: ApiResponseCallback<ProfileDictionariesResponse>): IApiCall {
        val builder = StringBuilder()
        var firstItem = true
        for (type in types) {
            if (!firstItem) {
                builder.append(",")
            }
            builder.append(type.typeName)
            firstItem = false
        }
        return RetrofitCall(mApi6.getProfileEditDictionaries(builder.toString()), RetrofitCallback(callback))
    }

    fun getProfileById(anketaId: Long, callback: ApiResponseCallback<IProfileHolder>): IApiCall {
        return RetrofitCall(mApi5.getProfile(anketaId, false), RetrofitCallback(callback))
    }

    fun resendLink(callback: ApiResponseCallback<Void>): IApiCall {
        return RetrofitCall(mApi6.resendLink(), RetrofitCallback(callback))
    }

    /**
     * The language code is read from LocaleUtils at each call, and the third argument is a fixed
     * literal used by all three GDPR requests; reject and withdraw also carry the password.
     */
    fun rejectGdprAgreement(
        withdrawLexeme: String?,
        password: String?,
        callback: ApiResponseCallback<Void>
    ): IApiCall {
        return RetrofitCall(
            mApi6.rejectAgreement(GdprRequest(LocaleUtils.mambaApiLangCode, withdrawLexeme, "824137", password)), RetrofitCallback(callback)
        )
    }

    /**
     * Consent is given without a password, so GdprRequest is built with only three arguments here.
     */
    fun giveGdprConsent(agreeLexeme: String?, callback: ApiResponseCallback<Void>): IApiCall {
        return RetrofitCall(mApi6.giveConsent(GdprRequest(LocaleUtils.mambaApiLangCode, agreeLexeme, "824137")), RetrofitCallback(callback))
    }

    fun getGdprStatus(callback: ApiResponseCallback<IGdprStatus>): IApiCall {
        return RetrofitCall(mApi6.getGdprStatus(), RetrofitCallback(callback))
    }

    fun withdrawGdprConsent(withdrawLexeme: String?, password: String?, callback: ApiResponseCallback<Void>): IApiCall {
        return RetrofitCall(mApi6.withdrawConsent(GdprRequest(LocaleUtils.mambaApiLangCode, withdrawLexeme, "824137", password)), RetrofitCallback(callback))
    }

    /**
     * Attach photos for the user's album come from Api5, for the support album from Api6; both
     * take limit before offset.
     */
    fun getUserAlbumAttachPhotos(limit: Int, offset: Int, callback: ApiResponseCallback<IAttachAlbumHolder>): IApiCall {
        return RetrofitCall(mApi5.getUserAlbumAttachPhotos(limit, offset), RetrofitCallback(callback))
    }

    fun getSupportAlbumAttachPhotos(limit: Int, offset: Int, callback: ApiResponseCallback<IAttachAlbumHolder>): IApiCall {
        return RetrofitCall(mApi6.getSupportAlbumAttachPhotos(limit, offset), RetrofitCallback(callback))
    }

    /**
     * Each cursor entry becomes a query parameter named cursor[key], so a cursor of page to 2 is
     * sent as cursor[page]=2. The status keys are joined with commas into one value, so every
     * search result asks for the same seven statuses.
     */
    fun searchProfiles(navigation: SearchNavigation, callback: ApiResponseCallback<ISearch>): IApiCall {
        val queryParams = HashMap<String, String>()
        for ((key, value) in navigation.cursor) queryParams["cursor[$key]"] = value
        return RetrofitCall(mApi6.search(queryParams, navigation.limit,
            TextUtils.join(",", listOf(
                ProfileStatusType.HAS_VERIFIED_PHOTOS.key,
                ProfileStatusType.ONLINE.key,
                ProfileStatusType.VIP.key,
                ProfileStatusType.GEO_DISTANCE.key,
                ProfileStatusType.IN_MY_FAVORITES.key,
                ProfileStatusType.INTERSECTION.key,
                ProfileStatusType.SPACE_TIME_LOCATION.key)
            )
        ), RetrofitCallback(callback))
    }

    /** Another user's profile with the statuses that a profile header shows, and its photo. */
    fun getProfileApi6(anketaId: Long, callback: ApiResponseCallback<Profile>): IApiCall = RetrofitCall(
        mApi6.getProfile(anketaId, TextUtils.join(",", mutableListOf(ProfileStatusType.ONLINE.key, ProfileStatusType.HAS_VERIFIED_PHOTOS.key, ProfileStatusType.SPACE_TIME_LOCATION.key)), true),
        RetrofitCallback(callback)
    )

    /**
     * Asks for the birthday and location status keys; both boolean arguments are passed, the third
     * being the caller's withDetails.
     */
    fun getMyProfileWithDetails(withDetails: Boolean, callback: ApiResponseCallback<Profile>): IApiCall {
        return RetrofitCall(
            mApi6.getMyProfile(TextUtils.join(",", mutableListOf(ProfileStatusType.BIRTHDAY.key, ProfileStatusType.SPACE_TIME_LOCATION.key)), false, withDetails),
            RetrofitCallback(callback)
        )
    }

    /**
     * Unlike getProfileEditDictionaries, the separator check relies on the builder already holding
     * text rather than a first-item flag.
     */
    fun getSystemSettings(settings: List<SettingType>, callback: ApiResponseCallback<ISystemSettings>): IApiCall {
        val builder = StringBuilder()
        for (type in settings) {
            if (builder.isNotEmpty()) {
                builder.append(",")
            }
            builder.append(type.settingName)
        }
        return RetrofitCall(mApi6.getSystemSettings(builder.toString()), RetrofitCallback(callback))
    }

    fun getSettingsForm(tag: String?, callback: ApiResponseCallback<IFormBuilder>): IApiCall {
        return RetrofitCall(mApi5.getSettingsForm(tag), RetrofitCallback(callback))
    }

    /**
     * The form is passed as a ready String and sent as a JSON body without parsing; the tag picks
     * which settings form is saved.
     */
    fun saveSettingsForm(tag: String?, formBuilder: String, callback: ApiResponseCallback<IFormBuilder>): IApiCall {
        val body = formBuilder.toRequestBody("application/json".toMediaTypeOrNull())
        return RetrofitCall(mApi5.saveSettingsForm(tag, body), RetrofitCallback(callback))
    }

    fun getMessengerFilterSettings(callback: ApiResponseCallback<IMessengerFilterSettings>): IApiCall {
        return RetrofitCall(
            mApi6.getMessengerFilterSettings(),
            RetrofitCallback(callback)
        )
    }

    /**
     * One of four api overloads is picked from two facts: whether login is empty and whether a
     * screenshot was given. Example: an empty login with a screenshot sends name, email, text and
     * the image; login bob without one sends name, email, login and text.
     */
    fun sendSupportForm(
        bitmapStream: ByteArrayOutputStream?,
        name: String,
        login: String,
        email: String,
        text: String,
        callback: ApiResponseCallback<Void>
    ): IApiCall {
        var screenShootPart: MultipartBody.Part? = null
        if (bitmapStream != null) {
            // toByteArray copies what the stream holds at this moment, so bytes written to the
            // stream later are not part of the upload.
            val requestFile = bitmapStream.toByteArray().toRequestBody("image/jpeg".toMediaTypeOrNull())
            screenShootPart = MultipartBody.Part.createFormData("image[contents]", "screenshot.png", requestFile)
        }
        // login is a non-null String, so TextUtils.isEmpty is true only for the empty string; in
        // that case the login part is left out entirely instead of being sent empty.
        val resultApi = if (TextUtils.isEmpty(login)) {
            if (screenShootPart != null) {
                mApi6.sendSupportForm(
                    name.toRequestBody("text/plain".toMediaTypeOrNull()),
                    email.toRequestBody("text/plain".toMediaTypeOrNull()),
                    text.toRequestBody("text/plain".toMediaTypeOrNull()),
                    screenShootPart
                )
            } else {
                mApi6.sendSupportForm(
                    name.toRequestBody("text/plain".toMediaTypeOrNull()),
                    email.toRequestBody("text/plain".toMediaTypeOrNull()),
                    text.toRequestBody("text/plain".toMediaTypeOrNull())
                )
            }
        } else {
            if (screenShootPart != null) {
                mApi6.sendSupportForm(
                    name.toRequestBody("text/plain".toMediaTypeOrNull()),
                    email.toRequestBody("text/plain".toMediaTypeOrNull()),
                    login.toRequestBody("text/plain".toMediaTypeOrNull()),
                    text.toRequestBody("text/plain".toMediaTypeOrNull()),
                    screenShootPart
                )
            } else {
                mApi6.sendSupportForm(
                    name.toRequestBody("text/plain".toMediaTypeOrNull()),
                    email.toRequestBody("text/plain".toMediaTypeOrNull()),
                    login.toRequestBody("text/plain".toMediaTypeOrNull()),
                    text.toRequestBody("text/plain".toMediaTypeOrNull())
                )
            }
        }
        // Every branch produces a call of the same type, so a single RetrofitCall wraps whichever
        // one was chosen.
        return RetrofitCall(resultApi, RetrofitCallback(callback))
    }

    /**
     * Both strings are placed into FeatureListRequest as given; how they are split or read is up
     * to the server.
     */
    fun getFeatures(features: String, details: String, callback: ApiResponseCallback<IFeatureList>): IApiCall {
        return RetrofitCall(mApi6.getFeatures(FeatureListRequest(features, details)), RetrofitCallback(callback))
    }

    fun addInterest(text: String, callback: ApiResponseCallback<IInterest>): IApiCall =
        RetrofitCall(mApi6.addInterest(InterestRequest(text)), RetrofitCallback(callback))

    /**
     * The user id is an Int here, while most other profile methods in this class take a Long.
     */
    fun getUserInterests(userId: Int, callback: ApiResponseCallback<IInterestsList>): IApiCall =
        RetrofitCall(mApi6.getUserInterests(userId), RetrofitCallback(callback))

    fun getInterests(callback: ApiResponseCallback<IInterestsList>): IApiCall =
        RetrofitCall(mApi6.getMyInterests(), RetrofitCallback(callback))

    fun getPopularInterests(callback: ApiResponseCallback<IInterestsList>): IApiCall =
        RetrofitCall(mApi6.getPopularInterests(), RetrofitCallback(callback))

    /**
     * Interests are added by text but removed by numeric id, so the id must come from a loaded
     * IInterestsList.
     */
    fun removeInterest(id: Long, callback: ApiResponseCallback<RetrofitResponseApi6>): IApiCall =
        RetrofitCall(mApi6.removeInterest(RemoveInterestRequest(id)), RetrofitCallback(callback))

    /**
     * The partial name is sent as typed, without trimming, so what counts as a match is decided by
     * the server.
     */
    fun suggestInterests(partialName: String, callback: ApiResponseCallback<IInterestsList>): IApiCall =
        RetrofitCall(mApi6.suggestInterests(partialName), RetrofitCallback(callback))

    fun startScreenRequest(callback: ApiResponseCallback<IStartScreen>): IApiCall =
        RetrofitCall(mApi6.getStartScreen(), RetrofitCallback(callback))

    /**
     * Query, type and limit are forwarded unchanged; the type value is not checked here.
     */
    fun getLocationAutocomplete(query: String, type: Int, limit: Int, callback: ApiResponseCallback<ILocationAutocompleteResponse>): IApiCall =
        RetrofitCall(mApi6.getLocationAutocomplete(query, type, limit), RetrofitCallback(callback))

    /** A heartbeat of a watched TV stream to the TNS counter; its client is built at the first one. */
    fun sendTnsCounter(deviceParams: String, accountName: String, tmSecName: String, callback: ApiResponseCallback<RetrofitResponse>): IApiCall =
        RetrofitCall(mTnsCounterClient.get().sendHeartBit(deviceParams, accountName, tmSecName), RetrofitCallback(callback))

    companion object {
        private val TAG = MambaNetworkCallsManager::class.java.simpleName
    }
    // endregion
}
