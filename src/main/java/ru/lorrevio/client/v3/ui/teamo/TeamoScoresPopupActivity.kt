/*
 * Hosts TeamoScoresFragment as its own screen. Screen puts the optional user id into the launching
 * Intent, and onCreate reads it back through IntentOptions and passes it to
 * TeamoScoresFragment.newInstance. On non-tablet devices the screen is locked to portrait, and the
 * toolbar title is cleared.
 */
package ru.lorrevio.client.v3.ui.teamo

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra
import ru.lorrevio.client.v3.extension.delegate.intent.base.Long
import ru.lorrevio.client.v3.ui.common.MvpActivity

internal class TeamoScoresPopupActivity : MvpActivity() {

    var fragmentNavigator: FragmentNavigator? = null

    class Screen(val userId: Long? = null): ActivityScreen() {
        override fun getActivityClass(): Class<out Activity> {
            return TeamoScoresPopupActivity::class.java
        }

        override fun populateIntent(intent: Intent) {
            with(IntentOptions) {
                intent.userId = userId
            }
        }
    }

    object IntentOptions {
        /**
         * Delegated to IntentExtra.Long; with(IntentOptions) brings this extension into scope both
         * when Screen writes it and when onCreate reads it.
         */
        var Intent.userId: Long? by IntentExtra.Long()
    }

    override fun onPrepare() {

    }

    override fun onReleaseResources() {
    }

    override fun initToolbar() {
        super.initToolbar()
        title = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built before the layout is set, using the support fragment manager and the container
        // from getContainerId.
        fragmentNavigator = FragmentNavigator(supportFragmentManager, getContainerId())

        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_teamo_scores_popup)

        with(IntentOptions) {
            // Passes the fragment TAG and a factory lambda that reads the user id from this
            // activity's Intent.
            fragmentNavigator?.addMainFragment(TeamoScoresFragment.TAG) {
                TeamoScoresFragment.newInstance(intent.userId)
            }
        }

        initToolbar()

    }
}
