/*
 * Hosts the email change settings screen: IntentBuilder writes the current address into the
 * launching intent, and onCreate reads it back and adds EmailChangeSettingsFragment to the
 * fragment container with that address as its argument.
 */
package ru.lorrevio.client.v3.ui.settings

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.navigation.FragmentNavigator
import unnamed.Logger
import unnamed.NavigationGroups

class EmailChangeSettingsActivity : MvpActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait, and tablets are left unrestricted.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_fragment_container)

        val navigator = FragmentNavigator(supportFragmentManager, getFragmentContainerId())

        val contentEmail = intent.getStringExtra(emailExtraKey)
        if (contentEmail != null) {
            navigator.addNewFragment(NavigationGroups.SETTINGS_ROOT) {
                val builder = EmailChangeSettingsFragment.Builder(contentEmail)
                builder.buildFragment().apply { arguments = builder.createArguments() }
            }
        } else {
            // Without the extra no fragment is added, so the activity shows only its empty
            // container and the problem is only logged.
            Logger.i(this, IllegalStateException("Email unavailable within extras"))
        }
    }

    class IntentBuilder(
            private val emailValue: String,
            private val clearTop: Boolean = true
    ) : ActivityScreen() {

        override fun getActivityClass(): Class<out Activity> = EmailChangeSettingsActivity::class.java

        override fun populateIntent(intent: Intent) {
            intent.apply {
                putExtra(emailExtraKey, emailValue)
                // With the default clearTop of true, activities above an already running instance
                // of this screen are finished when it is launched again.
                if (clearTop) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
        }
    }

    companion object {
        private val TAG = EmailChangeSettingsActivity::class.java.simpleName
        /**
         * Resolves to "EmailChangeSettingsActivity_email", so onCreate reads the extra under the
         * same key that populateIntent writes.
         */
        val emailExtraKey = "${TAG}_email"
    }
}
