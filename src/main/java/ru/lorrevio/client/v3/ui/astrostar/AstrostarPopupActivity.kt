/*
 * Hosts the astrostar popups. On phones it locks the orientation to portrait, then creates the
 * navigation manager and opens either the compatibility popup or the plain popup, depending on the
 * user id extra. Back presses go to the navigation manager first, and the activity finishes when
 * nothing is popped. Screen and IntentOptions let callers put that user id into the launching
 * intent.
 */
package ru.lorrevio.client.v3.ui.astrostar

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra
import ru.lorrevio.client.v3.extension.delegate.intent.base.Long
import ru.lorrevio.client.v3.ui.astrostar.AstrostarPopupActivity.IntentOptions.userId
import ru.lorrevio.client.v3.ui.common.MvpActivity

class AstrostarPopupActivity : MvpActivity() {

    /**
     * Assigned in onCreate. Fragments reach it by casting their activity, so it must be set before
     * they attach.
     */
    lateinit var navigationManager: AstrostarNavigationManager

    override fun onPrepare() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // lock to portrait orientation
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The container id is passed as the manager's screen level, and the manager's navigator
        // works one level above it.
        navigationManager = AstrostarNavigationManager(supportFragmentManager, this.getContainerId())
        setContentView(R.layout.activity_astrostar_popup)

        // A null id means the launching intent carried no userId extra, so the plain popup is
        // opened instead.
        if (intent.userId != null) {
            navigationManager.openCompatibilityPopup(intent.userId!!)
        } else {
            navigationManager.openPopup()
        }

        // The callback is registered with this activity as its lifecycle owner, and the callback
        // argument passed on to handleBackPressed goes unused.
        onBackPressedDispatcher.addCallback(this) { handleBackPressed(this) }
    }

    override fun onReleaseResources() {
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        val backHandles = navigationManager.goBack()
        if (!backHandles) {
            this.finish()
        }
    }

    /**
     * Screen(null) launches the plain popup, while Screen(42) launches the compatibility popup for
     * user 42.
     */
    class Screen(val userId: Long? = null) : ActivityScreen() {

        override fun getActivityClass(): Class<out Activity> {
            return AstrostarPopupActivity::class.java
        }

        override fun populateIntent(intent: Intent) {
            intent.userId = this.userId
        }
    }

    object IntentOptions {

        /**
         * This is a nullable Long extra, read and written through the IntentExtra delegate.
         */
        var Intent.userId: Long? by IntentExtra.Long()
    }
}
