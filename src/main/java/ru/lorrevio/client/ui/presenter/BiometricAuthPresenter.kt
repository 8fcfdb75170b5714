package ru.lorrevio.client.ui.presenter

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor

/**
 * Signs in with the device biometrics on the sign-in screens: the screen attaches itself, asks to
 * authenticate, and observes the success event. The prompt is shown only while biometric sign-in
 * is active for the account on this device.
 */
class BiometricAuthPresenter @Inject constructor(
    private val interactor: BiometricSettingsInteractor
) {

    private var screenRef: WeakReference<Fragment>? = null

    private val success = MutableLiveData<Unit>()

    /** Posted once the user passed the biometric check. */
    val successEvent: LiveData<Unit>
        get() = success

    val authSuccessEvent: LiveData<Unit>
        get() = success

    fun authorizedEvent(): LiveData<Unit> = success

    /** The screen the prompt is shown over; held weakly, so a destroyed screen is not kept. */
    fun attach(screen: Fragment) {
        screenRef = WeakReference(screen)
    }

    fun bind(screen: Fragment) = attach(screen)

    fun authenticate() {
        val screen = screenRef?.get() ?: return
        val context = screen.context ?: return
        if (!interactor.isBiometricActive()) return

        val prompt = BiometricPrompt(
            screen,
            ContextCompat.getMainExecutor(context),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    success.value = Unit
                }
            }
        )
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.biometric_prompt_title))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .build()
        prompt.authenticate(info)
    }

    fun showBiometricPrompt() = authenticate()
}
