/*
 * Shows a social network sign-in page in a WebView and reports the outcome to the caller as a
 * fragment result. Route writes the auth state, URL, vendor and vendor app into a Bundle through
 * the Arguments extension properties. onCreate reads them back into the view model, and
 * onCreateView loads the URL. Page navigations go to the view model's handleRedirect. Any value it
 * then posts on result closes the screen and is sent back, while a back press sends a cancel
 * result instead.
 */
package ru.lorrevio.client.v3.ui.socialauth

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Serializable
import ru.lorrevio.client.v3.extension.delegate.bundle.base.String
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.onboarding.SocialOauthWebViewModel

/**
 * Show social network auth screen
 */
class SocialOauthWebFragment : MvpFragment() {

    /**
     * Resolved on first access; onCreate is the first user, so the WebView client always finds it
     * already initialized.
     */
    private val viewModel by lazy {
        extractViewModel(SocialOauthWebViewModel::class.java)
    }

    private val webViewClient = object : WebViewClient() {
        // Returning true from handleRedirect stops the WebView from loading that URL itself; false
        // lets the page navigate on.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return viewModel.handleRedirect(url)
        }
    }

    /**
     * Edge-to-edge is on only when the onboarding design flag is off.
     */
    override fun isEdgeToEdgeEnabled() = !with(CommonFragmentBundle) { requireArguments().useOnboardingDesign }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = requireArguments()
        with(Arguments) {
            val authVendor = bundle.authVendor
            // authVendor is the only argument read as nullable; when it is absent the screen goes
            // back and the view model receives no auth params.
            if (authVendor == null) {
                navigationRouter?.goBack()
                return
            }

            viewModel.initAuthParams(
                authState = bundle.authState,
                vendorApp = bundle.vendorApp,
                authVendor = authVendor
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An absent authUrl yields the empty-string default from Arguments.
        val url = with(Arguments) { requireArguments().authUrl }
        return composeView(
            themeType = MambaThemeType.LIGHT.takeIf { with(CommonFragmentBundle) { requireArguments().useOnboardingDesign } }
        ) {
            // themeType is LIGHT for the onboarding design and null otherwise.
            SocialOauthContent(url = url)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.result.observe(viewLifecycleOwner, ::finishWithResult)
    }

    @Composable
    private fun SocialOauthContent(
        url: String
    ) {
        Column {
            // The two Spacers pad the content by the status bar and navigation bar heights.
            Spacer(
                modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars)
            )
            // Intercepts the system back press so closing always sends a cancel result rather than
            // only popping the screen.
            BackHandler {
                cancelAndClose()
            }
            // The factory runs only when the view is first created, so recomposition does not
            // reload the URL.
            AndroidView(
                factory = { context -> createWebLayout(context, url) },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f)
            )
            Spacer(
                modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)
            )
        }
    }

    private fun cancelAndClose() {
        navigationRouter?.goBack()
        // The canceled code is sent together with the Cancel payload.
        sendFragmentResult(FragmentResultCode.canceled, SocialAuthResult.Cancel.toBundle())
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebLayout(
        context: Context,
        url: String
    ) = FrameLayout(context).apply {
        val wv = WebView(context).apply {
            // Clears stored form data and history before the first load.
            clearFormData()
            clearHistory()
            webViewClient = this@SocialOauthWebFragment.webViewClient
            with(settings) {
                javaScriptEnabled = true
            }
            loadUrl(url)
        }
        addView(wv)
    }

    private fun finishWithResult(result: SocialAuthResult) {
        navigationRouter?.goBack()
        // The outcome travels in the bundle from result.toBundle(), with the same result code as a
        // cancel.
        sendFragmentResult(FragmentResultCode.canceled, result.toBundle())
    }

    class Route(
        private val authState: String,
        private val authUrl: String,
        private val authVendor: AuthVendor,
        private val vendorApp: String,
        private val useOnboardingDesign: Boolean,
    ) : FragmentIntentSupportRoute() {

        /**
         * The onboarding design flag is carried only in arguments, not in this URI.
         */
        override val uri get() = NavigationUri.SocialOauthWeb(
            authState = authState,
            authUrl = authUrl,
            authVendor = authVendor,
            vendorApp = vendorApp
        )

        override fun createFragment(): SocialOauthWebFragment {
            return SocialOauthWebFragment()
        }

        /**
         * A new Bundle is built on every read from the current constructor values.
         */
        override val arguments get(): Bundle {
            val bundle = Bundle()
            with(Arguments) {
                bundle.authState = authState
                bundle.authUrl = authUrl
                bundle.vendorApp = vendorApp
                bundle.authVendor = authVendor
            }
            with(CommonFragmentBundle) {
                bundle.useOnboardingDesign = useOnboardingDesign
            }
            return bundle
        }
    }

    object Arguments {

        /**
         * Missing string arguments read back as empty strings rather than null.
         */
        var Bundle.authState: String by BundleExtra.String(defaultValue = "")
        var Bundle.authUrl: String by BundleExtra.String(defaultValue = "")
        var Bundle.vendorApp: String by BundleExtra.String(defaultValue = "")
        var Bundle.authVendor: AuthVendor? by BundleExtra.Serializable<AuthVendor>()
    }
}
