/*
 * Hosts the verification flow as a single activity whose screens are fragments swapped in one
 * container, with the choice of screen made by VerificationNavigationViewModel. The activity
 * watches that view model's live data and turns each event into a fragment change, an opened URL
 * or activity, a dialog, a toast or finishing with a result. Password entry runs through a second
 * navigation view model, whose results are passed back into the main view model. Back presses,
 * volume keys and results from other activities are also sent to the view model or to the photo
 * capture fragment.
 */
package ru.lorrevio.client.v3.ui.verification

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.core_module.verification.MessengerVerificationVendor
import ru.lorrevio.client.core_module.verification.PasswordVerificationVendor
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.verificatoin.PhotoGesture
import ru.lorrevio.client.v2.domain.verificatoin.SocialVerificationVendor
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.mvp.verification.model.VerificationListViewModel
import ru.lorrevio.client.v3.mvp.verification.model.VerificationNavigationViewModel
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v3.ui.notice.NoticeContainerActivity
import ru.lorrevio.client.v3.ui.password.CheckPasswordFragment
import ru.lorrevio.client.v2.navigation.ActivityScreen
import unnamed.NavigationViewModel
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.Logger
import unnamed.VerificationStatusHolder
import ru.lorrevio.client.v3.ui.verification.VerificationFragment

class VerificationActivity : MvpActivity() {

    /**
     * The three view models are created lazily, so each is built on first use in onCreate, after
     * super.onCreate has run.
     */
    private val navigationViewModel by lazy { createViewModel(VerificationNavigationViewModel::class.java) }
    private val checkPasswordViewModel by lazy { createViewModel(NavigationViewModel::class.java) }
    private val listViewModel by lazy { createViewModel(VerificationListViewModel::class.java) }

    /**
     * Assigned in onCreate before any observer is attached, because showFragment, popBackStack and
     * handleVolumeKey all use it.
     */
    private lateinit var fragmentNavigator: FragmentNavigator

    override fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait, while tablets keep whatever orientation the system gives
        // them.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_fragment_container)
        fragmentNavigator = FragmentNavigator(supportFragmentManager, getFragmentContainerId())

        // Each event maps to one handler, and several of them do not do what the live data's name
        // suggests: loadingVisible finishes the activity, passwordDialogVisible shows the result
        // screen, continueVisible pops the back stack, and photoUnavailableEvent sends the user to
        // content upload.
        navigationViewModel.photoOnly.observe(asLifecycle()) { showPhotoOrListScreen(it) }
        navigationViewModel.vkConnectUrl.observe(asLifecycle()) { openUrl(it) }
        navigationViewModel.openScreen.observe(asLifecycle()) { showScreen(it) }
        navigationViewModel.passwordDialogVisible.observe(asLifecycle()) { showVerificationResult(it) }
        navigationViewModel.passwordVendor.observe(asLifecycle()) { showCheckPassword(it) }
        navigationViewModel.photoGesture.observe(asLifecycle()) { showCapturePhoto(it) }
        navigationViewModel.exitEvent.observe(asLifecycle()) { showLogoutConfirm() }
        navigationViewModel.loginErrorEvent.observe(asLifecycle()) { showUnknownError() }
        navigationViewModel.dismissEvent.observe(asLifecycle()) { handleBackNavigation() }
        navigationViewModel.loadingVisible.observe(asLifecycle()) { onFinishRequested(it) }
        navigationViewModel.emailVerificationEvent.observe(asLifecycle()) { openHome() }
        navigationViewModel.photoUnavailableEvent.observe(asLifecycle()) { cancelAndClose() }
        navigationViewModel.continueVisible.observe(asLifecycle()) { popBackStack() }

        // The intent and any saved state reach the view model only after every observer above is
        // attached.
        navigationViewModel.handleIntent(intent, savedInstanceState)

