/*
 * Shows one web page inside the app and hands non-web links and downloads to other apps. A caller
 * builds a Screen, which writes the page URL, a title resource and the layout choice into the
 * intent extras. onCreate reads them back, picks the layout, configures the WebView and loads the
 * URL. The WebView client sends every navigation through handleUrl, which keeps http and https
 * links in the view and passes other schemes to an external activity. Back presses walk the page
 * history before the activity closes.
 */
package ru.lorrevio.client.v3.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v2.utils.logError
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.view.support.utility.WindowUtility
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy

class WebActivity : MvpActivity() {

    /**
     * Insets handling for both the keyboard and the system bars, exposed to the base class through
     * insetsStrategy.
     */
    private val insetsStrategy2: Insets.DefaultInsetsStrategy =
        Insets.keyboardAndSystemBarsStrategy()

    /**
     * Downloads are not handled in the WebView: the URL goes to whatever activity handles
     * ACTION_VIEW. The finishing and destroyed check keeps this from starting an activity while
     * this one is going away, and if no app can open the URL the error is only logged.
     */
    private val downloadListener = DownloadListener { url, _, _, _, _ ->
        // Hands the download URL over to an external app
        if (!isFinishing && !isDestroyed) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                logException(this, e)
            }
        }
    }

    /**
     * Describes how to open this activity; the extra keys written here must match the ones read in
     * initToolbar and onCreate.
     */
    class Screen(
        private val title: Int,
        private val url: String,
        private val isUniversal: Boolean,
        private val clearTop: Boolean
    ) : ActivityScreen() {

        override fun getActivityClass(): Class<WebActivity> = WebActivity::class.java

        override fun populateIntent(intent: Intent) {
            intent.putExtra("web_activity_url", url)
            intent.putExtra("web_activity_title", title)
            intent.putExtra("web_activity_universal", isUniversal)
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    override fun onPrepare() {
    }

    override fun initToolbar() {
        super.initToolbar()
        val title = intent.getIntExtra("web_activity_title", -1)
        // The title defaults to -1 when absent, so a title is set only when a positive resource id
        // was passed.
        if (title > 0) {
            val stringTitle = resources.getString(title)
            setTitle(stringTitle)
        }
    }

    override fun initViews() {
    }

    override var insetsStrategy: InsetsStrategy? = insetsStrategy2

    /**
     * Assigned in onCreate before the back callback or any WebView callback can use it.
     */
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait; tablets keep the orientation the system gives them.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // A missing URL extra becomes an empty string rather than null, so loadUrl always gets a
        // value.
        val url = intent.getStringExtra("web_activity_url") ?: ""

        val defaultLayout = R.layout.activity_v2_web
        val universalLayout = R.layout.universal_webview_activity
        // Null-safe read: the universal layout is used only when the extra is explicitly true, and
        // a missing extra or intent falls back to the default layout.
        val isUniversal = intent?.getBooleanExtra("web_activity_universal",false)
        setContentView(if (isUniversal == true) universalLayout else defaultLayout)

        WindowUtility.setDialogSize(this, R.dimen.dialog_min_width, R.dimen.dialog_max_height, true)
        // Runs after setContentView, so the toolbar setup works on the chosen layout.
        initToolbar()
        webView = findViewById<View>(R.id.webview) as WebView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

        // Both overloads pass the URL to handleUrl, so newer and older WebView versions reach the
        // same decision.
        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return handleUrl(request.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUrl(url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Lets long words break to fit the page width
                view?.loadUrl("javascript:document.body.style.wordBreak=\"break-word\"; void 0")
            }
        }

        webView.setDownloadListener(downloadListener)
        webView.loadUrl(url)
        // Back first steps through the WebView's history and closes the activity only when no
        // earlier page is left.
        onBackPressedDispatcher.addCallback(this) {
            if (webView.canGoBack())
                webView.goBack()
            else
                finish()
        }
    }

    /**
     * Returns true to stop the WebView from loading the URL itself. For example, a tel: link has a
     * scheme outside httpSchemes, so it is offered to another app, and this activity finishes once
     * that app starts. If no app can take it, the link is still consumed and the current page
     * stays. An http or https link returns false and loads in place.
     */
    private fun handleUrl(url: String): Boolean {
        logError(this, "shouldOverrideUrlLoading $url")
        val uri = Uri.parse(url)
        return if (uri.isExternalUri()) {
            if (!isFinishing && !isDestroyed) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    logError(this, "Try to open with Intent")
                    startActivity(intent)
                    finish()
                } catch (e: ActivityNotFoundException) {
                    logException(this, e)
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * A URI with a null scheme, such as a relative one, matches neither entry and so counts as
     * external.
     */
    private fun Uri.isExternalUri(): Boolean {
        for(type in httpSchemes) {
            if(type == this.scheme)
                return false
        }
        return true
    }

    companion object {
        private val httpSchemes = arrayOf("http", "https")
    }
}
