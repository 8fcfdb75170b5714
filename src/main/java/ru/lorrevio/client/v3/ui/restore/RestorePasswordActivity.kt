/*
 * Runs the password-restore flow inside a single fragment container. It opens with
 * RestorePasswordFragment, then swaps in the code-entry or success fragment as the screen state of
 * RestorePasswordViewModel changes. The activity also caches the view model's screen type. That
 * type picks the success fragment variant, and it decides whether a returning recovery notice
 * resends an email or a phone code. Observers are registered in onCreate before fragmentNavigator
 * is assigned, so the state handler must not run until onCreate has finished.
 */
package ru.lorrevio.client.v3.ui.restore

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.mvp.restore.model.RestorePasswordViewModel
import ru.lorrevio.client.v3.mvp.restore.model.RestorePasswordViewModel.ScreenState
import ru.lorrevio.client.v3.mvp.restore.model.RestorePasswordViewModel.ScreenType
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity
import ru.lorrevio.client.v3.ui.notice.NoticeContainerActivity

import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.navigation.FragmentNavigator
import unnamed.RestorePasswordActivityContract
import unnamed.RestorePasswordActivityView

class RestorePasswordActivity: MvpSimpleActivity<RestorePasswordActivityContract>(), RestorePasswordActivityView {

    companion object {
        private val TAG = RestorePasswordActivity::class.java.simpleName
    }

    lateinit var fragmentNavigator: FragmentNavigator

    val viewModel by lazy { createViewModel(RestorePasswordViewModel::class.java) }

    /**
     * Defaults to EMAIL until the view model emits a type; the success fragment is built from this
     * cached value.
     */
    private var screenType: ScreenType = ScreenType.EMAIL

    private fun observeViewModel() {
        viewModel.screenState.observe(this, onScreenStateChanged)
        viewModel.screenType.observe(this, { viewModelScreenType ->
            screenType = viewModelScreenType
        })
    }

    /**
     * Only SUCCESS and ENTER_CODE navigate; every other state, and null, leaves the current
     * fragment in place.
     */
    private val onScreenStateChanged: (ScreenState?) -> Unit = { screenState ->
        when (screenState) {
            ScreenState.SUCCESS -> {
                // Replacing rather than adding means the code fragment, if shown, is swapped out
                // for success.
                fragmentNavigator.replaceFragment(
                    RestorePasswordSuccessFragment.newInstance(screenType), RestorePasswordSuccessFragment.tag
                )
            }
            ScreenState.ENTER_CODE -> {
                fragmentNavigator.replaceFragment(
                    RestorePasswordCodeFragment.newInstance(), RestorePasswordCodeFragment.tag
                )
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        // Result of the notice screen opened for password recovery
        if (10047 == requestCode) {
            val parsed = NoticeContainerActivity.parseActivityResult(data)
            // Only a parsed result for the MAILRU_PASSWORD_RECOVERY notice is acted on; a null
            // parse falls through silently.
            if (parsed != null && NoticeId.MAILRU_PASSWORD_RECOVERY == parsed.noticeId) {
                when (parsed.actionId) {
                    ActionId.UNKNOWN -> {
                        viewModel.resetState()
                    }
                    ActionId.REQUEST_MAMBA_PASSWORD -> {
                        // Reads the live view model value instead of the cached screenType field;
                        // a null type triggers no resend.
                        when (viewModel.screenType.value) {
                            ScreenType.EMAIL -> {
                                viewModel.resendEmailRestore()
                            }
                            ScreenType.PHONE -> {
                                viewModel.resendPhoneCode()
                            }
                            null -> {}
                        }

                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        setContentView(R.layout.activity_fragment_container)
        // Phones are locked to portrait, while tablets keep free rotation.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        fragmentNavigator = FragmentNavigator(supportFragmentManager,
            getFragmentContainerId())

        fragmentNavigator.addNewFragment(RestorePasswordFragment.tag) {
            RestorePasswordFragment.newInstance()
        }

    }

    /**
     * Starts this activity with no intent extras, since populateIntent adds nothing.
     */
    class ActivityLauncher : ActivityScreen() {

        override fun getActivityClass(): Class<RestorePasswordActivity> {
            return RestorePasswordActivity::class.java
        }

        override fun populateIntent(intent: Intent) {}

    }

}
