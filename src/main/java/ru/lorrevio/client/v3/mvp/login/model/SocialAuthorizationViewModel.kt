/*
 * Holds the state of the social sign-in screen, mostly by exposing streams taken from the social
 * authorization interactor. At construction it builds the sign-in method list from the
 * interactor's vendors, optionally led by biometrics and with the last used vendor moved first,
 * may post the VIP prompt, and starts an IP location lookup that sets biometricState. The fragment
 * must call onFragmentCreated, which attaches it to the interactor each time and, only once,
 * decides whether biometrics are available. Selections and sign-in requests are forwarded to the
 * interactor.
 */
package ru.lorrevio.client.v3.mvp.login.model

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v3.domain.interactors.location.IDeviceLocationRepo
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.repository_module.mobile.MobileVipRepository
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor
import unnamed.StateFlowBool
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.SocialAuthorizationInteractor
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v3.ui.onboarding.AuthMethod as LastAuthMethod

class SocialAuthorizationViewModel(
    private val socialAuthorizationInteractor: SocialAuthorizationInteractor,
    private val biometricSettingsInteractor: BiometricSettingsInteractor,
    private val appSettingsGateway: AppSettingsGateway,
    private val mobileVipActivationRepo: MobileVipRepository,
    private val locationRepo: IDeviceLocationRepo
) : BaseViewModel() {
    /**
     * Makes the biometric setup in onFragmentCreated run once per view model, even across fragment
     * re-creation.
     */
    private var initialized = false
    /**
     * Read whenever the vendor list is rebuilt, so a vendors emission that arrives before
     * onFragmentCreated gets no Biometric entry.
     */
    private var biometricAvailable = false
    val isProcessing: StateFlowBool<Boolean> = socialAuthorizationInteractor.getProcessingState()
    val closeEvent: NoDataEventLiveData = socialAuthorizationInteractor.getCloseEvent()
    val loadingState: StateFlowBool<LoadingState> = socialAuthorizationInteractor.getLoadingState()
    val vendors = StateFlowBool<List<AuthMethod>>()
    val errorMessage: StateFlowBool<String> = socialAuthorizationInteractor.getErrorMessage()
    val biometricPromptEvent = NoDataEventLiveData()
    val selectedVendor: StateFlowBool<AuthVendor?> = socialAuthorizationInteractor.getSelectedVendor()
    val noticeChannel: StateFlowBool<INotice> = socialAuthorizationInteractor.getNotices()
    val biometricState = StateFlowBool(false)
    val mobileVipEvent = NoDataEventLiveData()

    init {
        // Example: vendors [A, B, C], last used C, biometrics available gives [Biometric, C, A,
        // B]; a null emission leaves the list unchanged.
        vendors.addSource(socialAuthorizationInteractor.getVendors()) { vendors: List<OauthVendor>? ->
            if (vendors == null) return@addSource

            val list = ArrayList<AuthMethod>()

            if (biometricAvailable) {
                list.add(AuthMethod.Biometric)
            }

            val mutableVendors = vendors.toMutableList()

            // The last used vendor goes to the top of the list
            (appSettingsGateway.authMethod as? LastAuthMethod.Social)?.vendor?.let { lastUsedVendor ->
                vendors.firstOrNull { it.vendor == lastUsedVendor }?.let { vendor ->
                    mutableVendors.remove(vendor)
                    mutableVendors.add(0, vendor)
                }
            }

            list.addAll(
                mutableVendors.map { vendor ->
                    AuthMethod.Vendor(vendor)
                }
            )

            this.vendors.setValue(list)
        }
        // The VIP prompt is posted only when prompting is enabled and the user is not already VIP.
        if (mobileVipActivationRepo.isVipPromptEnabled() && !mobileVipActivationRepo.isVip()) {
            mobileVipEvent.postEvent()
        }
        viewModelScope.launch {
            // True only for a successful lookup whose country equals 3159; a failed lookup or any
            // other country sets it false.
            biometricState.setValue((locationRepo.getLocationByIp() as? ApiResult.Success)?.data?.country == 3159)
        }
    }

    fun onFragmentCreated(
        biometricEnabled: Boolean,
        shouldShowBiometrics: Boolean,
        savedState: Bundle?,
        fragment: MvpFragment
    ) {
        // Attaching runs on every call, so a re-created fragment is reconnected to the interactor
        // along with its saved state.
        socialAuthorizationInteractor.attachFragment(savedState, fragment)
        if (!initialized) {
            initialized = true
            biometricAvailable = biometricEnabled && biometricSettingsInteractor.isBiometricActive()
            // The automatic biometric prompt fires only on first creation, and only when the
            // caller asks for it and biometrics are available.
            if (biometricAvailable && shouldShowBiometrics) {
                biometricPromptEvent.postEvent()
            }
        }
    }

    fun onAuthMethodSelected(method: AuthMethod) {
        when (method) {
            is AuthMethod.Vendor -> {
                socialAuthorizationInteractor.onVendorSelected(method.vendorInfo.vendor)
            }

            is AuthMethod.Biometric -> {
                // Biometric activity is checked again at selection time, so the prompt is skipped
                // if it was turned off after the list was built.
                if (biometricSettingsInteractor.isBiometricActive()) {
                    biometricPromptEvent.postEvent()
                }
            }
        }
    }

    fun signInWithMailRu() {
        socialAuthorizationInteractor.signIn(AuthVendor.MAILRU)
    }

    /**
     * The interactor writes its own state into the outgoing bundle; attachFragment receives it
     * back as savedState.
     */
    fun saveState(outState: Bundle) {
        socialAuthorizationInteractor.saveState(outState)
    }

    companion object
}
