/*
 * Hosts RestoreProfileFragment for an account that needs restoring and turns both toolbar
 * navigation and the back button into a logout confirmation. Confirming asks
 * RestoreProfileViewModel to log out, and cancelling only dismisses the dialog. The companion's
 * static helpers receive the activity explicitly, since they have no instance of their own.
 * IntentFactory supplies the activity class and launch flags to the navigation layer.
 */
package ru.lorrevio.client.v3.ui.restoreprofile

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.navigation.FragmentNavigator
import unnamed.RestoreProfileViewModel

class RestoreProfileActivity : MvpActivity() {

    private val fragmentTag: String =
        "RESTORE_PROFILE_FRAGMENT_TAG"

    private val viewModel by lazy {
        extractViewModel(RestoreProfileViewModel::class.java)
            as RestoreProfileViewModel
    }

    /**
     * The navigation icon opens the logout dialog instead of finishing the screen.
     */
    override fun initToolbar() {
        super.initToolbar()
        setTitle(getString(R.string.restore_profile_activity_title))
        getToolbar()?.setNavigationOnClickListener { onNavigationClick(this, it) }
    }

    /**
     * Because the dialog is cancelable, back or an outside tap closes it without logging out.
     */
    private fun showLogoutDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.logout_confirm_dialog_title))
            .setMessage(getString(R.string.logout_confirm_dialog_message))
            .setPositiveButton(
                getString(R.string.logout_confirm_positive_dialog_btn),
                { dialog, which -> onLogoutConfirmed(this, dialog, which) })
            .setNegativeButton(
                R.string.logout_confirm_negative_dialog_btn,
                { dialog, which -> onLogoutCanceled(dialog, which) })
            .setCancelable(true)
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait; tablets keep the default orientation.
        if (!MambaApplication.isTablet()) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_restore_profile)

        // This is called after setContentView, so the layout is in place when the toolbar is set
        // up and its listener attached.
        initToolbar()

        FragmentNavigator(supportFragmentManager, getFragmentContainerId())
            .addNewFragment(fragmentTag) { RestoreProfileFragment.newInstance() }

        // The callback is registered without a lifecycle owner and stays enabled, so back never
        // finishes the activity directly; it always shows the dialog.
        onBackPressedDispatcher.addCallback {
            showLogoutDialog()
        }
    }

    companion object {

        /**
         * The view argument is unused; every navigation tap leads to the same dialog.
         */
        private fun onNavigationClick(activity: RestoreProfileActivity, view: View?) {
            activity.showLogoutDialog()
        }

        private fun onLogoutConfirmed(
            activity: RestoreProfileActivity,
            dialog: DialogInterface,
            which: Int
        ) {
            // The activity itself is passed to logout; the which value from the dialog is ignored.
            activity.viewModel.logout(activity)
        }

        private fun onLogoutCanceled(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    class IntentFactory : ActivityScreen() {
        override fun getActivityClass(): Class<RestoreProfileActivity> {
            return RestoreProfileActivity::class.java
        }

        override fun populateIntent(intent: Intent) {
            // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing instance of
            // this screen instead of starting a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }

    }
}
