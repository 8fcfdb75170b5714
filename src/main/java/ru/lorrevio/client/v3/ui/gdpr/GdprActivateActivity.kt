/*
 * Hosts the GDPR activation fragment and turns leaving the screen into a request to withdraw the
 * agreement. With no fragments on the back stack, back or the close icon opens a dialog whose
 * confirm button withdraws at once with no canceledBy value. View model events drive the rest: one
 * opens the main screen, one starts a password check whose OK result withdraws with the returned
 * canceledBy value, and one finishes with RESULT_OK.
 */
package ru.lorrevio.client.v3.ui.gdpr

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import com.mamba.lite.R

import javax.inject.Inject

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v3.ui.password.CheckPasswordActivity

import ru.lorrevio.client.v2.navigation.ActivityScreen
import androidx.core.content.ContextCompat
import ru.lorrevio.client.v2.view.support.dialog.DialogButtonParameters
import ru.lorrevio.client.v2.view.support.dialog.DialogManager

class GdprActivateActivity : MvpActivity() {

    /**
     * Built on first use, which happens when onCreate subscribes to its events.
     */
    private val viewModel: GdprActivateViewModel by lazy {
        createViewModel(GdprActivateViewModel::class.java)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled password check, or an OK result with no Intent, leaves the agreement
        // untouched.
        if (requestCode == REQUEST_WITHDRAW && resultCode == Activity.RESULT_OK && data != null) {
            // Null when the result carries no extra under this key; the withdrawal still goes
            // ahead with null.
            val canceledBy = data.getStringExtra("234tfdfcf34ter3ft3d24")
            viewModel.withdrawAgreement(getString(getAgreementWithdrawLexemRes()), canceledBy)
        }
    }

    private fun getAgreementWithdrawLexemRes(): Int {
        return R.string.gdpr_anketa_delete_description
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        when {
            // Popping a back-stack fragment comes first; only at the root is the withdraw dialog
            // shown instead of closing.
            supportFragmentManager.backStackEntryCount > 0 -> {
                super.onBackPressed()
            }

            else -> showWithdrawDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFinishOnTouchOutside(false)

        // Phones are fixed to portrait. Tablets on any API but 26 are locked to the sensor variant
        // of their current orientation, e.g. a tablet opened in landscape gets SENSOR_LANDSCAPE.
        // On API 26 tablets no orientation is requested.
        if (!MambaApplication.isTablet()) {
            // set activity active only in portrait
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        }

        setContentView(R.layout.activity_v2_gdpr_activate)

        initToolbar()

        // The fragment is added only on first creation; after a configuration change the restored one is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_fragment_container, GdprActivateFragment.newInstance())
                .commit()
        }

        // The three observers are bound to getLifecycleOwner(), so events are delivered only while
        // that owner is active.
        viewModel.openNextScreenEvent().observe(getLifecycleOwner()) {
            navigator.openMainScreen(this, true)
        }
        viewModel.confirmationEvent().observe(getLifecycleOwner()) {
            // Calls the private extension below, which starts the password screen for
            // REQUEST_WITHDRAW.
            viewModel.startConfirmation(this)
        }
        viewModel.closeEvent().observe(getLifecycleOwner()) {
            // The caller sees RESULT_OK before the activity finishes.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setNavigationIcon(R.drawable.universal_ic_close_blue)
        // The close icon goes through onBackPressed, so it follows the same back-stack and dialog
        // rules as the system back button.
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Cancel only dismisses; confirm withdraws without a password check, passing null as
     * canceledBy.
     */
    private fun showWithdrawDialog() = DialogManager.showDialog(
        this,
        supportFragmentManager,
        R.string.gdpr_anketa_delete_title,
        getAgreementWithdrawLexemRes(),
        DialogButtonParameters(
            R.string.gdpr_anketa_delete_cancel,
            { },
            ContextCompat.getColor(this, R.color.cerulean)
        ),
        DialogButtonParameters(
            R.string.gdpr_anketa_delete_ok,
            {
                viewModel.withdrawAgreement(getString(getAgreementWithdrawLexemRes()), null)
            }, Color.BLACK
        ),
        null
    )

    /**
     * Launch intent clears activities above an existing instance and keeps this screen out of
     * recents.
     */
    class GdprActivateLauncher : ActivityScreen() {
        override fun getActivityClass(): Class<GdprActivateActivity> = GdprActivateActivity::class.java
        override fun populateIntent(intent: Intent) {
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            )
        }
    }

    /**
     * Opens the password check; the password entered there comes back to onActivityResult under
     * REQUEST_WITHDRAW.
     */
    @Suppress("DEPRECATION")
    private fun GdprActivateViewModel.startConfirmation(activity: Activity) {
        activity.startActivityForResult(CheckPasswordActivity.CheckPasswordScreen().createIntent(activity), REQUEST_WITHDRAW)
    }

    companion object {
        /**
         * Ties the password check started in startConfirmation to its result in onActivityResult.
         */
        private const val REQUEST_WITHDRAW = 10033
    }
}
