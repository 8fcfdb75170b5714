/*
 * Shows the provider's login page in a WebView and turns its outcome into navigation. Arguments
 * from newInstance reach SocialAuthViewModel in onCreate, and the view model publishes the URL to
 * load. Every link the page tries to follow goes to onHandleRedirect, which decides whether the
 * WebView loads it. The view model's success, error and restart LiveData then drive the handlers
 * below. These handlers act differently when the host is OnboardingActivity, where they pop its
 * back stack, and when the host is another activity, where they set a result and finish or call
 * the restart interactor.
 */
package ru.lorrevio.client.v3.ui.login.socialauth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mamba.lite.R
import javax.inject.Inject
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.login.OnboardingActivity
import ru.lorrevio.client.v3.ui.login.OnboardingNavigationManager
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import unnamed.RestartAfterAuthInteractor
import unnamed.SessionUtils
import unnamed.SocialAuthViewModel
import ru.lorrevio.client.databinding.SocialAuthWebviewBinding

class SocialAuthWebviewFragment()
    : MvpFragment() {

    companion object {
        private const val ARG_VENDOR_URL = "ARG_VENDOR_URL"
        private const val ARG_VENDOR_SIGNUP_URL = "ARG_VENDOR_SIGNUP_URL"
        private const val ARG_VENDOR_APP = "ARG_VENDOR_APP"
        private const val ARG_FOR_SIGNUP = "ARG_FOR_SIGNUP"

        /**
         * Packs the four values into the arguments Bundle so they survive fragment re-creation. A
         * null signupUrl or app is stored as null and read back as null in onCreate.
         */
        fun newInstance(url: String, signupUrl: String?, app: String?, forSignup: Boolean): SocialAuthWebviewFragment {
            val f = SocialAuthWebviewFragment()
            val bundle = Bundle()
            bundle.putString(ARG_VENDOR_URL, url)
            bundle.putString(ARG_VENDOR_SIGNUP_URL, signupUrl)
            bundle.putString(ARG_VENDOR_APP, app)
            bundle.putBoolean(ARG_FOR_SIGNUP, forSignup)
            f.arguments = bundle
            return f
        }

        val TAG = SocialAuthWebviewFragment::class.java.simpleName
    }

    private var binding: SocialAuthWebviewBinding? = null

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var restartAfterSuccessInteractor: RestartAfterAuthInteractor

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: SocialAuthViewModel by lazy {
        extractViewModel(SocialAuthViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val authUrl = arguments?.getString(ARG_VENDOR_URL)
        // With no login URL there is nothing to load, so the fragment leaves: inside onboarding it
        // pops itself, and otherwise it finishes the host activity. Returning early also skips
        // initData.
        if (authUrl.isNullOrEmpty()) {
            val manager = onboardingManager
            if (manager == null) activity?.finish() else manager.popBackStack()
            return
        }
        val signupUrl = arguments?.getString(ARG_VENDOR_SIGNUP_URL)
        val app = arguments?.getString(ARG_VENDOR_APP)
        // getBoolean gives false for a missing key, and the elvis covers absent arguments.
        val forSignup = arguments?.getBoolean(ARG_FOR_SIGNUP) ?: false
        viewModel.initData(authUrl, signupUrl, app, forSignup)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is set here and cleared in onDestroyView, so code outside that window must reach
        // the view through binding?.
        binding = SocialAuthWebviewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the WebView's page and history state in the same Bundle that onViewStateRestored
        // later reads.
        binding?.webviewMamba?.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            val settings = webviewMamba.settings
            settings.javaScriptEnabled = true
            // Form data and history are wiped before the client is attached, so nothing from an
            // earlier page carries into this login.
            webviewMamba.clearFormData()
            webviewMamba.clearHistory()
            webviewMamba.webViewClient = webViewClient
            // Each URL the view model emits replaces the page currently shown.
            viewModel.authUrl.observe(asLifecycle()) {
                webviewMamba.loadUrl(it)
            }
        }
        viewModel.authSuccessLive.observe(asLifecycle()) {
            onAuthSuccess()
        }
        viewModel.authErrorLive.observe(asLifecycle()) {
            onAuthError()
        }
        viewModel.restartRequiredLive.observe(asLifecycle()) {
            onRestartRequested(it)
        }
        viewModel.restartAfterSuccess.observe(asLifecycle()) {
            onRestartAfterSuccess()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // This runs only on re-creation. On a first start the Bundle is null, and the page
            // comes from the authUrl observer instead.
            binding?.webviewMamba?.restoreState(savedInstanceState)
        }
    }

    private fun onRestartRequested(forSignup: Boolean) {
        // The choice rests only on the host: outside onboarding the restart interactor runs, and
        // inside it this fragment pops itself.
        if (onboardingManager == null) {
            restartAfterSuccessInteractor.restart(this)
        } else {
            onboardingManager?.popBackStack()
        }
    }

    private fun onAuthSuccess() {
        // Outside onboarding, if no session exists yet, the navigator opens the post-auth screen
        // for the last provider. In every case the activity then returns RESULT_OK with that
        // provider under RESULT_AUTH_VENDOR and finishes. Inside onboarding, the fragment pops
        // itself and the manager shows registration for the same provider.
        if (onboardingManager == null) {
            if (!SessionUtils.isLoggedIn()) {
                navigator.openAfterSocialAuth(this, viewModel.lastSocialAuth)
            }
            val result = Intent().apply {
                putExtra("RESULT_AUTH_VENDOR", viewModel.lastSocialAuth)
            }
            activity?.setResult(Activity.RESULT_OK, result)
            activity?.finish()
        } else {
            onboardingManager?.popBackStack()
            onboardingManager?.showRegistration(true, viewModel.lastSocialAuth)
        }
    }

    private fun onAuthError() {
        // Errors only show a notice, and the page stays where it is.
        noticeInteractor.showNoticeOfTypeRes(requireActivity(), R.string.error_title, R.string.payment_error_occurred_message)
    }

    private fun onRestartAfterSuccess() {
        restartAfterSuccessInteractor.restart(this)
    }

    // Lets the view model intercept redirects of the auth flow
    private val webViewClient = object: WebViewClient() {
        // Returning true stops the WebView from loading url itself, while false lets it load. This
        // lets the view model consume the redirects it recognises.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return viewModel.onHandleRedirect(url)
        }
    }

    /**
     * Computed on each read, this is non-null only while the fragment is attached to an
     * OnboardingActivity.
     */
    val onboardingManager: OnboardingNavigationManager?
        get() = (activity as? OnboardingActivity)?.navigationManager
}
