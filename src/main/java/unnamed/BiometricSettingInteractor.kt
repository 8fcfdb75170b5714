package unnamed

import android.content.Context
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor
import ru.lorrevio.client.v3.domain.interactors.settings.SettingBiometricInteractor

/**
 * The biometric sign-in setting, run by SettingBiometricInteractor.
 */
class BiometricSettingInteractor(biometricSettingsInteractor: BiometricSettingsInteractor, context: Context) :
    SelectableSettingInteractor(SettingBiometricInteractor(biometricSettingsInteractor, context.resources), context)
