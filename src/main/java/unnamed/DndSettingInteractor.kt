package unnamed

import android.content.Context
import kotlinx.coroutines.MainScope
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.controller.SettingsQlController
import ru.lorrevio.client.v3.domain.interactors.settings.SettingCallsInteractor

/**
 * The do-not-disturb (calls) setting, run by SettingCallsInteractor in a main scope of its own.
 */
class DndSettingInteractor(settingsController: SettingsController, settingsQlController: SettingsQlController, context: Context) :
    SelectableSettingInteractor(SettingCallsInteractor(settingsController, settingsQlController, MainScope(), context.resources), context)
