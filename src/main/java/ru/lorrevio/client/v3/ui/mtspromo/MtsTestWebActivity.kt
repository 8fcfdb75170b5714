/*
 * Shows a promo web page from lite.service.example inside a WebView and turns some of its
 * navigations into native actions. LaunchParams writes the page, partner id and status into the
 * intent. onCreate reads them back through startUrl, applies cookies for that URI to the WebView
 * and then loads it. Links to any other host are passed to navigator and never load in place. Each
 * history update on the lite host goes through handleInternalUrl, which can open a chat or finish
 * the screen. Back steps through the WebView history before the activity closes.
 */
package ru.lorrevio.client.v3.ui.mtspromo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.lorrevio.client.model.api.graphql.account.MtsFinancialStatus
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v2.controlles.CookiesSyncController
import ru.lorrevio.client.databinding.ActivityMtsTestWebBinding
import javax.inject.Inject

class MtsTestWebActivity : MvpActivity() {

    @Inject
    lateinit var cookiesSyncController: CookiesSyncController

    @Inject
    lateinit var accountGateway: AccountGateway

    private lateinit var binding: ActivityMtsTestWebBinding

    /**
     * The URL is rebuilt from the intent and accountGateway.userId on every read, and onCreate
     * reads it once. For example, TEST with a status other than UNKNOWN or UNAVAILABLE gives
     * profile/<own id>/promo/mts/status/<status.status>.
     */
    private val startUrl: String
        get() {
            val profileId = accountGateway.userId
            // The extra holds an ordinal written by LaunchParams, so the constant order must match
            // on both sides. A missing extra falls back to 0, which is TEST.
            val page = Page.values()[intent.getIntExtra(KEY_PAGE, 0)]
            val postfix = when (page) {
                Page.TEST -> {
                    // A missing status extra counts as UNAVAILABLE, which picks the base promo
                    // path.
                    val status = MtsFinancialStatus.values()[intent.getIntExtra(KEY_STATUS, MtsFinancialStatus.UNAVAILABLE.ordinal)]
                    if (status == MtsFinancialStatus.UNKNOWN || status == MtsFinancialStatus.UNAVAILABLE) {
                        "profile/${profileId}/promo/mts"
                    } else {
                        "profile/${profileId}/promo/mts/status/${status.status}"
                    }
                }
                Page.MATCH -> {
                    // LaunchParams stores a null userId as 0, so any value of 0 or less falls back
                    // to the user's own promo page. For example, 42 gives
                    // profile/42/promo/mts/match.
                    val partnerId = intent.getIntExtra(KEY_PROFILE_ID, 0)
                    if (partnerId > 0) {
                        "profile/${partnerId}/promo/mts/match"
                    } else {
                        "profile/${profileId}/promo/mts"
                    }
                }
            }
            return "https://lite.service.example/$postfix"
        }

    /**
     * This is true for this host and for any authority ending with it, and false when the URI has
     * no authority.
     */
    private fun Uri.isLiteHost(): Boolean = authority?.endsWith("lite.service.example") == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMtsTestWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val url = startUrl
        val startUri = Uri.parse(url)
        // Cookies are applied before loadUrl so that the first request already carries them.
        cookiesSyncController.applyCookiesToWebView(this, startUri)
        with(binding.webView) {
            settings.javaScriptEnabled = true
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webViewClient = object : WebViewClient() {
                // When handleInternalUrl returns true, either a chat was opened or the page left
                // the promo section, and the activity finishes.
                override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                    if (url == null) return
                    val uri = Uri.parse(url)
                    if (handleInternalUrl(uri)) finish()
                }

                // Returning true cancels the WebView load. Only non-lite URLs are cancelled and
                // opened through navigator, while lite URLs load in place.
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    if (url == null) return false
                    val uri = Uri.parse(url)
                    return openExternalUrl(uri)
                }
            }
            // The load starts only after the client is set, so the first navigation already passes
            // through both callbacks.
            loadUrl(url)
        }
    }

    override fun onBackPressed() {
        with(binding.webView) {
            if (canGoBack()) {
                goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * The result means the screen should close. For example, /chats/123/contact opens chat 123 and
     * returns true, /profile/5/promo/mts/match returns false, and /profile/5 returns true.
     */
    private fun handleInternalUrl(uri: Uri): Boolean = if (uri.isLiteHost()) {
        val path = uri.path
        if (path == null) {
            // no path: the screen is closed
            true
        } else {
            val segments = uri.pathSegments
            // If the middle segment is not a number, the code falls through to the promo check.
            // Since chats/abc/contact lacks promo/mts, the screen closes without opening a chat.
            if (segments.size == 3 && segments[0] == "chats" && segments[2] == "contact") {
                val profileId = segments[1].toLongOrNull()
                if (profileId != null) {
                    navigator.openChat(this, profileId)
                    return true
                }
            }
            path.contains("promo/mts").not()
        }
    } else {
        false
    }

    /**
     * The result tells shouldOverrideUrlLoading whether the URL was handled outside the WebView.
     */
    private fun openExternalUrl(uri: Uri): Boolean = if (uri.isLiteHost().not()) {
        navigator.openUrlView(this, uri.toString())
        true
    } else {
        false
    }

    enum class Page {
        TEST, MATCH;
    }

    /**
     * Enum values are passed as ordinals, and a null userId is written as 0, which startUrl treats
     * as no partner.
     */
    class LaunchParams(val page: Page, val userId: Int?, val myStatus: MtsFinancialStatus) : ActivityScreen() {

        override fun getActivityClass(): Class<MtsTestWebActivity> = MtsTestWebActivity::class.java

        override fun populateIntent(intent: Intent) {
            intent.putExtra(KEY_PAGE, page.ordinal)
            intent.putExtra(KEY_PROFILE_ID, userId ?: 0)
            intent.putExtra(KEY_STATUS, myStatus.ordinal)
        }
    }

    companion object {

        /**
         * These keys are private and are used only by populateIntent and startUrl.
         */
        private const val KEY_PAGE = "sf48f7ghf873"

        private const val KEY_PROFILE_ID = "sb8r7h4fu3hf39"

        private const val KEY_STATUS = "34gg45g45gg"
    }
}
