package unnamed

import android.content.Context
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.interactors.settings.SettingHidePhotoInteractor

/**
 * The hide photos setting, run by SettingHidePhotoInteractor.
 */
class HidePhotoSettingInteractor(settingsController: SettingsController, context: Context) :
    SelectableSettingInteractor(SettingHidePhotoInteractor(settingsController, context.resources), context)
