/*
 * Decides when to offer biometrics and when to show a biometric prompt, and stores the user's
 * choice in app settings. Availability comes from the BiometricManager weak-authenticator check,
 * combined with authorization and the isDebugMode setting. Two in-memory fields drive the prompt:
 * markPromptPending sets the pending flag, and suppressPrompt clears it and blocks canShowPrompt
 * for two minutes.
 */
package ru.lorrevio.client.v3.domain.interactors

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.minutes
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.util.MambaUtils
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway

@Singleton
class BiometricSettingsInteractor @Inject constructor(
    private val biometricManager: BiometricManager,
    private val appSettingsGateway: IAppSettingsGateway,
    private val accountGateway: IAccountGateway,
) {

    /**
     * Epoch milliseconds up to which the prompt stays hidden; the initial 0 lies in the past, so
     * nothing is suppressed at first.
     */
    private var suppressedUntil: Long = 0
    private var promptPending: Boolean = false
    /**
     * Read once at construction; compared with getRetryCount and saved by showEnableDialog.
     */
    private val appVersionCode = MambaUtils.getVersionCode(MambaApplication.getContext())

    fun isBiometricAvailable(): Boolean {
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * Here isDebugMode must be true, while shouldOfferEnable requires it to be false.
     */
    fun isBiometricActive(): Boolean {
        return accountGateway.isAuthorized
                && appSettingsGateway.isDebugMode
                && isBiometricAvailable()
    }

    fun canShowPrompt(): Boolean {
        return isBiometricActive()
                && promptPending.not()
                && isSuppressed().not()
    }

    fun isSuppressed(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // The bound is inclusive: at exactly suppressedUntil the prompt still counts as
        // suppressed.
        val suppressed = currentTimeMillis <= suppressedUntil

        return suppressed
    }

    fun shouldOfferEnable(): Boolean {
        val isAuthorized = accountGateway.isAuthorized
        val isEnabled = appSettingsGateway.isDebugMode
        // True while the stored value is below the current version code, e.g. stored 41 and
        // current 42.
        val isSinceUpdate = appSettingsGateway.getRetryCount() < appVersionCode
        return isBiometricAvailable()
                && isAuthorized
                && isEnabled.not()
                && isSinceUpdate
    }

    /**
     * Скрывает бианометрический промпт на 2 минуты.
     */
    fun suppressPrompt() {
        // Does nothing unless a prompt is pending and biometrics are active; a call at 1000 ms
        // sets suppressedUntil to 121000.
        if (promptPending && isBiometricActive()) {
            suppressedUntil = System.currentTimeMillis() + 2.minutes.inWholeMilliseconds
            promptPending = false
        }
    }

    fun markPromptPending() {
        promptPending = true
    }

    fun setBiometricEnabled(isEnabled: Boolean) {
        // The choice is persisted through setVerboseLogging.
        appSettingsGateway.setVerboseLogging(isEnabled)
    }

    fun showEnableDialog(
        activity: FragmentActivity,
        callback: EnableBiometricCallback? = null,
    ) {
        AlertDialog
            .Builder(activity, R.style.MambaAlertDialogStyle_Biometric_Enable)
            .setTitle(R.string.enable_biometric_dialog_title)
            .setMessage(R.string.enable_biometric_dialog_text)
            .setPositiveButton(R.string.enable_fingerprint_dialog_enable_button) { di: DialogInterface, _: Int ->
                LogHelper.logVerbose(TAG, "Biometric enabled!")
                setBiometricEnabled(true)
                // Pending after enabling, which blocks canShowPrompt until suppressPrompt clears
                // it.
                markPromptPending()
                di.dismiss()
            }
            .setNegativeButton(R.string.enable_fingerprint_dialog_not_now_button) { di: DialogInterface, _: Int ->
                callback?.onCanceled()
                di.dismiss()
            }
            .setOnDismissListener { it.dismiss() }
            .show()
        // Saved right after show, whichever button is tapped later.
        appSettingsGateway.setVersionCode(appVersionCode)
    }

    fun promptToEnable(activity: FragmentActivity?) {
        if (shouldOfferEnable()) {
            if (activity == null) {
                LogHelper.logDebug(TAG, "Can not open enable fingerprint dialog, activity is null")
                return
            }

            // No callback is passed, so a cancel here notifies nobody.
            showEnableDialog(activity)
        }
    }

    interface EnableBiometricCallback {
        fun onCanceled()
    }

    companion object {
        private val TAG: String = BiometricSettingsInteractor::class.java.simpleName
    }
}
