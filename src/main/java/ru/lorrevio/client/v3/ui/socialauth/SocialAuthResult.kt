/*
 * Models the outcome of a social sign-in and carries it through an Android Bundle. toBundle writes
 * the result's Type plus the fields of its payload through the extension properties in
 * BundleProperties, and Factory.fromBundle reads the same properties back, choosing the subtype
 * from the stored Type. The two sides stay in step only while each Type case reads the fields that
 * the matching branch of toBundle wrote. A null type or any missing required field makes
 * fromBundle return Cancel rather than fail.
 */
package ru.lorrevio.client.v3.ui.socialauth

import android.os.Bundle
import ru.lorrevio.client.v2.domain.social.AuthVendor
import unnamed.BundleEnumDelegate
import unnamed.BundleStringDelegate

/**
 * type is fixed per subtype by its constructor and is the only value fromBundle uses to decide
 * which fields to read back.
 */
sealed class SocialAuthResult(val type: Type) {

    object Cancel : SocialAuthResult(Type.CANCEL)

    /**
     * The Type is chosen from the payload class, so a Success holding Payload.PKCE always reports
     * Type.PKCE; because Payload is sealed and this when has no else, a new payload class will not
     * compile until it is given a Type here.
     */
    class Success(val payload: Payload): SocialAuthResult(when (payload) {
        is Payload.Code -> Type.CODE
        is Payload.Token -> Type.TOKEN
        is Payload.GoogleIdToken -> Type.GOOGLE_ID_TOKEN
        is Payload.PKCE -> Type.PKCE
    })

    object UknownError : SocialAuthResult(Type.UKNOWN_ERROR)

    /**
     * Carries a messenger vendor and a link instead of credentials, and is stored under its own
     * messengerVendor and messengerLink properties, apart from authVendor.
     */
    class ExternalMessengerLink(
        val vendor: MessengerAuthVendor,
        val link: String,
    ): SocialAuthResult(Type.EXTERNAL_MESSENGER_LINK)

    enum class Type {

        CODE,
        PKCE,
        GOOGLE_ID_TOKEN,
        TOKEN,
        CANCEL,
        UKNOWN_ERROR,
        EXTERNAL_MESSENGER_LINK;
    }

    /**
     * toBundle stores vendor for every payload except GoogleIdToken, whose vendor is always GOOGLE
     * and is restored by its constructor.
     */
    sealed class Payload(val vendor: AuthVendor) {

        class GoogleIdToken(val idToken: String) : Payload(AuthVendor.GOOGLE)

        class Code(
            vendor: AuthVendor,
            val code: String,
            val state: String,
            val appId: String
        ): Payload(vendor)

        /**
         * tokenExpiresIn and tokenUserId are the only nullable payload fields; fromBundle accepts
         * a bundle without them, while vendor, token and appId stay required.
         */
        class Token(
            vendor: AuthVendor,

            val token: String,
            val tokenExpiresIn: String?,
            val tokenUserId: String?,

            val appId: String
        ): Payload(vendor)

        class PKCE(
            vendor: AuthVendor,
            val appId: String,
            val code: String,
            val state: String,
            val codeVerifier: String,
            val deviceId: String
        ): Payload(vendor)
    }

    /**
     * Writes type first, then only the properties of the current subtype; properties belonging to
     * other subtypes are never written, so fromBundle depends on type to know which ones to read.
     */
    fun toBundle(): Bundle = Bundle()
            .also { bundle ->

                with(BundleProperties) { bundle.type = type }

                // Cancel and UknownError write only the type; fromBundle needs nothing else for
                // them.
                when (this) {
                    Cancel -> Unit
                    is Success -> {

                        when (payload) {
                            is Payload.Code -> with(BundleProperties) {

                                // Code and PKCE write the same socialCode, authState and appId
                                // properties; only the stored type tells fromBundle which of the
                                // two to rebuild.
                                bundle.authVendor = payload.vendor

                                bundle.socialCode = payload.code
                                bundle.authState = payload.state
                                bundle.appId = payload.appId

                            }
                            is Payload.Token -> with(BundleProperties) {

                                bundle.authVendor = payload.vendor

                                bundle.tokenValue = payload.token
                                bundle.tokenExpiresIn = payload.tokenExpiresIn
                                bundle.tokenUserId = payload.tokenUserId

                                bundle.appId = payload.appId
                            }
                            is Payload.GoogleIdToken -> with(BundleProperties) {

                                // Only the token is written; no authVendor is stored for this
                                // payload.
                                bundle.googleIdToken = payload.idToken
                            }
                            is Payload.PKCE -> with(BundleProperties) {

                                bundle.authVendor = payload.vendor

                                bundle.socialCode = payload.code
                                bundle.authState = payload.state
                                bundle.codeVerifier = payload.codeVerifier
                                bundle.deviceId = payload.deviceId
                                bundle.appId = payload.appId
                            }
                        }
                    }

                    UknownError -> Unit

                    is ExternalMessengerLink -> with(BundleProperties) {
                        // vendor and link here are the ExternalMessengerLink's own fields, since
                        // the when has smart-cast this to that subtype.
                        bundle.messengerVendor = vendor
                        bundle.messengerLink = link
                    }
                }

            }

