package unnamed

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.auth.AuthorizeRepository
import ru.lorrevio.client.util.UriUtils
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.network.api.data.ILogin
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult

/**
 * The older web sign-in screen's model: the page to load (the sign-up page when asked for and
 * given), the vendor's code caught from a redirect and signed in with through the social payload.
 * The screen is given no vendor, so the vendor is the one of the server's sign-in vendors whose url
 * (else app id) the screen was given.
 * A signed-in account restarts the app; an account whose registration is not finished is an auth
 * success that hands the vendor on to registration; a refusal on the vendor's page asks for the flow
 * to start over.
 */
class SocialAuthViewModel @Inject constructor(
    private val authorizeRepository: AuthorizeRepository
) : BaseViewModel() {

    val authUrl = MutableLiveData<String>()
    val authSuccessLive = NoDataEventLiveData()
    val authErrorLive = NoDataEventLiveData()
    /** Carries whether the flow was a sign-up. */
    val restartRequiredLive = EventLiveData<Boolean>()
    val restartAfterSuccess = NoDataEventLiveData()

    /** The vendor of the last sign-in; null until one is known. */
    var lastSocialAuth: AuthVendor? = null
        private set

    private var url: String = ""
    private var app: String? = null
    private var forSignup = false
    private var redirectHandled = false

    /**
     * Only the first call counts, so a recreated screen keeps the page it had.
     */
    fun initData(url: String, signupUrl: String?, app: String?, forSignup: Boolean) {
        if (authUrl.value != null) return
        this.url = url
        this.app = app
        this.forSignup = forSignup
        authUrl.value = if (forSignup && !signupUrl.isNullOrEmpty()) signupUrl else url
    }

    /**
     * True when the redirect carried the vendor's code, which is then signed in with and not
     * loaded; redirects after the first code are swallowed too.
     */
    fun onHandleRedirect(url: String): Boolean {
        logTrace("WebView has just overriden for new URL: $url")
        if (redirectHandled) return true
        val uri = Uri.parse(url)
        if (!uri.isHierarchical) return false
        val code = uri.getQueryParameter("code")
        val error = uri.getQueryParameter("error")
        if (code != null) {
            redirectHandled = true
            signIn(code, uri.getQueryParameter("state") ?: UriUtils.extractAuthState(authUrl.value))
        } else if (error == "access_denied") {
            restartRequiredLive.setValueNow(forSignup)
        }
        return code != null
    }

    private fun signIn(code: String, state: String?) {
        viewModelScope.launch {
            val oauthVendor = when (val result = authorizeRepository.getOauthVendors()) {
                is Result.Success -> result.data.orEmpty().let { vendors ->
                    vendors.firstOrNull { it.url == url } ?: vendors.firstOrNull { it.app == app }
                }
                is Result.Failure -> null
            }
            val vendor = oauthVendor?.vendor
            if (vendor == null || state == null) {
                redirectHandled = false
                authErrorLive.call()
                return@launch
            }
            lastSocialAuth = vendor
            val payload = SocialAuthResult.Payload.Code(
                vendor = vendor, code = code, state = state, appId = app ?: oauthVendor.app
            )
            authorizeRepository.loginWithSocialPayload(payload, loginCallback)
        }
    }

    private val loginCallback = object : Callbacks.LoginCallback {
        override fun onAuthorize(loginData: ILogin?) {
            restartAfterSuccess.call()
        }

        override fun onCredentialsIncorrect(message: String?) {
            redirectHandled = false
            authErrorLive.call()
        }

        override fun onRegistrationNotFinished(vendor: AuthVendor?) {
            vendor?.let { lastSocialAuth = it }
            authSuccessLive.call()
        }

        override fun onError(errorInfo: ProcessErrorInfo?) {
            redirectHandled = false
            authErrorLive.call()
        }
    }
}
