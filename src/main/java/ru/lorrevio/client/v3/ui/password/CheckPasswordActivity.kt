/*
 * Hosts the password-check screen as a dialog-sized activity. onCreate locks phones to portrait,
 * sizes the window, subscribes to two view model events, then adds CheckPasswordFragment into the
 * container. A close event finishes with no result set, while a check-result event puts its value
 * into the result intent with RESULT_OK before finishing. CheckPasswordScreen lets navigation code
 * start this activity without extras.
 */
package ru.lorrevio.client.v3.ui.password

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import com.mamba.lite.R

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.ui.common.MvpActivity

import unnamed.ActivityDialogUtils
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.navigation.FragmentNavigator
import unnamed.NavigationViewModel

class CheckPasswordActivity : MvpActivity() {
    /**
     * Created lazily on first access inside onCreate, after super.onCreate has run.
     */
    private val checkPasswordViewModel by lazy { createViewModel(NavigationViewModel::class.java) }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_fragment_container)

        ActivityDialogUtils.setupDialogSize(this, R.dimen.verification_password_dialog_width,
                R.dimen.verification_password_dialog_height, true)

        checkPasswordViewModel.getCloseEvent().observe(getLifecycleOwner()) {
            finish()
        }

        // The result is set before finish so the caller receives RESULT_OK together with the value
        // extra.
        checkPasswordViewModel.getCheckResultEvent().observe(getLifecycleOwner()) {
            val intent = Intent()
            intent.putExtra("234tfdfcf34ter3ft3d24", it.value)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        FragmentNavigator(supportFragmentManager, getContainerId())
                .addNewFragment("f34t35g4ff") { CheckPasswordFragment.newInstance() }
    }

    class CheckPasswordScreen : ActivityScreen() {
        override fun getActivityClass(): Class<CheckPasswordActivity> {
            return CheckPasswordActivity::class.java
        }

        override fun populateIntent(intent: Intent) = Unit
    }
}
