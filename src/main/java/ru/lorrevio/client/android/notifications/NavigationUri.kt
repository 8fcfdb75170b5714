/*
 * Maps in-app navigation links to typed screen requests and back. `NavigationUri.parse` checks the
 * scheme, matches the URI path against `Path.value`, reads that screen's query parameters and
 * returns the matching subclass, or null when the scheme, path or a required parameter is wrong.
 * Each subclass passes its `Path` and a parameter map to the base constructor, and `toUri` turns
 * these back into a URI that `parse` can read again. `navigate` then sends a parsed or hand-built
 * instance to a `Navigator` method or to the route that `FragmentRoute` builds. The `PARAM_NAME_*`
 * keys at the end are the only link between writing and reading a parameter, so both sides must
 * use the same key and the same value format.
 */
package ru.lorrevio.client.android.notifications

import android.net.Uri
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.geo.openGeoRestrictions
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.cascade.CascadeField
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.account.AccountFragment
import ru.lorrevio.client.v3.ui.feed.adapter.FeedTab
import ru.lorrevio.client.v3.ui.lockuser.LockType
import ru.lorrevio.client.v3.ui.network.NetworkErrorType
import ru.lorrevio.client.core_module.settings.SettingCategory
import ru.lorrevio.client.v3.ui.socialauth.MessengerAuthVendor
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult
import ru.lorrevio.client.v3.ui.verification.VerificationCase
import ru.lorrevio.client.v3.mvp.sales.view.ResultNotices
import ru.lorrevio.client.v3.ui.superlike.SuperLikeRedirection
import ru.lorrevio.client.v3.ui.vip.StopChat
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import unnamed.Logger

/**
 * Base of every screen request. `path` and `params` are read only by `toUri`; subclasses with
 * nothing to carry pass no map, so `params` stays null. For `parse` and `toUri` to round-trip, a
 * subclass's map keys must be the ones its `parse` branch reads, and the values must be in the
 * form that branch converts back: decimal numbers, enum `name`s, exact "true"/"false", or ordinals
 * where noted.
 */
sealed class NavigationUri(private val path: Path, private val params: Map<String, String>? = null) {