        // The password screen reports through its own view model, and a cancel there is treated
        // the same as a dismiss in the main flow.
        checkPasswordViewModel.cancelEvent.observe(asLifecycle()) {
            navigationViewModel.onDismiss()
        }
        // Only a PasswordEntered event that carries a non-null vendor is forwarded; any other
        // event type, or a missing vendor, is dropped without notice.
        checkPasswordViewModel.resultEvent.observe(asLifecycle()) { result ->
            (result.event as? CheckPasswordFragment.Event.PasswordEntered)?.let { event ->
                result.vendor?.let { vendor -> navigationViewModel.onPasswordEntered(vendor, event.password) }
            }
        }
    }

    /**
     * The success flag from the view model decides both the activity result and the tracked event
     * before the screen closes.
     */
    private fun onFinishRequested(success: Boolean) {
        dispatchResultAndFinish(success)
    }

    /**
     * The view model hears about a cancel only when the navigator reports that nothing was popped,
     * meaning the flow is already at its first screen.
     */
    private fun handleBackNavigation() {
        if (!fragmentNavigator.popBackStack()) {
            navigationViewModel.onCancel()
        }
    }

    /**
     * Every key-down goes through handleVolumeKey, so volume presses can reach the capture screen
     * while other keys fall back to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return handleVolumeKey(true, keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Back is handled on key-up by telling the view model to dismiss, and the key is then
        // still passed through the shared key handling below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigationViewModel.onDismiss()
        }
        return handleVolumeKey(false, keyCode, event)
    }

    // Volume keys are forwarded to the capture photo screen when it is shown
    private fun handleVolumeKey(isDown: Boolean, keyCode: Int, event: KeyEvent): Boolean {
        // The lookup uses the same tag that showCapturePhoto adds the fragment under. If another
        // fragment is showing or none is found, the key is not consumed here.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)){
            val fragment = fragmentNavigator.findFragmentByTag("wf3rg454gr3fecfbtwaheh")
                if(fragment is VerificationCapturePhotoFragment) {
                    return fragment.onVolumeKey(isDown)
                }
                else {
                    return super.onKeyDown(keyCode, event)
                }
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The keyboard is hidden before the dialog so the dialog is not covered. Only the positive
     * button logs out, while the negative button or cancelling just closes the dialog.
     */
    private fun showLogoutConfirm() {
        MambaUiUtils.hideKeyboard(this@VerificationActivity)
        AlertDialog.Builder(this@VerificationActivity)
            .setTitle(getString(R.string.logout_confirm_dialog_title))
            .setMessage(getString(R.string.logout_confirm_dialog_message))
            .setPositiveButton(getString(R.string.logout_confirm_positive_dialog_btn)) { _, _ ->
                navigationViewModel.logoutAndNavigate(this@VerificationActivity)
            }
            .setNegativeButton(R.string.logout_confirm_negative_dialog_btn) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(true)
            .create()
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // The notice result is read for any result code. If parsing returns null or has no action
        // id, nothing is sent to the view model.
        when (requestCode) {
            // result of the notice screen
            10047 -> {
                (NoticeContainerActivity.parseActivityResult(intent)?.actionId)?.let { actionId ->
                    navigationViewModel.handleActionId(actionId)
                }
            }
        }

        // This second branch only logs, so a failed upload or any non-OK result never changes the
        // flow.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // result of the photo upload screen
                    10069 -> {
                        Logger.debug(this@VerificationActivity, "Photo upload success.")
                    }
                }
            }
            else -> {
                Logger.debug(this@VerificationActivity, "Result is not OK from Activity with request code: $requestCode")
            }
        }
    }

    /**
     * With clearToRoot set, one entry is popped before the new fragment is added. For example,
     * going from the code screen back to phone input with clearToRoot gives one pop and then one
     * add.
     */
    private fun showScreen(info: VerificationNavigationViewModel.OpenScreenInfo) {
        if (info.clearToRoot) {
            fragmentNavigator.popBackStack()
        }
        when (info.screenType) {
            VerificationNavigationViewModel.ScreenType.PHOTO_VERIFICATION -> {
                showFragment(VerificationPhotoFragment.tag, VerificationPhotoFragment.newInstance())
            }
            VerificationNavigationViewModel.ScreenType.EMAIL_VERIFICATION -> {
                showFragment(VerificationEmailFragment.tag, VerificationEmailFragment.newInstance())
            }
            VerificationNavigationViewModel.ScreenType.PHONE_INPUT -> {
                showFragment(VerificationPhoneFragment.tag, VerificationPhoneFragment.newInstance())
            }
            VerificationNavigationViewModel.ScreenType.PHONE_CODE -> {
                showFragment(VerificationCodeFragment.tag, VerificationCodeFragment.newInstance())
            }
            VerificationNavigationViewModel.ScreenType.FACEBOOK_VERIFICATION -> {
                showFragment(VerificationBySocialFragment.tag, VerificationBySocialFragment.newInstance(SocialVerificationVendor.FACEBOOK))
            }
            // Both VK screen types open the social fragment with the VK_CONNECT vendor.
            VerificationNavigationViewModel.ScreenType.VK_VERIFICATION, VerificationNavigationViewModel.ScreenType.VK_CONNECT_VERIFICATION -> {
                showFragment(VerificationBySocialFragment.tag, VerificationBySocialFragment.newInstance(SocialVerificationVendor.VK_CONNECT))
            }
            VerificationNavigationViewModel.ScreenType.TELEGRAM_VERIFICATION -> {
                showFragment(VerificationMessengerFragment.tag, VerificationMessengerFragment.newInstance(MessengerVerificationVendor.TELEGRAM))
            }
            VerificationNavigationViewModel.ScreenType.WHATSAPP_VERIFICATION -> {
                showFragment(VerificationMessengerFragment.tag, VerificationMessengerFragment.newInstance(MessengerVerificationVendor.WHATSAPP))
            }
            VerificationNavigationViewModel.ScreenType.VIBER_VERIFICATION -> {
                showFragment(VerificationMessengerFragment.tag, VerificationMessengerFragment.newInstance(MessengerVerificationVendor.VIBER))
            }
            VerificationNavigationViewModel.ScreenType.YANDEX_VERIFICATION -> {
                showFragment(VerificationBySocialFragment.tag, VerificationBySocialFragment.newInstance(SocialVerificationVendor.YANDEX))
            }
            // Photo upload is the only case that opens another activity instead of adding a
            // fragment. Screen types not listed here do nothing.
            VerificationNavigationViewModel.ScreenType.PHOTO_UPLOAD -> {
                navigator.openUploadContent(this@VerificationActivity, UploadContentScenario.PHOTO_FOR_SERVICES)
            }
            else -> {}
        }
    }

    private fun showCheckPassword(vendor: PasswordVerificationVendor) {
        showFragment(CheckPasswordFragment.tag, CheckPasswordFragment.newInstance(vendor))
    }

    /**
     * The fragment is built by the caller and only handed to the navigator's factory lambda, so it
     * is created even if the navigator does not end up needing it.
     */
    private fun showFragment(tag: String, fragment: Fragment) {
        fragmentNavigator.addNewFragment(tag) {
            fragment
        }
    }

    private fun showCapturePhoto(gesture: PhotoGesture) {
        showFragment("wf3rg454gr3fecfbtwaheh", VerificationCapturePhotoFragment.newInstance(gesture))
    }

    /**
     * The main fragment is either the photo screen alone or the full list, and the list is given
     * the blocking flag from the view model.
     */
    private fun showPhotoOrListScreen(showPhoto: Boolean) {
        if (showPhoto) {
            fragmentNavigator.addMainFragment(VerificationPhotoFragment.tag) {
                VerificationPhotoFragment.newInstance()
            }
        } else {
            fragmentNavigator.addMainFragment(VerificationFragment.tag) {
                VerificationFragment.newInstance(navigationViewModel.blocking)
            }
        }
    }

    /**
     * The result screen is added on top of the stack with the success flag and the blocking flag.
     */
    private fun showVerificationResult(success: Boolean) {
        showFragment(VerificationResultFragment.tag, VerificationResultFragment.newInstance(success, navigationViewModel.blocking))
    }

    private fun showUnknownError() {
        Toast.makeText(this@VerificationActivity, R.string.error_unknown_try_begin, Toast.LENGTH_LONG).show()
    }

    /**
     * The status holder and RESULT_OK are set only on success. A failure leaves the activity's
     * default result, RESULT_CANCELED, but the confirmation event is still tracked.
     */
    private fun dispatchResultAndFinish(success: Boolean) {
        if (success) {
            VerificationStatusHolder.setStatus(1)
            setResult(Activity.RESULT_OK)
        }

        listViewModel.trackConfirmedEvent(success)
        finish()
    }

    /**
     * The upload screen is started first, then this activity closes as cancelled.
     */
    private fun cancelAndClose() {
        navigator.openUploadContent(this@VerificationActivity)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * This pops once, and unlike handleBackNavigation it does not fall back to cancelling when
     * nothing is popped.
     */
    private fun popBackStack() {
        fragmentNavigator.popBackStack()
    }

    private fun openUrl(url: String) {
        navigator.openUrlView(this@VerificationActivity, url)
    }

    private fun openHome() {
        navigator.openHomeScreen(this@VerificationActivity)
    }

    /**
     * Describes how to launch this activity: the three constructor values become intent flags and
     * extras in populateIntent.
     */
    class VerificationIntent(
            val clearTop: Boolean,
            val isBlocking: Boolean,
            val onlyPhotoVerification: Boolean
    ): ActivityScreen() {

        override fun getActivityClass(): Class<out Activity> = VerificationActivity::class.java

        override fun populateIntent(intent: Intent) {
            // FLAG_ACTIVITY_CLEAR_TOP is added only on request. The two booleans are always
            // written as extras, with these literal keys.
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            intent.putExtra("EXTRA_IS_BLOCKING", isBlocking)
            intent.putExtra("EXTRA_ONLY_PHOTO_VERIFICATION", onlyPhotoVerification)
        }

        companion object
    }
}