    // Bundle extension properties holding the serialized result fields
    object BundleProperties {

        /**
         * These are member extensions, so they are only in scope inside with(BundleProperties),
         * which is why toBundle and fromBundle wrap each access in it.
         */
        var Bundle.type: Type? by BundleEnumDelegate(null, null)

        var Bundle.authVendor: AuthVendor? by BundleEnumDelegate(null, null)

        var Bundle.authState: String? by BundleStringDelegate(null, null)
        var Bundle.socialCode: String? by BundleStringDelegate(null, null)
        var Bundle.codeVerifier: String? by BundleStringDelegate(null, null)
        var Bundle.deviceId: String? by BundleStringDelegate(null, null)

        var Bundle.googleIdToken: String? by BundleStringDelegate(null, null)

        var Bundle.appId: String? by BundleStringDelegate(null, null)

        var Bundle.tokenValue: String? by BundleStringDelegate(null, null)
        var Bundle.tokenExpiresIn: String? by BundleStringDelegate(null, null)
        var Bundle.tokenUserId: String? by BundleStringDelegate(null, null)

        var Bundle.messengerVendor: MessengerAuthVendor? by BundleEnumDelegate(null, null)
        var Bundle.messengerLink: String? by BundleStringDelegate(null, null)
    }

    companion object Factory {

        /**
         * Reads type first and builds the matching subtype; a null type gives Cancel, the same as
         * an explicit CANCEL.
         */
        fun fromBundle(bundle: Bundle): SocialAuthResult {

            return with(BundleProperties) {
                when (bundle.type) {
                    null -> SocialAuthResult.Cancel
                    Type.CANCEL -> SocialAuthResult.Cancel
                    Type.EXTERNAL_MESSENGER_LINK -> {

                        // The elvis return leaves fromBundle at once, so a half-filled bundle
                        // never yields a partial result; for example, type EXTERNAL_MESSENGER_LINK
                        // with a vendor but no link gives Cancel.
                        val messengerVendor: MessengerAuthVendor = bundle.messengerVendor
                            ?: return Cancel

                        val messengerLink: String = bundle.messengerLink
                            ?: return Cancel

                        SocialAuthResult.ExternalMessengerLink(
                            vendor = messengerVendor,
                            link = messengerLink,
                        )
                    }
                    Type.CODE -> {

                        // All four values are required here, since Payload.Code takes none of them
                        // as nullable.
                        val authVendor: AuthVendor = bundle.authVendor
                            ?: return Cancel

                        val code = bundle.socialCode
                            ?: return Cancel

                        val state = bundle.authState
                            ?: return Cancel

                        val appId = bundle.appId
                            ?: return Cancel

                        val payload = Payload.Code(
                            vendor = authVendor,
                            code = code,
                            state = state,
                            appId = appId,
                        )

                        SocialAuthResult.Success(payload = payload)
                    }
                    Type.PKCE -> {

                        // Like CODE, every field is required; a missing one turns the result into
                        // Cancel.
                        val payload = Payload.PKCE(
                            vendor = bundle.authVendor ?: return Cancel,
                            appId = bundle.appId ?: return Cancel,
                            code = bundle.socialCode ?: return Cancel,
                            state = bundle.authState ?: return Cancel,
                            codeVerifier = bundle.codeVerifier ?: return Cancel,
                            deviceId = bundle.deviceId ?: return Cancel,
                        )

                        SocialAuthResult.Success(payload = payload)
                    }
                    // No vendor is read; the GoogleIdToken payload supplies GOOGLE itself.
                    Type.GOOGLE_ID_TOKEN -> {

                        val idToken = bundle.googleIdToken
                            ?: return Cancel

                        val payload = Payload.GoogleIdToken(
                            idToken = idToken
                        )

                        SocialAuthResult.Success(payload = payload)
                    }
                    Type.TOKEN -> {

                        val authVendor: AuthVendor = bundle.authVendor ?: return Cancel
                        val token = bundle.tokenValue
                            ?: return Cancel

                        // Unlike the other fields, these two have no elvis return: when absent
                        // they pass to Payload.Token as null instead of turning the result into
                        // Cancel.
                        val tokenExpiresIn = bundle.tokenExpiresIn
                        val tokenUserId = bundle.tokenUserId

                        val appId = bundle.appId
                            ?: return Cancel


                        // Here every required value is already non-null, so this constructor
                        // always runs with complete data.
                        val payload = Payload.Token(
                            vendor = authVendor,
                            token = token,

                            tokenExpiresIn = tokenExpiresIn,
                            tokenUserId = tokenUserId,

                            appId = appId,
                        )

                        SocialAuthResult.Success(payload = payload)

                    }
                    // UknownError carries no fields, so its type alone restores it.
                    Type.UKNOWN_ERROR -> UknownError
                }
            }

        }
    }
}
