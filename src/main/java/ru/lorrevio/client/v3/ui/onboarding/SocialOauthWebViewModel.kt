/*
 * Turns OAuth redirect URLs seen by a web view into a single social-auth result event.
 * initAuthParams must be called before handleRedirect, since a redirect carrying a code reads the
 * vendor, state and app id set there; later calls to initAuthParams are ignored. handleRedirect
 * reads the code and error query parameters: a code emits Success and marks the redirect handled,
 * an access_denied error emits the unknown-error result, and every redirect after a success
 * returns true without further work.
 */
package ru.lorrevio.client.v3.ui.onboarding

import android.net.Uri
import javax.inject.Inject
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult

class SocialOauthWebViewModel @Inject constructor(
) : BaseViewModel() {

    val result = EventLiveData<SocialAuthResult>()

    /**
     * Set before the payload is built, so once a code arrives every later redirect returns true
     * without parsing.
     */
    private var redirectHandled = false

    private lateinit var authVendor: AuthVendor
    private lateinit var authState: String
    private lateinit var vendorApp: String

    fun initAuthParams(authState: String, vendorApp: String, authVendor: AuthVendor) {
        // Only authState is checked; all three fields are set together, so it stands for the whole
        // set.
        if (this::authState.isInitialized) {
            // Защита случайного сброса данных
            return
        }

        this.authState = authState
        this.vendorApp = vendorApp
        this.authVendor = authVendor
    }

    fun handleRedirect(url: String): Boolean {
        logTrace("WebView has just overriden for new URL: $url")

        if (redirectHandled) {
            // Редиректы происходят несколько раз. Результат авторизации
            // выдаем наверх только единожды.
            return true
        }
        val code = extractQueryParam(url, "code")
        val error = extractQueryParam(url, "error")

        if (code != null) {
            try {
                redirectHandled = true
                val payload = SocialAuthResult.Payload.Code(
                    vendor = authVendor, code = code, state = authState, appId = vendorApp
                )
                handleAuthorized(payload)
            } catch (e: NullPointerException) {
                // Вообще такого быть не должно.
                e.printStackTrace()
            }
        } else if (error != null) {
            // Other error values emit nothing and make handleRedirect return false.
            if (error == "access_denied") {
                handleAccessDenied()
            }
        }

        // True only when this URL carried a code; for example, "?error=access_denied" returns
        // false after emitting the error.
        return code != null
    }

    private fun extractQueryParam(url: String, param: String): String? {
        val uri = Uri.parse(url)

        // getQueryParameter throws on non-hierarchical URIs, so those yield null and count as
        // neither code nor error.
        return if (uri.isHierarchical) {
            uri.getQueryParameter(param)
        } else {
            logTrace("Not hierarchical uri: $url")
            null
        }
    }

    private fun handleAuthorized(payload: SocialAuthResult.Payload.Code) {
        val result = SocialAuthResult.Success(payload)
        this.result.setValueNow(result)
    }

    private fun handleAccessDenied() {
        result.setValueNow(SocialAuthResult.UknownError)
    }

}