    /**
     * A named companion, so callers write `NavigationUri.parse(uri)`; inside it, `this` passed to
     * `Logger` is this companion object.
     */
    companion object UriParser {
        /**
         * Returns null for three kinds of input: a foreign scheme, a path matching no `Path`, or a
         * branch that finds a required parameter missing or unreadable. Optional parameters fall
         * back to per-screen defaults instead.
         */
        fun parse(uri: Uri): NavigationUri? {
            // The logging is wrapped separately so that an exception thrown while reading URI
            // parts for the log only writes a marker line and never stops parsing.
            try {
                Logger.log(this, "scheme = ${uri.scheme}")
                Logger.log(this, "authority = ${uri.authority}")
                Logger.log(this, "path = ${uri.path}")
                Logger.log(this, "query = ${uri.queryParameterNames}")
            } catch (e: Exception) {
                Logger.log(this, "EXCEPTION WHILE LOGGING URI")
            }

            // Only the "mmbnav" scheme is accepted; any other scheme, or a URI with none, gives
            // null before the path is looked at.
            if (uri.scheme != "mmbnav") {
                return null
            }
            return Path.values().firstOrNull { uri.path == it.value || uri.path == "/${it.value}" }
                ?.let {
                    // Inside this `let`, `?: return null` is a non-local return from `parse`
                    // itself, because `let` is inline. A missing required parameter therefore
                    // makes the whole call return null, not just this lambda.
                    when (it) {
                        // Onboarding is never rejected: bad or absent sign-in data only changes
                        // the `authResult` it carries.
                        Path.ONBOARDING -> {
                            // Stays null when the result type parameter is absent or names no
                            // `SocialAuthResult.Type` constant, so the Onboarding screen then gets
                            // no sign-in result at all.
                            var authResult: SocialAuthResult? = null
                            // The type is matched by exact constant name through `resolve`; for
                            // example "code" in lower case finds nothing and leaves `authResult`
                            // null.
                            resolve<SocialAuthResult.Type>(uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_TYPE))?.let { resultType ->
                                when (resultType) {
                                    SocialAuthResult.Type.CANCEL -> authResult = SocialAuthResult.Cancel
                                    SocialAuthResult.Type.UKNOWN_ERROR -> authResult = SocialAuthResult.UknownError
                                    // A messenger link needs both the link and a vendor that
                                    // `MessengerAuthVendor.fromName` recognises; if either is null
                                    // the result degrades to `UknownError` instead of dropping the
                                    // screen.
                                    SocialAuthResult.Type.EXTERNAL_MESSENGER_LINK -> {
                                        authResult = uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_MESSENGER_LINK).let { link ->
                                            MessengerAuthVendor.fromName(uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_MESSENGER_VENDOR)).let { vendorId ->
                                                if (link == null || vendorId == null) {
                                                    SocialAuthResult.UknownError
                                                } else {
                                                    SocialAuthResult.ExternalMessengerLink(vendorId, link)
                                                }
                                            }
                                        }
                                    }
                                    // The code, vendor and state are required. The app id is
                                    // optional and becomes "" when absent, so it never decides
                                    // between `Success` and `UknownError`. Example: code=abc and
                                    // state=s1 with no vendor gives `UknownError`.
                                    SocialAuthResult.Type.CODE -> {
                                        authResult = uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_CODE).let { code ->
                                            AuthVendor.fromStringRepresentation(uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_VENDOR)).let { vendor ->
                                                uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_STATE).let { state ->
                                                    uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_APP_ID).orEmpty().let { appId ->
                                                        if (code == null || vendor == null || state == null) {
                                                            SocialAuthResult.UknownError
                                                        } else {
                                                            SocialAuthResult.Success(SocialAuthResult.Payload.Code(vendor, code, state, appId))
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // PKCE needs five values: vendor, code, state, verifier and
                                    // device id. Any one of them being null yields `UknownError`.
                                    SocialAuthResult.Type.PKCE -> {
                                        val vendor = AuthVendor.fromStringRepresentation(uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_VENDOR))
                                        val code = uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_CODE)
                                        val state = uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_STATE)
                                        val codeVerifier = uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_CODE_VERIFIER)
                                        val deviceId = uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_DEVICE_ID)
                                        // As in the code case, a missing app id is stored as ""
                                        // rather than blocking success.
                                        val appId = uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_APP_ID).orEmpty()
                                        authResult = if (vendor == null || code == null || state == null || codeVerifier == null || deviceId == null) {
                                            SocialAuthResult.UknownError
                                        } else {
                                            SocialAuthResult.Success(SocialAuthResult.Payload.PKCE(vendor, appId, code, state, codeVerifier, deviceId))
                                        }
                                    }
                                    // Only the id token is read here; a missing token gives
                                    // `UknownError`.
                                    SocialAuthResult.Type.GOOGLE_ID_TOKEN -> {
                                        authResult = uri.getQueryParameter(PARAM_NAME_GOOGLE_ID_TOKEN).let { idToken ->
                                            if (idToken == null) SocialAuthResult.UknownError else SocialAuthResult.Success(SocialAuthResult.Payload.GoogleIdToken(idToken))
                                        }
                                    }
                                    // Only vendor and token are required. The expiry and user id
                                    // are passed through as nullable strings, unparsed, so any
                                    // text or no value at all is accepted for them.
                                    SocialAuthResult.Type.TOKEN -> {
                                        authResult = AuthVendor.fromStringRepresentation(uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_VENDOR)).let { vendor ->
                                            uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_TOKEN).let { token ->
                                                uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_T_EXPIRES_IN).let { tExpiresIn ->
                                                    uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_T_USER_ID).let { tUserId ->
                                                        uri.getQueryParameter(PARAM_NAME_AUTH_RESULT_APP_ID).orEmpty().let { appId ->
                                                            if (vendor == null || token == null)
                                                                SocialAuthResult.UknownError
                                                            else SocialAuthResult.Success(
                                                                SocialAuthResult.Payload.Token(vendor, token, tExpiresIn, tUserId, appId)
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // `toBooleanStrictOrNull` accepts only the exact strings "true" and
                            // "false", so "True", "1" or a missing value all give false here.
                            Onboarding(authResult,
                                uri.getQueryParameter(PARAM_NAME_REDIRECT_TO_PROMO_CODE)?.toBooleanStrictOrNull() ?: false)
                        }
                        // The user id must parse as a `Long`; a missing or non-numeric id, such as
                        // "abc", makes `parse` return null.
                        Path.CHAT ->
                            uri.getQueryParameter(PARAM_NAME_USER_ID)?.toLongOrNull()?.let {
                                Chat(it)
                            }
                        // The photo id is optional and kept only when numeric. The user id is
                        // required, and when it is absent this branch evaluates to null.
                        Path.PROFILE -> {
                            var userPhotoId: Long? = null
                            uri.getQueryParameter(PARAM_NAME_USER_PHOTO_ID)?.toLongOrNull()?.let {
                                userPhotoId = it
                            }
                            uri.getQueryParameter(PARAM_NAME_USER_ID)?.toLongOrNull()?.let {
                                Profile(it, userPhotoId)
                            }
                        }
                        // Both ids are required. The photo id is checked first with a non-local
                        // return, then a null user id makes the branch itself null; the effect is
                        // the same either way.
                        Path.PHOTOVIEWER -> {
                            val userId = uri.getQueryParameter(PARAM_NAME_USER_ID)?.toLongOrNull()
                            // A missing or non-numeric photo id ends `parse` with null before the
                            // user id is looked at.
                            val userPhotoId = uri.getQueryParameter(PARAM_NAME_USER_PHOTO_ID)?.toLongOrNull() ?: return null
                            userId?.let {
                                Photoviewer(userId, userPhotoId)
                            }
                        }
                        // Never null: an unknown or missing lock type falls back to
                        // `LockType.ANKETA`, and a missing or non-integer error code falls back to
                        // -1.
                        Path.LOCK_USER -> {
                            val lockType = uri.getQueryParameter(PARAM_NAME_LOCK_TYPE)
                                .let { param -> resolve<LockType>(param) ?: LockType.ANKETA }
                            val errorCode = uri.getQueryParameter(PARAM_NAME_ERROR_CODE)
                                ?.toIntOrNull() ?: -1
                            LockUser(lockType, errorCode)
                        }
                        // Requires the reminder flag to be exactly "true" or "false"; any other
                        // value, or no value, makes the branch null.
                        Path.SEARCH_TAB -> {
                            uri.getQueryParameter(PARAM_NAME_IS_REMINDER)
                                ?.toBooleanStrictOrNull()?.let {
                                    SearchTab(it)
                                }
                        }
                        // Missing or non-strict flag values show the full contacts list rather
                        // than only the ignored ones.
                        Path.CONTACTS -> Contacts(
                            ignoredOnly = uri.getQueryParameter(PARAM_NAME_IGNORED_ONLY)?.toBooleanStrictOrNull() ?: false)
                        // A missing tab, or a name matching no `FeedTab` constant, opens
                        // `FeedTab.ALL`.
                        Path.FEED -> {
                            Feed(uri.getQueryParameter(PARAM_NAME_FEED_TAB)?.let {
                                resolve<FeedTab>(it)
                            }  ?: FeedTab.ALL)
                        }
                        // Both values are optional and stay null when missing or not numeric. The
                        // ordinal is only turned into a `RedirectionEssence` in `navigate`, where
                        // an out-of-range number, for example 99, becomes null.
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
                            Account(essenceOrdinal, photoId)
                        }
                        Path.ENCOUNTERS_TAB -> EncountersTab
                        Path.ACCOUNT_EVENTS -> AccountEvents
                        // Unlike most flags here, a missing or malformed value defaults to true.
                        Path.MOBILE_VIP_ACTIVATION -> {
                            val authorized = uri.getQueryParameter(PARAM_NAME_AUTHORIZED)?.toBooleanStrictOrNull()
                            MobileVipActivation(authorized ?: true)
                        }
                        Path.VIP -> Vip
                        Path.UP -> Up
                        Path.HOME -> Home
                        Path.ENCOUNTERS_FILTER -> EncountersFilter
                        Path.SEARCH_FILTER -> SearchFilter
                        Path.FEATURED_X3_PROMO_BANNER -> FeaturedX3PromoBanner
                        // The sign-in source travels as an ordinal of `CoubstatEventSource` and
                        // falls back to `UNKNOWN`'s ordinal when absent or non-numeric. `navigate`
                        // converts it back with a bounds check.
                        Path.GEO_RESTRICTIONS ->{
                            // `getBooleanQueryParameter` is lenient where `toBooleanStrictOrNull`
                            // is not: a missing key gives false, "false" or "0" in any case gives
                            // false, and any other value, even empty, gives true.
                            GeoRestrictions(
                                    uri.getBooleanQueryParameter(PARAM_NAME_RATIONALATE, false),
                                    uri.getQueryParameter(PARAM_NAME_COUBSTAT_SOURCE).let {source ->
                                        source?.toIntOrNull() ?: CoubstatEventSource.UNKNOWN.ordinal
                                    })
                        }
                        // Same lenient boolean rule as above: for example "yes" opens the push
                        // settings.
                        Path.SETTINGS_LIST -> {
                            SettingsList(uri.getBooleanQueryParameter(PARAM_NAME_OPEN_PUSH_SETTINGS, false))
                        }
                        // The promo code may be null; the screen is opened either way.
                        Path.PROMO_CODE -> {
                            PromoCode(uri.getQueryParameter(PARAM_NAME_PROMO_CODE))
                        }
                        Path.PASSWORD_CHANGE -> PasswordChange
                        Path.PAYMENTS_SETTINGS -> PaymentsSettings
                        // Requires a category whose constant name matches exactly; otherwise the
                        // branch is null and nothing opens.
                        Path.SELECTABLE_SETTING ->
                            uri.getQueryParameter(PARAM_NAME_SETTINGS_SELECTABLE_CATEGORY)?.let {
                                resolve<SettingCategory>(it)?.let { category -> SelectableSetting(category) }
                            }
                        Path.CHANGE_NAME ->
                            ChangeName(uri.getBooleanQueryParameter(PARAM_NAME_NEED_SHOW_REJECT_DESCRIPTION, false))
                        // `CascadeField.fromName` may yield null, and that null is kept: a
                        // `CascadeEdit` with no field is still returned.
                        Path.CASCADE_EDIT ->
                            CascadeEdit(uri.getQueryParameter(PARAM_NAME_CASCADE_FIELD)
                                ?.let { CascadeField.fromName(it) })
                        // A missing or unknown source name defaults to
                        // `CoubstatEventSource.DIRECT`. Unlike the sources read as a number in
                        // other branches, this one is matched by constant name.
                        Path.RATE_START -> {
                            RateStart(uri.getQueryParameter(PARAM_NAME_RATE_START_EVENT_SOURCE)?.let {
                                resolve<CoubstatEventSource>(it)
                            } ?: CoubstatEventSource.DIRECT)
                        }
                        Path.CONTACT_REQUESTS -> ContactRequests
                        // Every argument has a fallback, so this branch always yields a screen:
                        // the scenario from `UploadContentScenario.getDefault()`, support flag
                        // false, and album id -2 when the id is missing or not a `Long`.
                        Path.UPLOAD_PHOTO -> {
                            val supportContent = uri.getQueryParameter(PARAM_NAME_UPLOAD_PHOTO_IS_SUPPORT)
                            UploadPhoto(uri.getQueryParameter(PARAM_NAME_UPLOAD_CONTENT_SCENARIO)?.let {
                                resolve<UploadContentScenario>(it)
                            } ?: UploadContentScenario.getDefault(),
                                supportContent?.toBooleanStrictOrNull() ?: false,
                                uri.getQueryParameter(PARAM_NAME_TO_ALBUM_ID)?.toLongOrNull() ?: -2)
                        }
                        Path.UPLOAD_PHOTO_RULES -> UploadPhotoRules
                        // Both flags default to false unless given exactly as "true".
                        Path.SUPPORT_FORM -> SupportForm(
                                uri.getQueryParameter(PARAM_NAME_USE_ONBOARDING_DESIGN)?.toBooleanStrictOrNull() ?: false,
                                uri.getQueryParameter(PARAM_NAME_NEED_TO_HIDE_FIELDS_VALUE)?.toBooleanStrictOrNull() ?: false)
                        // Same exact-name lookup as `resolve`, written inline; an unknown or
                        // missing case falls back to `VerificationCase.DEFAULT`.
                        Path.VERIFICATION -> {
                            val vc = VerificationCase.values()
                                    .firstOrNull { it.name == uri.getQueryParameter(PARAM_NAME_VERIFICATION_CASE) } ?: VerificationCase.DEFAULT
                            Verification(vc)
                        }
                        Path.VERIFICATION_PHOTO -> VerificationPhoto
                        Path.GDPR -> Gdpr
                        Path.GDPR_REJECT -> {
                            val alreadyAgreed = uri.getQueryParameter(PARAM_NAME_ALREADY_AGREED)?.toBooleanStrictOrNull() ?: false
                            GdprReject(alreadyAgreed)
                        }
                        Path.GDPR_ACTIVATE -> GdprActivate
                        Path.USER_AGREEMENT -> UserAgreement
                        // An unknown or missing error type falls back to
                        // `NetworkErrorType.NETWORK`, so this branch always yields a screen.
                        Path.NETWORK_ERROR -> {
                            val errorType = uri.getQueryParameter(PARAM_NAME_NETWORK_ERROR)
                            NetworkError(
                                    resolve<NetworkErrorType>(errorType) ?: NetworkErrorType.NETWORK)
                        }
                        // All four values are required, and each check exits `parse` with null as
                        // soon as one is missing. The vendor also has to be recognised by
                        // `AuthVendor.fromStringRepresentation`.
                        Path.SOCIAL_OAUTH_WEB -> {
                            val authState = uri.getQueryParameter(PARAM_NAME_AUTH_STATE) ?: return null
                            val authUrl = uri.getQueryParameter(PARAM_NAME_AUTH_URL) ?: return null
                            val authVendor = uri.getQueryParameter(PARAM_NAME_AUTH_VENDOR)?.let { AuthVendor.fromStringRepresentation(it) } ?: return null
                            val vendorApp = uri.getQueryParameter(PARAM_NAME_VENDOR_APP) ?: return null
                            SocialOauthWeb(authState, authUrl, authVendor, vendorApp)
                        }
                        Path.RESTORE_PASSWORD -> RestorePassword
                        Path.EDNA -> Edna(uri.getQueryParameter(PARAM_NAME_FROM_PUSH)?.toBooleanStrictOrNull() ?: false)
                        // The two image URLs are optional strings. The title must be an integer,
                        // and when it is not, the non-local return inside the argument list ends
                        // `parse` with null before the object is built.
                        Path.ENCOUNTERS_MATCH -> EncountersMatch(
                            uri.getQueryParameter(PARAM_NAME_INITIATOR_IMAGE),
                            uri.getQueryParameter(PARAM_NAME_MATCHER_IMAGE),
                            uri.getQueryParameter(PARAM_NAME_TITLE)?.toIntOrNull() ?: return null
                        )
                        // A missing notice id becomes "", so this screen is never rejected for
                        // lack of it.
                        Path.VERIFICATION_LIVENESS -> VerificationLiveness(uri.getQueryParameter(PARAM_NAME_NOTICE_ID).orEmpty())
                        Path.UPLOAD_FAILED_PHOTO_RULES -> UploadFailedPhotoRules
                        Path.CAPTCHA -> Captcha
                        // A missing email is passed on as "", not null.
                        Path.EMAIL_CHANGE -> EmailChange(uri.getQueryParameter(PARAM_NAME_EMAIL).orEmpty())
                        // The email falls back to ""; editable defaults to true unless given
                        // exactly as "false".
                        Path.EMAIL_CONFIRM -> EmailConfirm(
                            uri.getQueryParameter(PARAM_NAME_EMAIL).orEmpty(),
                            uri.getQueryParameter(PARAM_NAME_EMAIL_EDITABLE)?.toBooleanStrictOrNull() ?: true
                        )
                        // Arguments are evaluated left to right, so a missing order id returns
                        // null before the service is read. The volume defaults to 1, and title and
                        // action default to "". The key "title" is the same one `ENCOUNTERS_MATCH`
                        // reads as an integer; here it is kept as text.
                        Path.ADVANCED_PAYMENTS -> AdvancedPayments(
                            uri.getQueryParameter(PARAM_NAME_ORDER_ID) ?: return null,
                            uri.getQueryParameter(PARAM_NAME_SERVICE) ?: return null,
                            uri.getQueryParameter(PARAM_NAME_PRODUCT_VOLUME)?.toLongOrNull() ?: 1,
                            uri.getQueryParameter(PARAM_NAME_TITLE).orEmpty(),
                            uri.getQueryParameter(PARAM_NAME_ACTION).orEmpty(),
                            uri.getQueryParameter(PARAM_NAME_RENEWABLE)?.toBooleanStrictOrNull() ?: false
                        )
                        // Recipient id and sales caller are required, and either one missing gives
                        // null. The event source always resolves, through `coubstatFromEvent`. The
                        // stop-chat text and starting gift id are optional, and a non-integer gift
                        // id is dropped to null.
                        Path.GIFTS_SHOWCASE -> GiftsShowcase(
                            uri.getQueryParameter(PARAM_NAME_RECIPIENT_ID)?.toLongOrNull() ?: return null,
                            coubstatFromEvent(uri),
                            resolve<SalesCaller>(uri.getQueryParameter(PARAM_NAME_SALES_CALLER)) ?: return null,
                            uri.getQueryParameter(PARAM_NAME_STOP_CHAT_TEXT),
                            uri.getQueryParameter(PARAM_NAME_GIFT_ID)?.toIntOrNull()
                        )
                        // Only the user id is required. A caller name that matches no
                        // `SalesCaller` constant is kept as null rather than rejecting the link,
                        // unlike the two other showcases.
                        Path.SUPER_LIKE_SHOWCASE -> SuperLikeShowcase(
                            uri.getQueryParameter(PARAM_NAME_USER_ID)?.toLongOrNull() ?: return null,
                            uri.getQueryParameter(PARAM_NAME_USER_PHOTO_ID)?.toLongOrNull(),
                            uri.getQueryParameter(PARAM_NAME_COUBSTAT_SOURCE)?.toIntOrNull() ?: CoubstatEventSource.UNKNOWN.ordinal,
                            resolve<SalesCaller>(uri.getQueryParameter(PARAM_NAME_SALES_CALLER)),
                            uri.getQueryParameter(PARAM_NAME_SUPPORTS_INLINE_MODE)?.toBooleanStrictOrNull() ?: false
                        )
                        // Named arguments leave `stopChat`, `superLike` and `resultNotices` at
                        // their null defaults, so a parsed `VipShowcase` never has them. The
                        // opening place defaults to `DIRECT`, and auto-scroll defaults to true.
                        Path.VIP_SHOWCASE -> VipShowcase(
                            openedFrom = resolve<VipOpeningPlace>(uri.getQueryParameter(PARAM_NAME_OPENED_FROM)) ?: VipOpeningPlace.DIRECT,
                            coubstatFromEvent = coubstatFromEvent(uri),
                            salesCaller = resolve<SalesCaller>(uri.getQueryParameter(PARAM_NAME_SALES_CALLER)) ?: return null,
                            promoAutoScroll = uri.getQueryParameter(PARAM_NAME_PROMO_AUTO_SCROLL)?.toBooleanStrictOrNull() ?: true
                        )
                    }
                }
        }
    }

    /**
     * `value` is the text matched against the URI path by `parse` and written by `toUri`. Changing
     * a value makes links already built with the old text parse to null. The constant name itself
     * never appears in a URI.
     */
    enum class Path(val value: String) {
        ONBOARDING("onboarding"),
        CONTACTS("contacts"),
        CONTACT_REQUESTS("contact_requests"),
        CHAT("chat"),
        ACCOUNT("account"),
        PROFILE("profile"),
        SEARCH_TAB("search"),
        ENCOUNTERS_TAB("encounters"),
        /**
         * An example of a constant whose path text differs from its name: links must say
         * "visitors", not "account_events".
         */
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
        EDNA("edna"),
        ENCOUNTERS_MATCH("encountersMatch"),
        VERIFICATION_LIVENESS("verificationLiveness"),
        UPLOAD_FAILED_PHOTO_RULES("uploadFailedPhotoRules"),
        CAPTCHA("captcha"),
        EMAIL_CHANGE("emailChange"),
        EMAIL_CONFIRM("emailConfirm"),
        ADVANCED_PAYMENTS("advancedPayments"),
        GIFTS_SHOWCASE("giftsShowcase"),
        SUPER_LIKE_SHOWCASE("superLikeShowcase"),
        VIP_SHOWCASE("vipShowcase"),
    }

    /**
     * Example round trip: `Chat(42).toUri()` carries userId=42, and parsing that URI gives back a
     * `Chat` with `userId` 42.
     */
    class Chat(val userId: Long) :
        NavigationUri(Path.CHAT, mapOf(PARAM_NAME_USER_ID to "$userId"))

    class Photoviewer(val userId: Long, val photoId: Long) :
        NavigationUri(Path.PHOTOVIEWER,
                mapOf(PARAM_NAME_USER_ID to "$userId",
                        PARAM_NAME_USER_PHOTO_ID to "$photoId"))

    /**
     * The lock type is written by `name` and read back through `resolve`. The error code is
     * written as decimal text, so -1 survives the round trip.
     */
    class LockUser(val lockType: LockType, val errorCode: Int) :
        NavigationUri(Path.LOCK_USER,
                mapOf(PARAM_NAME_LOCK_TYPE to lockType.name, PARAM_NAME_ERROR_CODE to "$errorCode"))

    class SearchTab(val isReminder: Boolean) :
        NavigationUri(Path.SEARCH_TAB, mapOf(PARAM_NAME_IS_REMINDER to "$isReminder"))

    class Contacts(val ignoredOnly: Boolean) :
        NavigationUri(Path.CONTACTS, mapOf(PARAM_NAME_IGNORED_ONLY to "$ignoredOnly"))

    /**
     * A mutable map is used so that the photo id key is added only when present. A missing key
     * parses back to null, keeping `userPhotoId` null across the round trip.
     */
    class Profile(val userId: Long, val userPhotoId: Long?) :
        NavigationUri(Path.PROFILE,
            mutableMapOf<String, String>().apply {
                put(PARAM_NAME_USER_ID, "$userId")
                userPhotoId?.let { put(PARAM_NAME_USER_PHOTO_ID, "$it") }
            })

    class Feed(val feedTab: FeedTab) :
            NavigationUri(Path.FEED, mapOf(PARAM_NAME_FEED_TAB to feedTab.name))
    /**
     * Writes the inverse of the `ONBOARDING` branch of `parse`: each payload kind puts exactly the
     * keys that branch requires for it, so a `Success` survives the round trip.
     */
    class Onboarding(val authResult: SocialAuthResult?, val redirectToPromoCode: Boolean) :
            NavigationUri(Path.ONBOARDING,
                mutableMapOf<String, String>().apply {
                    // With a null `authResult`, no auth keys are written at all, not even the
                    // type, which `parse` turns back into a null result.
                    authResult?.let { authResult ->
                        when (authResult) {
                            // These two results carry no data; only the type key, written after
                            // this `when`, identifies them.
                            SocialAuthResult.Cancel,
                            SocialAuthResult.UknownError -> {
                            }
                            is SocialAuthResult.ExternalMessengerLink -> {
                                put(PARAM_NAME_AUTH_RESULT_MESSENGER_VENDOR, authResult.vendor.name)
                                put(PARAM_NAME_AUTH_RESULT_MESSENGER_LINK, authResult.link)
                            }
                            is SocialAuthResult.Success -> {
                                authResult.payload.let { payload ->
                                    when (payload) {
                                        is SocialAuthResult.Payload.Code -> {
                                            put(PARAM_NAME_AUTH_RESULT_CODE, payload.code)
                                            put(PARAM_NAME_AUTH_RESULT_VENDOR, payload.vendor.stringRepresentation)
                                            put(PARAM_NAME_AUTH_RESULT_STATE, payload.state)
                                            put(PARAM_NAME_AUTH_RESULT_APP_ID, payload.appId)
                                        }
                                        is SocialAuthResult.Payload.GoogleIdToken -> {
                                            put(PARAM_NAME_GOOGLE_ID_TOKEN, payload.idToken)
                                        }
                                        is SocialAuthResult.Payload.PKCE -> {
                                            put(PARAM_NAME_AUTH_RESULT_CODE, payload.code)
                                            put(PARAM_NAME_AUTH_RESULT_VENDOR, payload.vendor.stringRepresentation)
                                            put(PARAM_NAME_AUTH_RESULT_STATE, payload.state)
                                            put(PARAM_NAME_AUTH_RESULT_CODE_VERIFIER, payload.codeVerifier)
                                            put(PARAM_NAME_AUTH_RESULT_DEVICE_ID, payload.deviceId)
                                            put(PARAM_NAME_AUTH_RESULT_APP_ID, payload.appId)
                                        }
                                        is SocialAuthResult.Payload.Token -> {
                                            put(PARAM_NAME_AUTH_RESULT_VENDOR, payload.vendor.stringRepresentation)
                                            put(PARAM_NAME_AUTH_RESULT_TOKEN, payload.token)
                                            payload.tokenExpiresIn?.let { put(PARAM_NAME_AUTH_RESULT_T_EXPIRES_IN, it) }
                                            payload.tokenUserId?.let { put(PARAM_NAME_AUTH_RESULT_T_USER_ID, it) }
                                            put(PARAM_NAME_AUTH_RESULT_APP_ID, payload.appId)
                                        }
                                    }
                                }
                            }
                        }
                        // Written for every non-null result. Without it, `parse` would ignore all
                        // the keys above and give a null result.
                        put(PARAM_NAME_AUTH_RESULT_TYPE, authResult.type.name)
                    }
                    // Always written as "true" or "false", which the strict parse reads back
                    // exactly.
                    put(PARAM_NAME_REDIRECT_TO_PROMO_CODE, redirectToPromoCode.toString())
                })
    /**
     * Only non-null values are written. An `Account(null, null)` has an empty map, and `toUri`
     * then adds no query at all.
     */
    class Account(val essenceOrdinal: Int?, val redirectionPhotoId: Long?) :
            NavigationUri(Path.ACCOUNT,
                mutableMapOf<String, String>().apply {
                    redirectionPhotoId?.let { put(PARAM_NAME_ACCOUNT_REDIRECTION_PHOTO_ID, "$it") }
                    essenceOrdinal?.let { put(PARAM_NAME_ACCOUNT_REDIRECTION_ESSENCE_ORDINAL, "$it") }
                })
    object EncountersTab : NavigationUri(Path.ENCOUNTERS_TAB)
    object AccountEvents : NavigationUri(Path.ACCOUNT_EVENTS)
    class MobileVipActivation(val authorized: Boolean) :
            NavigationUri(Path.MOBILE_VIP_ACTIVATION, mapOf(PARAM_NAME_AUTHORIZED to "$authorized"))
    object Vip : NavigationUri(Path.VIP)
    object Up : NavigationUri(Path.UP)
    object Home : NavigationUri(Path.HOME)
    object SearchFilter : NavigationUri(Path.SEARCH_FILTER)
    object EncountersFilter : NavigationUri(Path.ENCOUNTERS_FILTER)
    object FeaturedX3PromoBanner : NavigationUri(Path.FEATURED_X3_PROMO_BANNER)
    /**
     * The source is stored as a raw `Int` in the constructor and written as that number. Any
     * integer is accepted, and only `navigate` checks it against `CoubstatEventSource`.
     */
    class GeoRestrictions(val rationalate: Boolean, val coubsatSource: Int) : NavigationUri(Path.GEO_RESTRICTIONS, mapOf(
            PARAM_NAME_RATIONALATE to "$rationalate",
            PARAM_NAME_COUBSTAT_SOURCE to "$coubsatSource"
    ))
    class SettingsList(val openPushSettings: Boolean) :
            NavigationUri(Path.SETTINGS_LIST, mapOf(PARAM_NAME_OPEN_PUSH_SETTINGS to "$openPushSettings"))
    /**
     * A null code passes a null map, so the URI has no query and parses back to `PromoCode(null)`.
     */
    class PromoCode(val promoCode: String?) :
            NavigationUri(Path.PROMO_CODE, promoCode?.let { mapOf(PARAM_NAME_PROMO_CODE to it) })
    object PasswordChange : NavigationUri(Path.PASSWORD_CHANGE)
    object PaymentsSettings : NavigationUri(Path.PAYMENTS_SETTINGS)
    class SelectableSetting(val settingCategory: SettingCategory) :
            NavigationUri(Path.SELECTABLE_SETTING, mapOf(PARAM_NAME_SETTINGS_SELECTABLE_CATEGORY to settingCategory.name))
    class ChangeName(val needShowRejectDescription: Boolean) :
        NavigationUri(Path.CHANGE_NAME, mapOf(PARAM_NAME_NEED_SHOW_REJECT_DESCRIPTION to needShowRejectDescription.toString()))
    /**
     * The field is written through its `fieldName` and read back with `CascadeField.fromName`. A
     * null field, or a null `fieldName`, writes nothing and parses back as a null field.
     */
    class CascadeEdit(val cascadeField: CascadeField?) :
        NavigationUri(Path.CASCADE_EDIT, 
                cascadeField?.fieldName?.let { mapOf(PARAM_NAME_CASCADE_FIELD to it) })
    /**
     * Written by constant name, matching the name lookup in the `RATE_START` branch.
     */
    class RateStart(val eventSource: CoubstatEventSource) : NavigationUri(Path.RATE_START,  mapOf(
        PARAM_NAME_RATE_START_EVENT_SOURCE to eventSource.name))
    object ContactRequests : NavigationUri(Path.CONTACT_REQUESTS)
    /**
     * All three values are always written, including the -2 album id when that is what was given,
     * so parsing a built URI never falls back to defaults.
     */
    class UploadPhoto(val uploadContentScenario: UploadContentScenario,
                         val isSupportContent: Boolean,
                         val toAlbumId: Long) :
            NavigationUri(Path.UPLOAD_PHOTO,  mapOf(
                    PARAM_NAME_UPLOAD_CONTENT_SCENARIO to uploadContentScenario.name,
                    PARAM_NAME_UPLOAD_PHOTO_IS_SUPPORT to isSupportContent.toString(),
                    PARAM_NAME_TO_ALBUM_ID to "$toAlbumId"))

    object UploadPhotoRules : NavigationUri(Path.UPLOAD_PHOTO_RULES)
    class SupportForm(val onboardingDesign: Boolean, val needToHideFieldsValue: Boolean) :
            NavigationUri(Path.SUPPORT_FORM,  mapOf(
                    PARAM_NAME_USE_ONBOARDING_DESIGN to onboardingDesign.toString(),
                    PARAM_NAME_NEED_TO_HIDE_FIELDS_VALUE to needToHideFieldsValue.toString()))
    class Verification(val case: VerificationCase) :
            NavigationUri(Path.VERIFICATION, mapOf(PARAM_NAME_VERIFICATION_CASE to case.name))
    object VerificationPhoto : NavigationUri(Path.VERIFICATION_PHOTO)
    object Gdpr : NavigationUri(Path.GDPR)
    class GdprReject(val alreadyAgreed: Boolean) :
            NavigationUri(Path.GDPR_REJECT, mapOf(PARAM_NAME_ALREADY_AGREED to alreadyAgreed.toString()))
    object GdprActivate : NavigationUri(Path.GDPR_ACTIVATE)
    object UserAgreement : NavigationUri(Path.USER_AGREEMENT)
    class NetworkError(val errorType: NetworkErrorType) :
            NavigationUri(Path.NETWORK_ERROR, mapOf(PARAM_NAME_NETWORK_ERROR to errorType.name))
    class SocialOauthWeb(val authState: String, val authUrl: String, val authVendor: AuthVendor, val vendorApp: String) :
            NavigationUri(Path.SOCIAL_OAUTH_WEB, mapOf(PARAM_NAME_AUTH_STATE to authState, PARAM_NAME_AUTH_URL to authUrl,
                    PARAM_NAME_AUTH_VENDOR to authVendor.stringRepresentation, PARAM_NAME_VENDOR_APP to vendorApp))
    object RestorePassword : NavigationUri(Path.RESTORE_PASSWORD)
    class Edna(val fromPush: Boolean) :
            NavigationUri(Path.EDNA, mapOf(PARAM_NAME_FROM_PUSH to "$fromPush"))
    /**
     * The images are written only when non-null, while the title is always written. This matters
     * because `parse` rejects a URI whose title is missing.
     */
    class EncountersMatch(val initiatorImage: String?, val matcherImage: String?, val title: Int) :
            NavigationUri(Path.ENCOUNTERS_MATCH, mutableMapOf<String, String>().apply {
                initiatorImage?.let { put(PARAM_NAME_INITIATOR_IMAGE, it) }
                matcherImage?.let { put(PARAM_NAME_MATCHER_IMAGE, it) }
                put(PARAM_NAME_TITLE, "$title")
            })
    class VerificationLiveness(val noticeId: String) :
            NavigationUri(Path.VERIFICATION_LIVENESS, mapOf(PARAM_NAME_NOTICE_ID to noticeId))
    object UploadFailedPhotoRules : NavigationUri(Path.UPLOAD_FAILED_PHOTO_RULES)
    object Captcha : NavigationUri(Path.CAPTCHA)
    class EmailChange(val email: String) :
            NavigationUri(Path.EMAIL_CHANGE, mapOf(PARAM_NAME_EMAIL to email))
    class EmailConfirm(val email: String, val editable: Boolean) :
            NavigationUri(Path.EMAIL_CONFIRM, mapOf(PARAM_NAME_EMAIL to email, PARAM_NAME_EMAIL_EDITABLE to "$editable"))
    /**
     * All six values are always written, so both required keys are present whenever the URI comes
     * from `toUri`.
     */
    class AdvancedPayments(val orderId: String, val service: String, val productVolume: Long, val title: String,
                           val action: String, val renewable: Boolean) :
            NavigationUri(Path.ADVANCED_PAYMENTS, mapOf(PARAM_NAME_ORDER_ID to orderId, PARAM_NAME_SERVICE to service,
                    PARAM_NAME_PRODUCT_VOLUME to "$productVolume", PARAM_NAME_TITLE to title,
                    PARAM_NAME_ACTION to action, PARAM_NAME_RENEWABLE to "$renewable"))
    /**
     * Starts from the event source keys and then adds the rest. The starting gift id is written
     * under the "giftId" key that the `GIFTS_SHOWCASE` branch reads.
     */
    class GiftsShowcase(val recipientId: Long, val eventSource: CoubstatFromEvent, val salesCaller: SalesCaller,
                        val stopChatText: String?, val startingGiftId: Int?) :
            NavigationUri(Path.GIFTS_SHOWCASE, eventSourceParams(eventSource).apply {
                put(PARAM_NAME_RECIPIENT_ID, "$recipientId")
                put(PARAM_NAME_SALES_CALLER, salesCaller.name)
                stopChatText?.let { put(PARAM_NAME_STOP_CHAT_TEXT, it) }
                startingGiftId?.let { put(PARAM_NAME_GIFT_ID, "$it") }
            })
    /**
     * The source is an `Int` written as is; the caller is written only when non-null, matching its
     * optional read in `parse`.
     */
    class SuperLikeShowcase(val userId: Long, val photoId: Long?, val source: Int, val caller: SalesCaller?,
                            val supportsInlineMode: Boolean) :
            NavigationUri(Path.SUPER_LIKE_SHOWCASE, mutableMapOf<String, String>().apply {
                put(PARAM_NAME_USER_ID, "$userId")
                photoId?.let { put(PARAM_NAME_USER_PHOTO_ID, "$it") }
                put(PARAM_NAME_COUBSTAT_SOURCE, "$source")
                caller?.let { put(PARAM_NAME_SALES_CALLER, it.name) }
                put(PARAM_NAME_SUPPORTS_INLINE_MODE, "$supportsInlineMode")
            })
    // The stop chat, super like and result notices are objects of the running app: the URI does not carry them
    class VipShowcase(val openedFrom: VipOpeningPlace, val coubstatFromEvent: CoubstatFromEvent, val salesCaller: SalesCaller,
                      val promoAutoScroll: Boolean, val stopChat: StopChat? = null, val superLike: SuperLikeRedirection? = null,
                      val resultNotices: ResultNotices? = null) :
            NavigationUri(Path.VIP_SHOWCASE, eventSourceParams(coubstatFromEvent).apply {
                put(PARAM_NAME_OPENED_FROM, openedFrom.name)
                put(PARAM_NAME_SALES_CALLER, salesCaller.name)
                put(PARAM_NAME_PROMO_AUTO_SCROLL, "$promoAutoScroll")
            })

    /**
     * Dispatches on the concrete subclass: each subclass has one branch. Most call a dedicated
     * `Navigator` method with fields converted as needed, and the last group hands over to the
     * route built by `FragmentRoute`. `startPoint` is passed through unchanged.
     */
    fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        when (this) {
            is Chat -> navigator.openChat(startPoint, userId)
            is Photoviewer -> navigator.openPhotoViewer(startPoint, userId, photoId)
            is LockUser -> navigator.openLockScreen(startPoint, lockType, errorCode)
            is Contacts -> ignoredOnly?.let {
                // `true` opens only the ignored contacts; `false` opens the full list.
                if (it) navigator.openIgnoredContacts(startPoint)
                else navigator.openContacts(startPoint)
            }
            is Profile -> navigator.openProfile(startPoint,
                userId, PlaceCode.DIRECT, userPhotoId
            )
            is Account -> navigator.openMyProfile(startPoint,
                essenceOrdinal?.let { AccountFragment.RedirectionEssence.values().getOrNull(it) }, redirectionPhotoId)
            is EncountersTab -> navigator.openEncounters(startPoint)
            is AccountEvents -> navigator.openAccountEvents(startPoint)
            // The opening place was written as the number 8: VipOpeningPlace's constant at that position.
            is Vip -> navigator.openVipShowcase(startPoint,
                VipOpeningPlace.ADVERTISING,
                CoubstatFromEvent(CoubstatEventSource.DIRECT),
                caller = SalesCaller.PUSH_VIP)
            is Up -> navigator.openBoostShowcase(startPoint, CoubstatFromEvent(CoubstatEventSource.DIRECT), caller = SalesCaller.SHOWCASE_TOPUP)
            is Home -> navigator.openMainScreen(startPoint)
            is EncountersFilter -> navigator.openEncounters(startPoint)
            is FeaturedX3PromoBanner -> navigator.openFeaturedPromoBanner(startPoint)
            is GeoRestrictions -> navigator.openGeoRestrictions(startPoint, rationalate,
                CoubstatEventSource.values().getOrNull(coubsatSource) ?: CoubstatEventSource.UNKNOWN)
            is SettingsList -> if (openPushSettings) {
                // The flag picks between two distinct screens rather than being passed along.
                navigator.openPushSettings(startPoint)
            } else {
                navigator.openSettingsList(startPoint)
            }
            is PaymentsSettings -> navigator.openPaymentsSettings(startPoint)
            is CascadeEdit -> navigator.openCascade(startPoint, cascadeField)
            is RateStart -> navigator.openRateStart(startPoint, eventSource)
            is UploadPhoto -> navigator.openUploadContent(startPoint, uploadContentScenario, toAlbumId, isSupportContent)
            is SupportForm -> navigator.openSupportForm(startPoint)
            is Verification -> navigator.openVerification(startPoint, case)
            // The consent screen, as the API's GDPR error opens it (GdprActivateStrategy).
            is Gdpr -> navigator.openInviteFriends(startPoint)
            is GdprReject -> navigator.openGdprReject(startPoint, alreadyAgreed)
            is GdprActivate -> navigator.openGdprActivate(startPoint)
            is UserAgreement -> navigator.openUserAgreement(startPoint)
            is NetworkError -> navigator.openNetworkErrorScreen(startPoint, errorType)
            is SocialOauthWeb -> navigator.openSocialOauthWeb(startPoint, authState, authUrl, authVendor, vendorApp)
            is UploadPhotoRules -> navigator.openUploadRules(startPoint)
            is VerificationPhoto -> navigator.openPhotoVerification(startPoint, null)
            // These open through the route that FragmentRoute builds for the URI.
            is SearchTab,
            is Onboarding,
            is Feed,
            is MobileVipActivation,
            is SearchFilter,
            is PasswordChange,
            is SelectableSetting,
            is ChangeName,
            is PromoCode,
            is ContactRequests,
            is RestorePassword,
            is Edna,
            is EncountersMatch,
            is VerificationLiveness,
            is UploadFailedPhotoRules,
            is Captcha,
            is EmailChange,
            is EmailConfirm,
            is AdvancedPayments,
            is GiftsShowcase,
            is SuperLikeShowcase,
            is VipShowcase -> startPoint.navigate(with(FragmentRoute) { route })
        }
    }

    /**
     * As IDeepLink reads it (SplashInitInteractor keeps a signed-out user's link only when true): the screens of
     * the signed-out flow (onboarding and its sign-in, password restore, captcha, network error, lock and
     * consent screens) give true; every other screen needs an account.
     */
    fun needsAuthorization(): Boolean = when (this) {
        is Onboarding, is SocialOauthWeb, RestorePassword, Captcha, is NetworkError, is LockUser,
        Gdpr, GdprActivate, is GdprReject, UserAgreement -> true
        else -> false
    }

    /**
     * Builds the URI from the "mmbnav" scheme, the path text and each map entry in the map's
     * iteration order, which is insertion order for `mapOf` and `mutableMapOf`.
     * `appendQueryParameter` encodes each value, and `getQueryParameter` in `parse` decodes it
     * again. For example, an email containing "+" or "&" comes back intact.
     */
    fun toUri(): Uri = Uri.Builder().scheme("mmbnav").path(path.value).apply {
        // A null map and an empty map both give a URI with no query, so objects and an `Account`
        // with both values null look the same apart from their path.
        params?.takeIf {
            it.isNotEmpty()
        }?.forEach { mapEntry ->
            appendQueryParameter(mapEntry.key, mapEntry.value)
        }
    }.build()
}

