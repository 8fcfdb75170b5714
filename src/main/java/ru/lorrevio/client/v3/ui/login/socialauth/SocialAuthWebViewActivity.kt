/*
 * Hosts the social sign-in page in a screen of its own. IntentBuilder writes the login URL,
 * optional sign-up URL, app value and sign-up flag into the launching Intent through the
 * IntentExtras delegates. onCreate reads them back through the same delegates and passes them to a
 * new SocialAuthWebviewFragment. On phones the screen is locked to portrait before the fragment is
 * added.
 */
package ru.lorrevio.client.v3.ui.login.socialauth

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.navigation.AnimMode
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.navigation.FragmentNavigator
import unnamed.BooleanIntentExtra
import ru.lorrevio.client.v3.extension.delegate.intent.base.StringExtraDelegate

class SocialAuthWebViewActivity: MvpActivity() {

    companion object

    // Intent extras used to pass the auth parameters to this screen
    object IntentExtras {
        /**
         * These extension properties each read and write one Intent extra, and they are only in
         * scope inside with(IntentExtras). That is why both populateIntent and onCreate wrap their
         * access in it.
         */
        var Intent.url by StringExtraDelegate(null, null)
        var Intent.app by StringExtraDelegate(null, null)
        var Intent.signupUrl by StringExtraDelegate(null, null)
        var Intent.forSignup by BooleanIntentExtra(null, null)
    }

    class IntentBuilder(
        private val url: String,
        private val signupUrl: String?,
        private val app: String?,
        private val forSignup: Boolean
    ) : ActivityScreen() {

        override fun getActivityClass(): Class<SocialAuthWebViewActivity> {
            return SocialAuthWebViewActivity::class.java
        }

        override fun populateIntent(intent: Intent) {
            with(IntentExtras) {
                intent.app = app
                intent.url = url
                intent.signupUrl = signupUrl
                intent.forSignup = forSignup
            }
            // The no-animation flag suppresses the window transition when this activity opens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // A missing URL becomes an empty string and a missing flag becomes false. The fragment
        // treats an empty URL as a reason to close at once.
        with(IntentExtras) {
            FragmentNavigator(supportFragmentManager, getFragmentContainerId()).addFragment(
                SocialAuthWebviewFragment.newInstance(intent.url ?: "", intent.signupUrl, intent.app, intent.forSignup ?: false),
                SocialAuthWebviewFragment.TAG,
                android.R.id.content,
                AnimMode.CASCADE
            )
        }
    }
}
