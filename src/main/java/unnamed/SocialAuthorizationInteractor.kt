/*
 * Drives social sign-in for whichever fragment is attached. attachFragment sets the host and
 * restores or loads the vendor list; signIn creates or reuses a presenter for the chosen vendor;
 * that presenter's callback either logs in with the returned payload or fetches a messenger
 * notice. The login result then clears processingState and raises closeEvent, an error message,
 * the unfinished-registration vendor or an error loading state. Call attachFragment before signIn,
 * and call saveState from the host so the vendors survive recreation.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.auth.AuthorizeRepository
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.domain.auth.SocialAuthorizePresenter
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForAuthFactory
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.network.api.data.ILogin
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult

/**
 * The older social sign-in screens' state and sign-in: the vendors the server offers, signing in
 * through a chosen vendor's SocialAuthorizePresenter and then with its payload, the vendor whose
 * registration is not finished, progress, errors and notices.
 */
class SocialAuthorizationInteractor @Inject constructor(
    private val authorizeRepository: AuthorizeRepository,
    private val socialAuthorizePresenterFactory: SocialAuthorizePresenterForAuthFactory,
    private val noticeRepository: UniNoticeRepository,
    private val scopes: Scopes
) {
    /**
     * True from the start of a sign-in until its presenter or the login callback reports back;
     * signIn refuses to start while it is true.
     */
    private val processingState = StateFlowBool(false)
    private val closeEvent = NoDataEventLiveData()
    /**
     * Tracks the vendor list load, and is also set to ERROR when a login fails with an error.
     */
    private val loadingState = StateFlowBool<LoadingState>()
    /**
     * Gets the vendor's name when its presenter fails, or the server's message when the
     * credentials are refused.
     */
    private val errorMessage = StateFlowBool<String>()
    /**
     * The vendor whose registration still has to be finished; null is set as-is when the server
     * names none.
     */
    private val selectedVendor = StateFlowBool<AuthVendor?>()
    private val notices = StateFlowBool<INotice>()
    /**
     * Holds only the vendors the presenter factory keeps from the server's list, or the list
     * restored from saved state.
     */
    private val vendors = StateFlowBool<List<OauthVendor>>()

    /**
     * The host for presenters and authorization; null until attachFragment, and signIn does
     * nothing while it is null.
     */
    private var fragment: MvpFragment? = null
    // One presenter per vendor for the attached fragment: a presenter registers its saved state
    // under its class name, so a second one of the same class on that fragment can't be made.
    private val presenters = HashMap<AuthVendor, SocialAuthorizePresenter>()

    fun getProcessingState(): StateFlowBool<Boolean> = processingState

    fun getCloseEvent(): NoDataEventLiveData = closeEvent

    fun getLoadingState(): StateFlowBool<LoadingState> = loadingState

    fun getErrorMessage(): StateFlowBool<String> = errorMessage

    fun getSelectedVendor(): StateFlowBool<AuthVendor?> = selectedVendor

    fun getNotices(): StateFlowBool<INotice> = notices

    fun getVendors(): LiveData<List<OauthVendor>> = vendors

    /**
     * The fragment that hosts the sign-in; the vendors come back from the saved state, or are
     * loaded the first time one attaches.
     */
    fun attachFragment(savedState: Bundle?, fragment: MvpFragment) {
        // A different fragment, for example after recreation, drops the presenters bound to the
        // old one, so new ones are made for the new host.
        if (this.fragment !== fragment) {
            presenters.clear()
        }
        this.fragment = fragment
        // A list already held wins over the saved one, so reattaching doesn't replace it.
        if (vendors.value == null) {
            savedState?.getParcelableArrayList<OauthVendor>(SAVED_STATE_VENDORS)?.let { vendors.setValue(it) }
        }
        // Skips the load while one is in flight; after a failed load (ERROR), a later attach tries
        // again.
        if (vendors.value == null && loadingState.value != LoadingState.LOADING) {
            loadVendors()
        }
    }

    fun onVendorSelected(vendor: AuthVendor?) {
        vendor?.let(::signIn)
    }

    /**
     * Signs in through the vendor's presenter; a vendor the server does not offer, or one no
     * presenter serves, does nothing.
     */
    fun signIn(vendor: AuthVendor) {
        // Returns silently with no host, with a sign-in already running, with a vendor missing
        // from the list, or with no presenter from the factory.
        val host = fragment ?: return
        if (processingState.value == true) return
        val oauthVendor = vendors.value?.firstOrNull { it.vendor == vendor } ?: return
        // A cached presenter is reused together with the callback it was made with.
        val presenter = presenters[vendor] ?: socialAuthorizePresenterFactory.createPresenter(
            oauthVendor, host, host, host, false, createAuthCallback(oauthVendor)
        )?.also { presenters[vendor] = it } ?: return
        // Set only once a presenter exists, so a refused sign-in never leaves the screen in
        // progress.
        processingState.setValue(true)
        presenter.authorize(host, restart = true)
    }

    fun saveState(outState: Bundle) {
        // Copied into an ArrayList because putParcelableArrayList takes one; nothing is saved
        // before the vendors are known.
        vendors.value?.let { outState.putParcelableArrayList(SAVED_STATE_VENDORS, ArrayList(it)) }
    }

    private fun loadVendors() {
        // Set before the launch, so attachFragment sees LOADING and doesn't start a second load.
        loadingState.setValue(LoadingState.LOADING)
        scopes.mainScope.launch {
            when (val result = authorizeRepository.getOauthVendors()) {
                is Result.Success -> {
                    // A null list from the server becomes empty, so vendors gets a value and
                    // attachFragment won't load again.
                    vendors.setValue(socialAuthorizePresenterFactory.filterVendors(result.data ?: listOf()))
                    loadingState.setValue(LoadingState.SUCCESS)
                }
                is Result.Failure -> loadingState.setValue(LoadingState.ERROR)
            }
        }
    }

    /**
     * One callback per presenter, bound to its vendor so that a failure can name it.
     */
    private fun createAuthCallback(oauthVendor: OauthVendor) = object : SocialAuthorizePresenter.Callback {
        override fun onFail() {
            processingState.setValue(false)
            errorMessage.setValue(oauthVendor.name)
        }

        override fun onSuccess(result: SocialAuthResult) {
            // A Success keeps processingState on until the login callback answers, and a messenger
            // link keeps it on until the notice fetch ends; any other result ends the flow here.
            when (result) {
                is SocialAuthResult.Success ->
                    authorizeRepository.loginWithSocialPayload(result.payload, loginCallback)
                is SocialAuthResult.ExternalMessengerLink -> showMessengerNotice(oauthVendor, result.link)
                else -> processingState.setValue(false)
            }
        }

        override fun onCancel() {
            processingState.setValue(false)
        }
    }

    /**
     * The external messenger notice, whose button opens the messenger with the sign-in link.
     */
    private fun showMessengerNotice(oauthVendor: OauthVendor, link: String) {
        scopes.mainScope.launch {
            val fields = mapOf(
                "data[messenger]" to oauthVendor.name,
                "data[link]" to link,
                "data[flow]" to "registration"
            )
            // The vendor name, the link and the registration flow go as form fields;
            // processingState clears whatever the result is, and a failed fetch or missing notice
            // shows nothing.
            val result = noticeRepository.fetchNotice(NoticeId.EXTERNAL_MESSENGER_OPEN.id ?: "", fields)
            processingState.setValue(false)
            if (result is ApiResult.Success) {
                result.data?.let { notices.setValue(it) }
            }
        }
    }

    /**
     * Shared by every presenter's payload login, so its effects don't depend on the vendor used.
     */
    private val loginCallback = object : Callbacks.LoginCallback {
        override fun onAuthorize(loginData: ILogin?) {
            processingState.setValue(false)
            // Only a full authorization closes the screen.
            closeEvent.call()
        }

        override fun onCredentialsIncorrect(message: String?) {
            processingState.setValue(false)
            // With no message, the flow just ends and no error is shown.
            message?.let { errorMessage.setValue(it) }
        }

        override fun onRegistrationNotFinished(vendor: AuthVendor?) {
            processingState.setValue(false)
            // The screen learns of an unfinished registration only through this value; closeEvent
            // is not raised.
            selectedVendor.setValue(vendor)
        }

        override fun onError(errorInfo: ProcessErrorInfo?) {
            processingState.setValue(false)
            // A login error is reported through the same LoadingState as a failed vendor load.
            loadingState.setValue(LoadingState.ERROR)
        }
    }

    /**
     * The Bundle key under which saveState writes the vendor list and attachFragment reads it
     * back.
     */
    private companion object {
        const val SAVED_STATE_VENDORS = "SAVED_STATE_OAUTH_VENDORS"
    }
}
