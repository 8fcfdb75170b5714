package unnamed

import android.content.Context
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.interactors.settings.SettingMainPhotoInteractor

/**
 * The main photo choice setting, run by SettingMainPhotoInteractor.
 */
class MainPhotoSettingInteractor(settingsController: SettingsController, context: Context) :
    SelectableSettingInteractor(SettingMainPhotoInteractor(settingsController, context.resources), context)
