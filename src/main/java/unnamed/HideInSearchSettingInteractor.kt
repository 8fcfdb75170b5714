package unnamed

import android.content.Context
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.interactors.settings.SettingHideProfileInteractor

/**
 * The hide in search (hide profile) setting, run by SettingHideProfileInteractor.
 */
class HideInSearchSettingInteractor(settingsController: SettingsController, context: Context) :
    SelectableSettingInteractor(SettingHideProfileInteractor(settingsController, context.resources), context)