// The event source as the showcase URIs carry it: the source's ordinal and its string form, if any
private fun eventSourceParams(eventSource: CoubstatFromEvent): MutableMap<String, String> =
    mutableMapOf<String, String>().apply {
        // The source is stored as its ordinal, and `coubstatFromEvent` reads it back by position.
        // Reordering `CoubstatEventSource` constants therefore changes what existing links mean.
        put(PARAM_NAME_COUBSTAT_SOURCE, "${eventSource.source.ordinal}")
        // Written only when present; `coubstatFromEvent` then reads it back as null.
        eventSource.strSource?.let { put(PARAM_NAME_STR_SOURCE, it) }
    }

/**
 * Never fails. A missing, non-numeric or out-of-range ordinal, for example from=999, becomes
 * `CoubstatEventSource.UNKNOWN`, and the string source is passed through as is, possibly null.
 */
private fun coubstatFromEvent(uri: Uri): CoubstatFromEvent = CoubstatFromEvent(
    uri.getQueryParameter(PARAM_NAME_COUBSTAT_SOURCE)?.toIntOrNull()
        ?.let { CoubstatEventSource.values().getOrNull(it) } ?: CoubstatEventSource.UNKNOWN,
    uri.getQueryParameter(PARAM_NAME_STR_SOURCE)
)

