/*
 * Full-screen web page that keeps the user in place until the tracker controller reports an
 * update. onCreate loads the controller's URL in a JavaScript-enabled WebView whose client calls
 * back with a token. The callback unlocks ApiErrorLocker, logs, and finishes with RESULT_OK.
 */
package ru.lorrevio.client.v3.ui.captcha

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.addCallback
import javax.inject.Inject
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.controlles.login.TrackerController
import ru.lorrevio.client.v2.navigation.NoParamsActivityScreen
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.v3.ui.common.MvpActivity

class TrackerUpdateActivity : MvpActivity() {

    @Inject
    lateinit var trackerController: TrackerController

    /**
     * Held as a field and handed to the WebView client, so the callback can reach this activity
     * through the companion helper.
     */
    private val captchaClientListener: TrackerController.CaptchaClientListener =
        TrackerController.CaptchaClientListener { token ->
            onTrackerUpdated(this@TrackerUpdateActivity, token)
        }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_v2_tracker_update)
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val webView: WebView = findViewById(R.id.webview)

        // Runs before loadUrl, so whatever the controller prepares is in place for the first
        // request.
        trackerController.prepareWebViewCookies(this)

        val webViewSettings: WebSettings = webView.settings
        webViewSettings.javaScriptEnabled = true

        webView.webViewClient = trackerController.createWebViewClient(captchaClientListener)
        webView.loadUrl(trackerController.getTrackerUpdateUrl())

        // Back presses are swallowed, so the screen closes only through onTrackerUpdated.
        onBackPressedDispatcher.addCallback(this) {
            // do nothing and ignore back press
        }
    }

    class Screen : NoParamsActivityScreen() {
        override fun getActivityClass(): Class<out Activity?> {
            return TrackerUpdateActivity::class.java
        }
    }

    companion object {
        private fun onTrackerUpdated(activity: TrackerUpdateActivity, token: String) {
            ApiErrorLocker.unlock(26)
            logTrace(activity, "Tracker was updated. Complete")
            // The callback may arrive after the activity has started finishing, so setting the
            // result and finishing are skipped in that case.
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
