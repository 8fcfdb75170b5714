package ru.lorrevio.client.android.notifications

import android.net.Uri
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.cascade.CascadeField
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.account.AccountFragment
import ru.lorrevio.client.v3.ui.feed.adapter.FeedTab
import ru.lorrevio.client.v3.ui.lockuser.LockType
import ru.lorrevio.client.v3.ui.network.NetworkErrorType
import ru.lorrevio.client.v3.ui.settings.adapter.SettingCategory
import ru.lorrevio.client.v3.ui.socialauth.MessengerAuthVendor
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult
import ru.lorrevio.client.v3.ui.verification.VerificationCase
import unnamed.Logger

sealed class NavigationUri(path: Path, params: Map<String, String>? = null) {

    companion object UriParser {
        fun parse(uri: Uri): NavigationUri? {
            try {
                Logger.log(this, "scheme = ${uri.scheme}")
                Logger.log(this, "authority = ${uri.authority}")
                Logger.log(this, "path = ${uri.path}")
                Logger.log(this, "query = ${uri.queryParameterNames}")
            } catch (e: Exception) {
                Logger.log(this, "EXCEPTION WHILE LOGGING URI")
            }

            if (uri.scheme != "mmbnav") {
                return null
            }
            return Path.values().first { uri.path == it.value || uri.path == "/${it.value}" }
                .let {
                    when (it) {
                        Path.ONBOARDING -> {
                            var authResult: SocialAuthResult? = null
                            resolve<SocialAuthResult.Type>(uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_TYPE))?.let { resultType ->
                                when (resultType) {
                                    SocialAuthResult.Type.CANCEL -> authResult = SocialAuthResult.Cancel
                                    SocialAuthResult.Type.UKNOWN_ERROR -> authResult = SocialAuthResult.UnknownError
                                    SocialAuthResult.Type.EXTERNAL_MESSENGER_LINK -> {
                                        authResult = uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_MESSENGER_LINK).let { link ->
                                            MessengerAuthVendor.fromName(uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_MESSENGER_VENDOR)).let { vendorId ->
                                                if (link == null || vendorId == null) {
                                                    SocialAuthResult.UnknownError
                                                } else {
                                                    SocialAuthResult.MessengerLink(vendorId, link)
                                                }
                                            }
                                        }
                                    }
                                    SocialAuthResult.Type.CODE -> {
                                        authResult = uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_CODE).let { code ->
                                            AuthVendor.fromStringRepresentation(uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_VENDOR)).let { vendor ->
                                                uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_STATE).let { state ->
                                                    uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_APP_ID).orEmpty().let { appId ->
                                                        if (code == null || vendor == null || state == null) {
                                                            SocialAuthResult.UnknownError
                                                        } else {
                                                            SocialAuthResult.PayloadResult(SocialAuthResult.Payload2.Code(vendor, code, state, appId))
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    SocialAuthResult.Type.GOOGLE_ID_TOKEN -> {
                                        authResult = uri.getQueryParameter(PARAM_NAME_GOOGLE_ID_TOKEN).let { idToken ->
                                            if (idToken == null) SocialAuthResult.UnknownError else SocialAuthResult.PayloadResult(SocialAuthResult.Payload2.GoogleIdToken(idToken))
                                        }
                                    }
                                    SocialAuthResult.Type.TOKEN -> {
                                        authResult = AuthVendor.fromStringRepresentation(uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_VENDOR)).let { vendor ->
                                            uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_TOKEN).let { token ->
                                                uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_T_EXPIRES_IN).let { tExpiresIn ->
                                                    uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_T_USER_ID).let { tUserId ->
                                                        uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_APP_ID).orEmpty().let { appId ->
                                                            if (vendor == null || token == null)
                                                                SocialAuthResult.UnknownError
                                                            else SocialAuthResult.PayloadResult(
                                                                SocialAuthResult.Payload2.Token(vendor, token, tExpiresIn, tUserId, appId)
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            OnboardingUri(authResult,
                                uri.getQueryParameter(PARAM_NAME_REDIRECT_TO_PROMO_CODE)?.toBooleanStrictOrNull() ?: false)
                        }
                        Path.CHAT ->
                            uri.getQueryParameter(PARAM_NAME_USER_ID)?.toIntOrNull()?.let {
                                ChatUri(it)
                            }
                        Path.PROFILE -> {
                            var userPhotoId: Long? = null
                            uri.getQueryParameter(PARAM_NAME_USER_PHOTO_ID)?.toLongOrNull()?.let {
                                userPhotoId = it
                            }
                            uri.getQueryParameter(PARAM_NAME_USER_ID)?.toIntOrNull()?.let {
                                ProfileUri(it, userPhotoId)
                            }
                        }
                        Path.PHOTOVIEWER -> {
                            val userId = uri.getQueryParameter(PARAM_NAME_USER_ID)?.toIntOrNull()
                            val userPhotoId = uri.getQueryParameter(PARAM_NAME_USER_PHOTO_ID)?.toLongOrNull() ?: return null
                            userId?.let {
                                PhotoviewerUri(userId, userPhotoId)
                            }
                        }
                        Path.LOCK_USER -> {
                            val lockType = uri.getQueryParameter(PARAM_NAME_LOCK_TYPE)
                                .let { param -> resolve<LockType>(param) ?: LockType.ANKETA }
                            val errorCode = uri.getQueryParameter(PARAM_NAME_ERROR_CODE)
                                ?.toIntOrNull() ?: -1
                            LockUserUri(lockType, errorCode)
                        }
                        Path.SEARCH_TAB -> {
                            uri.getQueryParameter(PARAM_NAME_IS_REMINDER)
                                ?.toBooleanStrictOrNull()?.let {
                                    SearchTabUri(it)
                                }
                        }
                        Path.CONTACTS -> ContactsUri(
                            ignoredOnly = uri.getQueryParameter(PARAM_NAME_IGNORED_ONLY)?.toBooleanStrictOrNull() ?: false)
                        Path.FEED -> {
                            FeedUri(uri.getQueryParameter(PARAM_NAME_FEED_TAB)?.let {
                                FeedTab.valueOf(it)
                            }  ?: FeedTab.ALL)
                        }
                        Path.ACCOUNT -> {
                            var essenceOrdinal: Int? = null
                            var photoId: Long? = null
                            uri.getQueryParameter(PARAM_NAME_ACCOUNT_REDIRECTION_ESSENCE_ORDINAL)?.toIntOrNull()
                                ?.let {
                                    essenceOrdinal = it
                                }
                            uri.getQueryParameter(PARAM_NAME_ACCOUNT_REDIRECTION_PHOTO_ID)?.toLongOrNull()?.let {
                                photoId = it
                            }
                            AccountUri(essenceOrdinal, photoId)
                        }
                        Path.ENCOUNTERS_TAB -> EncountersTabUri
                        Path.ACCOUNT_EVENTS -> AccountEventsUri
                        Path.MOBILE_VIP_ACTIVATION -> {
                            val authorized = uri.getQueryParameter(PARAM_NAME_AUTHORIZED)?.toBooleanStrictOrNull()
                            MobileVipActivationUri(authorized ?: true)
                        }
                        Path.VIP -> VipUri
                        Path.UP -> UpUri
                        Path.HOME -> HomeUri
                        Path.ENCOUNTERS_FILTER -> EncountersFilterUri
                        Path.SEARCH_FILTER -> SearchFilterUri
                        Path.FEATURED_X3_PROMO_BANNER -> FeaturedPromoBannerUri
                        Path.GEO_RESTRICTIONS ->{
                            GeoRestrictionsUri(
                                    uri.getBooleanQueryParameter(PARAM_NAME_RATIONALATE, false),
                                    uri.getQueryParameter(PARAM_NAME_COUBSTAT_SOURCE).let {source ->
                                        source?.toInt() ?: CoubstatEventSource.UNKNOWN.ordinal
                                    })
                        }
                        Path.SETTINGS_LIST -> {
                            SettingsListUri(uri.getBooleanQueryParameter(PARAM_NAME_OPEN_PUSH_SETTINGS, false))
                        }
                        Path.PROMO_CODE -> {
                            PromoCodeUri(uri.getQueryParameter(PARAM_NAME_PROMO_CODE))
                        }
                        Path.PASSWORD_CHANGE -> PasswordChangeUri
                        Path.PAYMENTS_SETTINGS -> PaymentsSettingsUri
                        Path.SELECTABLE_SETTING ->
                            uri.getQueryParameter(PARAM_NAME_SETTINGS_SELECTABLE_CATEGORY)?.let {
                                SelectableSettingUri(SettingCategory.valueOf(it))
                            }
                        Path.CHANGE_NAME ->
                            ChangeNameUri(uri.getBooleanQueryParameter(PARAM_NAME_NEED_SHOW_REJECT_DESCRIPTION, false))
                        Path.CASCADE_EDIT ->
                            CascadeEditUri(uri.getQueryParameter(PARAM_NAME_CASCADE_FIELD)
                                ?.let { CascadeField.fromName(it) })
                        Path.RATE_START -> {
                            RateStartUri(uri.getQueryParameter(PARAM_NAME_RATE_START_EVENT_SOURCE)?.let {
                                CoubstatEventSource.valueOf(it)
                            } ?: CoubstatEventSource.DIRECT)
                        }
                        Path.CONTACT_REQUESTS -> ContactRequestsUri
                        Path.UPLOAD_PHOTO -> {
                            val supportContent = uri.getQueryParameter(PARAM_NAME_UPLOAD_PHOTO_IS_SUPPORT)
                            UploadPhotoUri(uri.getQueryParameter(PARAM_NAME_UPLOAD_CONTENT_SCENARIO)?.let {
                                UploadContentScenario.valueOf(it)
                            } ?: UploadContentScenario.getDefault(),
                                supportContent?.toBooleanStrictOrNull() ?: false,
                                uri.getQueryParameter(PARAM_NAME_TO_ALBUM_ID)?.toLongOrNull() ?: -2)
                        }
                        Path.UPLOAD_PHOTO_RULES -> UploadPhotoRulesUri
                        Path.SUPPORT_FORM -> SupportFormUri(
                                uri.getQueryParameter(PARAM_NAME_USE_ONBOARDING_DESIGN)?.toBooleanStrictOrNull() ?: false,
                                uri.getQueryParameter(PARAM_NAME_NEED_TO_HIDE_FIELDS_VALUE)?.toBooleanStrictOrNull() ?: false)
                        Path.VERIFICATION -> {
                            val vc = VerificationCase.values()
                                    .firstOrNull { it.name == uri.getQueryParameter(PARAM_NAME_VERIFICATION_CASE) } ?: VerificationCase.DEFAULT
                            VerificationUri(vc)
                        }
                        Path.VERIFICATION_PHOTO -> VerificationPhotoUri
                        Path.GDPR -> GdprUri
                        Path.GDPR_REJECT -> {
                            val alreadyAgreed = uri.getQueryParameter(PARAM_NAME_ALREADY_AGREED)?.toBooleanStrictOrNull() ?: false
                            GdprRejectUri(alreadyAgreed)
                        }
                        Path.GDPR_ACTIVATE -> GdprActivateUri
                        Path.USER_AGREEMENT -> UserAgreementUri
                        Path.NETWORK_ERROR -> {
                            val errorType = uri.getQueryParameter(PARAM_NAME_NETWORK_ERROR)
                            NetworkErrorUri(
                                    if (errorType == null) NetworkErrorType.NETWORK else NetworkErrorType.valueOf(errorType))
                        }
                        Path.SOCIAL_OAUTH_WEB -> {
                            val authState = uri.getQueryParameter(PARAM_NAME_AUTH_STATE) ?: return null
                            val authUrl = uri.getQueryParameter(PARAM_NAME_AUTH_URL) ?: return null
                            val authVendor = uri.getQueryParameter(PARAM_NAME_AUTH_VENDOR)?.let { AuthVendor.fromStringRepresentation(it) } ?: return null
                            val vendorApp = uri.getQueryParameter(PARAM_NAME_VENDOR_APP) ?: return null
                            SocialOauthWebUri(authState, authUrl, authVendor, vendorApp)
                        }
                        Path.RESTORE_PASSWORD -> RestorePasswordUri
                    }
                }
        }
    }

    enum class Path(val value: String) {
        ONBOARDING("onboarding"),
        CONTACTS("contacts"),
        CONTACT_REQUESTS("contact_requests"),
        CHAT("chat"),
        ACCOUNT("account"),
        PROFILE("profile"),
        SEARCH_TAB("search"),
        ENCOUNTERS_TAB("encounters"),
        ACCOUNT_EVENTS("visitors"),
        MOBILE_VIP_ACTIVATION("mobileVipActivation"),
        VIP("vip"),
        UP("up"),
        HOME("home"),
        FEED("feed"),
        ENCOUNTERS_FILTER("encounterFilter"),
        SEARCH_FILTER("searchFilter"),
        FEATURED_X3_PROMO_BANNER("featuredx3promobanner"),
        GEO_RESTRICTIONS("geoRestrictions"),
        SETTINGS_LIST("settingslist"),
        PROMO_CODE("promocode"),
        PASSWORD_CHANGE("passwordChange"),
        PAYMENTS_SETTINGS("paymentsSettings"),
        SELECTABLE_SETTING("selectableSetting"),
        CHANGE_NAME("changeName"),
        CASCADE_EDIT("cascadeEdit"),
        RATE_START("rateStart"),
        UPLOAD_PHOTO("uploadPhoto"),
        UPLOAD_PHOTO_RULES("uploadPhotoRules"),
        SUPPORT_FORM("supportForm"),
        VERIFICATION("verification"),
        VERIFICATION_PHOTO("verificationPhoto"),
        GDPR("gdpr"),
        GDPR_REJECT("gdprReject"),
        GDPR_ACTIVATE("gdprActivate"),
        USER_AGREEMENT("userAgreement"),
        PHOTOVIEWER("photoviewer"),
        LOCK_USER("lockUser"),
        NETWORK_ERROR("networkError"),
        SOCIAL_OAUTH_WEB("socialOauthWeb"),
        RESTORE_PASSWORD("restorePassword"),
    }

    class ChatUri(val userId: Int) :
        NavigationUri(Path.CHAT, mapOf(PARAM_NAME_USER_ID to"$userId"))

    class PhotoviewerUri(val userId: Int, val photoId: Long) :
        NavigationUri(Path.PHOTOVIEWER,
                mapOf(PARAM_NAME_USER_ID to"$userId",
                        PARAM_NAME_USER_PHOTO_ID to "$photoId"))

    class LockUserUri(val lockType: LockType, val errorCode: Int) :
        NavigationUri(Path.LOCK_USER,
                mapOf(PARAM_NAME_LOCK_TYPE to lockType.name, PARAM_NAME_ERROR_CODE to"$errorCode"))

    class SearchTabUri(val isReminder: Boolean) :
        NavigationUri(Path.SEARCH_TAB, mapOf(PARAM_NAME_IS_REMINDER to "$isReminder"))

    class ContactsUri(val ignoredOnly: Boolean) :
        NavigationUri(Path.CONTACTS, mapOf(PARAM_NAME_IGNORED_ONLY to "$ignoredOnly"))

    class ProfileUri(val userId: Int, val userPhotoId: Long?) :
        NavigationUri(Path.PROFILE,
            mutableMapOf<String, String>().apply {
                put(PARAM_NAME_USER_ID, "$userId")
                userPhotoId?.let { put(PARAM_NAME_USER_PHOTO_ID, "$it") }
            })

    class FeedUri(val feedTab: FeedTab) :
            NavigationUri(Path.FEED, mapOf(PARAM_NAME_FEED_TAB to feedTab.name))
    class OnboardingUri(val authResult: SocialAuthResult?, val redirectToPromoCode: Boolean) :
            NavigationUri(Path.ONBOARDING,
                mutableMapOf<String, String>().apply {
                    authResult?.let { authResult ->
                        when (authResult) {
                            SocialAuthResult.Cancel,
                            SocialAuthResult.UnknownError -> {
                            }
                            is SocialAuthResult.MessengerLink -> {
                                put(PARAM_NAME_AUTH_RESULT_MESSENGER_VENDOR, authResult.vendor.name)
                                put(PARAM_NAME_AUTH_RESULT_MESSENGER_LINK, authResult.link)
                            }
                            is SocialAuthResult.PayloadResult -> {
                                authResult.payload.let { payload ->
                                    when (payload) {
                                        is SocialAuthResult.Payload2.Code -> {
                                            put(PARAM_NAME_AUTH_RESULT_CODE, payload.code)
                                            put(PARAM_NAME_AUTH_RESULT_VENDOR, payload.vendor2.stringRepresentation)
                                            put(PARAM_NAME_AUTH_RESULT_STATE, payload.state)
                                            put(PARAM_NAME_AUTH_RESULT_APP_ID, payload.appId)
                                        }
                                        is SocialAuthResult.Payload2.GoogleIdToken -> {
                                            put(PARAM_NAME_GOOGLE_ID_TOKEN, payload.idToken)
                                        }
                                        is SocialAuthResult.Payload2.Token -> {
                                            put(PARAM_NAME_AUTH_RESULT_VENDOR, payload.vendor3.stringRepresentation)
                                            put(PARAM_NAME_AUTH_RESULT_TOKEN, payload.token)
                                            payload.tokenExpiresIn?.let { put(PARAM_NAME_AUTH_RESULT_T_EXPIRES_IN, it) }
                                            payload.tokenUserId?.let { put(PARAM_NAME_AUTH_RESULT_T_USER_ID, it) }
                                        }
                                    }
                                }
                            }
                        }
                        put(PARAM_NAME_AUTH_RESULT_TYPE, authResult.type.name)
                    }
                    put(PARAM_NAME_REDIRECT_TO_PROMO_CODE, redirectToPromoCode.toString())
                })
    class AccountUri(val essenceOrdinal: Int?, val redirectionPhotoId: Long?) :
            NavigationUri(Path.ACCOUNT,
                mutableMapOf<String, String>().apply {
                    redirectionPhotoId?.let { put(PARAM_NAME_ACCOUNT_REDIRECTION_PHOTO_ID, "$it") }
                    essenceOrdinal?.let { put(PARAM_NAME_ACCOUNT_REDIRECTION_ESSENCE_ORDINAL, "$it") }
                })
    object EncountersTabUri : NavigationUri(Path.ENCOUNTERS_TAB)
    object AccountEventsUri : NavigationUri(Path.ACCOUNT_EVENTS)
    class MobileVipActivationUri(val authorized: Boolean) :
            NavigationUri(Path.MOBILE_VIP_ACTIVATION, mapOf(PARAM_NAME_AUTHORIZED to "$authorized"))
    object VipUri : NavigationUri(Path.VIP)
    object UpUri : NavigationUri(Path.UP)
    object HomeUri : NavigationUri(Path.HOME)
    object SearchFilterUri : NavigationUri(Path.SEARCH_FILTER)
    object EncountersFilterUri : NavigationUri(Path.ENCOUNTERS_FILTER)
    object FeaturedPromoBannerUri : NavigationUri(Path.FEATURED_X3_PROMO_BANNER)
    class GeoRestrictionsUri(val rationalate: Boolean, val coubsatSource: Int) : NavigationUri(Path.GEO_RESTRICTIONS, mapOf(
            PARAM_NAME_RATIONALATE to "$rationalate",
            PARAM_NAME_COUBSTAT_SOURCE to "$coubsatSource"
    ))
    class SettingsListUri(val openPushSettings: Boolean) :
            NavigationUri(Path.SETTINGS_LIST, mapOf(PARAM_NAME_OPEN_PUSH_SETTINGS to "$openPushSettings"))
    class PromoCodeUri(val promoCode: String?) :
            NavigationUri(Path.PROMO_CODE, promoCode?.let { mapOf(PARAM_NAME_PROMO_CODE to it) })
    object PasswordChangeUri : NavigationUri(Path.PASSWORD_CHANGE)
    object PaymentsSettingsUri : NavigationUri(Path.PAYMENTS_SETTINGS)
    class SelectableSettingUri(val settingCategory: SettingCategory) :
            NavigationUri(Path.SELECTABLE_SETTING, mapOf(PARAM_NAME_SETTINGS_SELECTABLE_CATEGORY to settingCategory.name))
    class ChangeNameUri(val needShowRejectDescription: Boolean) :
        NavigationUri(Path.CHANGE_NAME, mapOf(PARAM_NAME_NEED_SHOW_REJECT_DESCRIPTION to needShowRejectDescription.toString()))
    class CascadeEditUri(val cascadeField: CascadeField?) :
        NavigationUri(Path.CASCADE_EDIT, 
                cascadeField?.fieldName?.let { mapOf(PARAM_NAME_CASCADE_FIELD to it) })
    class RateStartUri(val eventSource: CoubstatEventSource) : NavigationUri(Path.RATE_START,  mapOf(
        PARAM_NAME_RATE_START_EVENT_SOURCE to eventSource.name))
    object ContactRequestsUri : NavigationUri(Path.CONTACT_REQUESTS)
    class UploadPhotoUri(val uploadContentScenario: UploadContentScenario,
                         val isSupportContent: Boolean,
                         val toAlbumId: Long) :
            NavigationUri(Path.UPLOAD_PHOTO,  mapOf(
                    PARAM_NAME_UPLOAD_CONTENT_SCENARIO to uploadContentScenario.name,
                    PARAM_NAME_UPLOAD_PHOTO_IS_SUPPORT to isSupportContent.toString(),
                    PARAM_NAME_TO_ALBUM_ID to "$toAlbumId"))

    object UploadPhotoRulesUri : NavigationUri(Path.UPLOAD_PHOTO_RULES)
    class SupportFormUri(val onboardingDesign: Boolean, val needToHideFieldsValue: Boolean) :
            NavigationUri(Path.SUPPORT_FORM,  mapOf(
                    PARAM_NAME_USE_ONBOARDING_DESIGN to onboardingDesign.toString(),
                    PARAM_NAME_NEED_TO_HIDE_FIELDS_VALUE to needToHideFieldsValue.toString()))
    class VerificationUri(val case: VerificationCase) :
            NavigationUri(Path.VERIFICATION, mapOf(PARAM_NAME_VERIFICATION_CASE to case.name))
    object VerificationPhotoUri : NavigationUri(Path.VERIFICATION_PHOTO)
    object GdprUri : NavigationUri(Path.GDPR)
    class GdprRejectUri(val alreadyAgreed: Boolean) :
            NavigationUri(Path.GDPR_REJECT, mapOf(PARAM_NAME_ALREADY_AGREED to alreadyAgreed.toString()))
    object GdprActivateUri : NavigationUri(Path.GDPR_ACTIVATE)
    object UserAgreementUri : NavigationUri(Path.USER_AGREEMENT)
    class NetworkErrorUri(val errorType: NetworkErrorType) :
            NavigationUri(Path.NETWORK_ERROR, mapOf(PARAM_NAME_NETWORK_ERROR to errorType.name))
    class SocialOauthWebUri(val authState: String, val authUrl: String, val authVendor: AuthVendor, val vendorApp: String) :
            NavigationUri(Path.SOCIAL_OAUTH_WEB, mapOf(PARAM_NAME_AUTH_STATE to authState, PARAM_NAME_AUTH_URL to authUrl,
                    PARAM_NAME_AUTH_VENDOR to authVendor.stringRepresentation, PARAM_NAME_VENDOR_APP to vendorApp))
    object RestorePasswordUri : NavigationUri(Path.RESTORE_PASSWORD)

    fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        when (this) {
            is ChatUri -> navigator.openChat(startPoint, userId)
            is PhotoviewerUri -> navigator.openPhotoViewer(startPoint, userId, photoId)
            is LockUserUri -> navigator.openLockUser(startPoint, lockType, errorCode)
            is SearchTabUri -> navigator.openSearch(startPoint, isReminder)
            is ContactsUri -> ignoredOnly?.let {
                if (it) navigator.openIgnoredContacts(startPoint)
                else navigator.openContacts(startPoint)
            }
            is ProfileUri -> navigator.openProfile(startPoint,
                userId, PlaceCode.DIRECT, userPhotoId
            )
            is OnboardingUri -> navigator.openOnboarding(startPoint, authResult, redirectToPromoCode)
            is FeedUri -> navigator.openFeed(startPoint, feedTab)
            is AccountUri -> navigator.openAccount(startPoint,
                essenceOrdinal?.let { AccountFragment.RedirectionEssence.values()[it] }, redirectionPhotoId)
            is EncountersTabUri -> navigator.openEncounters(startPoint)
            is AccountEventsUri -> navigator.openAccountEvents(startPoint)
            is MobileVipActivationUri -> navigator.openMobileVipActivation(authorized, startPoint)
            is VipUri -> navigator.openVipShowcase(startPoint,
                8,
                CoubstatFromEvent(CoubstatEventSource.DIRECT),
                caller = SalesCaller.PUSH_VIP)
            is UpUri -> navigator.openUpShowcase(startPoint, caller = SalesCaller.SHOWCASE_TOPUP)
            is HomeUri -> navigator.openHome(startPoint)
            is SearchFilterUri -> navigator.openSearch(startPoint, false)
            is EncountersFilterUri -> navigator.openEncounters(startPoint)
            is FeaturedPromoBannerUri -> navigator.openFeaturedPromoBanner(startPoint)
            is GeoRestrictionsUri -> navigator.openGeoRestrictions(
                    startPoint,
                    rationalate,
                    CoubstatEventSource.values()[coubsatSource])
            is SettingsListUri -> if (openPushSettings) {
                navigator.openPushSettings(startPoint)
            } else {
                navigator.openSettingsList(startPoint)
            }
            is PasswordChangeUri -> navigator.openPasswordChange(startPoint)
            is PaymentsSettingsUri -> navigator.openPaymentsSettings(startPoint)
            is SelectableSettingUri -> navigator.openSelectableSetting(startPoint, settingCategory)
            is ChangeNameUri -> navigator.openChangeName(startPoint, needShowRejectDescription)
            is CascadeEditUri -> navigator.openCascadeEdit(startPoint, cascadeField)
            is RateStartUri -> navigator.openRateStart(startPoint, eventSource)
            is UploadPhotoUri -> navigator.openUploadPhoto(startPoint, uploadContentScenario, toAlbumId, isSupportContent)
            is PromoCodeUri -> navigator.openOnboarding(startPoint, null, true)
            is SupportFormUri -> navigator.openSupportForm(startPoint)
            is VerificationUri -> navigator.openVerification(startPoint, case)
            is GdprUri -> navigator.openGdpr(startPoint)
            is GdprRejectUri -> navigator.openGdprReject(startPoint, alreadyAgreed)
            is GdprActivateUri -> navigator.openGdprActivate(startPoint)
            is UserAgreementUri -> navigator.openUserAgreement(startPoint)
            is NetworkErrorUri -> navigator.openNetworkError(startPoint, errorType)
            is SocialOauthWebUri -> navigator.openSocialOauthWeb(startPoint, authState, authUrl, authVendor, vendorApp)
            is ContactRequestsUri -> navigator.openContactRequests(startPoint)
            is UploadPhotoRulesUri -> navigator.openUploadPhotoRules(startPoint)
            is VerificationPhotoUri -> navigator.openVerificationPhoto(startPoint)
            is RestorePasswordUri -> navigator.openRestorePassword(startPoint, true)
        }
    }

    val uri: Uri = Uri.Builder().scheme("mmbnav").path(path.value).apply {
        params?.takeIf {
            it.isNotEmpty()
        }?.forEach { mapEntry ->
            appendQueryParameter(mapEntry.key, mapEntry.value)
        }
    }.build()
}

// Finds the enum constant with the given name, null when there is none
private inline fun <reified T : Enum<T>> resolve(name: String?): T? =
    name?.let { enumValues<T>().firstOrNull { value -> value.name == it } }

private const val PARAM_NAME_USER_ID = "userId"
private const val PARAM_NAME_USER_PHOTO_ID = "userPhotoId"
private const val PARAM_NAME_REDIRECT_TO_PROMO_CODE = "redirectToPromoCode"
private const val PARAM_NAME_AUTH_RESULT_TYPE = "authResultType"
private const val PARAM_NAME_AUTH_RESULT_CODE = "authResultCode"
private const val PARAM_NAME_AUTH_RESULT_VENDOR = "authResultVendor"
private const val PARAM_NAME_AUTH_RESULT_STATE = "authResultState"
private const val PARAM_NAME_AUTH_RESULT_T_EXPIRES_IN = "authResultTExpiresIn"
private const val PARAM_NAME_AUTH_RESULT_T_USER_ID = "authResultTUserId"
private const val PARAM_NAME_AUTH_RESULT_APP_ID = "authResultAppId"
private const val PARAM_NAME_AUTH_RESULT_TOKEN = "authResultToken"
private const val PARAM_NAME_AUTH_RESULT_MESSENGER_VENDOR = "authResultMessengerVendor"
private const val PARAM_NAME_AUTH_RESULT_MESSENGER_LINK = "authResultMessengerLink"
private const val PARAM_NAME_GOOGLE_ID_TOKEN = "googleIdToken"
private const val PARAM_NAME_IS_REMINDER = "isReminder"
private const val PARAM_NAME_IGNORED_ONLY = "ignoredOnly"
private const val PARAM_NAME_FEED_TAB = "feedTab"

private const val PARAM_NAME_ACCOUNT_REDIRECTION_PHOTO_ID = "redirectionPhotoId"
private const val PARAM_NAME_ACCOUNT_REDIRECTION_ESSENCE_ORDINAL = "redirectionEssenceOrdinal"
private const val PARAM_NAME_AUTHORIZED = "authorized"
private const val PARAM_NAME_NEED_SHOW_REJECT_DESCRIPTION = "needShowRejectDescription"
private const val PARAM_NAME_NEED_TO_HIDE_FIELDS_VALUE = "needToHideFieldsValue"
private const val PARAM_NAME_USE_ONBOARDING_DESIGN = "useOnboardingDesign"
private const val PARAM_NAME_CASCADE_FIELD = "cascdeField"
private const val PARAM_NAME_LOCK_TYPE = "lockType"
private const val PARAM_NAME_ERROR_CODE = "errorCode"
private const val PARAM_NAME_RATE_START_EVENT_SOURCE = "eventSource"
private const val PARAM_NAME_VERIFICATION_CASE = "verificationCase"
private const val PARAM_NAME_ALREADY_AGREED = "alreadyAgreed"
private const val PARAM_NAME_NETWORK_ERROR = "networkError"
private const val PARAM_NAME_AUTH_STATE = "authState"
private const val PARAM_NAME_AUTH_URL = "authUrl"
private const val PARAM_NAME_AUTH_VENDOR = "authVendor"
private const val PARAM_NAME_VENDOR_APP = "vendorApp"
private const val PARAM_NAME_RATIONALATE = "rationalate"
private const val PARAM_NAME_COUBSTAT_SOURCE = "from"
private const val PARAM_NAME_OPEN_PUSH_SETTINGS = "openPushSettings"
private const val PARAM_NAME_PROMO_CODE = "promoCode"
private const val PARAM_NAME_SETTINGS_SELECTABLE_CATEGORY = "selSetCat"
private const val PARAM_NAME_UPLOAD_PHOTO_IS_SUPPORT = "uploadPhotoIsSupport"
private const val PARAM_NAME_UPLOAD_CONTENT_SCENARIO = "uploadContentScenario"
private const val PARAM_NAME_TO_ALBUM_ID = "uploadPhotoToAlbumId"