// Finds the enum constant with the given name, null when there is none
private inline fun <reified T : Enum<T>> resolve(name: String?): T? =
    name?.let { enumValues<T>().firstOrNull { value -> value.name == it } }

/**
 * Query keys shared by `toUri` and `parse`. Renaming one breaks links already built with the old
 * key, and a key changed on only one side turns the value into "missing" for the reader. Several
 * keys serve more than one screen; "userId" is used by chat, profile, photo viewer and super like.
 */
private const val PARAM_NAME_USER_ID = "userId"
private const val PARAM_NAME_USER_PHOTO_ID = "userPhotoId"
private const val PARAM_NAME_REDIRECT_TO_PROMO_CODE = "redirectToPromoCode"
private const val PARAM_NAME_AUTH_RESULT_TYPE = "authResultType"
private const val PARAM_NAME_AUTH_RESULT_CODE = "authResultCode"
private const val PARAM_NAME_AUTH_RESULT_VENDOR = "authResultVendor"
private const val PARAM_NAME_AUTH_RESULT_STATE = "authResultState"
private const val PARAM_NAME_AUTH_RESULT_CODE_VERIFIER = "authResultCodeVerifier"
private const val PARAM_NAME_AUTH_RESULT_DEVICE_ID = "authResultDeviceId"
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
/**
 * The key is used exactly as spelled here on both sides; URIs built earlier carry this text.
 */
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
/**
 * The "from" key carries the event source as an ordinal for the geo restrictions screen, the super
 * like showcase and both showcases that go through `eventSourceParams`.
 */
private const val PARAM_NAME_COUBSTAT_SOURCE = "from"
private const val PARAM_NAME_OPEN_PUSH_SETTINGS = "openPushSettings"
private const val PARAM_NAME_PROMO_CODE = "promoCode"
private const val PARAM_NAME_SETTINGS_SELECTABLE_CATEGORY = "selSetCat"
private const val PARAM_NAME_UPLOAD_PHOTO_IS_SUPPORT = "uploadPhotoIsSupport"
private const val PARAM_NAME_UPLOAD_CONTENT_SCENARIO = "uploadContentScenario"
private const val PARAM_NAME_TO_ALBUM_ID = "uploadPhotoToAlbumId"
private const val PARAM_NAME_FROM_PUSH = "fromPush"
private const val PARAM_NAME_INITIATOR_IMAGE = "initiatorImage"
private const val PARAM_NAME_MATCHER_IMAGE = "matcherImage"
/**
 * Shared by two screens with different formats: an integer for `ENCOUNTERS_MATCH`, where it is
 * required, and free text for `ADVANCED_PAYMENTS`, where it defaults to "".
 */
private const val PARAM_NAME_TITLE = "title"
private const val PARAM_NAME_NOTICE_ID = "noticeId"
private const val PARAM_NAME_EMAIL = "email"
private const val PARAM_NAME_EMAIL_EDITABLE = "emailEditable"
private const val PARAM_NAME_ORDER_ID = "orderId"
private const val PARAM_NAME_SERVICE = "service"
private const val PARAM_NAME_PRODUCT_VOLUME = "productVolume"
private const val PARAM_NAME_ACTION = "action"
private const val PARAM_NAME_RENEWABLE = "renewable"
private const val PARAM_NAME_RECIPIENT_ID = "recipientId"
private const val PARAM_NAME_STR_SOURCE = "strSource"
/**
 * Holds a `SalesCaller` constant name. It is required for the gifts and VIP showcases and optional
 * for the super like showcase.
 */
private const val PARAM_NAME_SALES_CALLER = "salesCaller"
private const val PARAM_NAME_STOP_CHAT_TEXT = "stopChatText"
private const val PARAM_NAME_GIFT_ID = "giftId"
private const val PARAM_NAME_SUPPORTS_INLINE_MODE = "supportsInlineMode"
private const val PARAM_NAME_OPENED_FROM = "openedFrom"
private const val PARAM_NAME_PROMO_AUTO_SCROLL = "promoAutoScroll"
