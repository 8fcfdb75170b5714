package unnamed

import android.content.Context
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.interactors.settings.SettingHideAgeInteractor

/**
 * The hide age setting, run by SettingHideAgeInteractor.
 */
class HideAgeSettingInteractor(settingsController: SettingsController, accountGateway: AccountGateway, context: Context) :
    SelectableSettingInteractor(SettingHideAgeInteractor(settingsController, accountGateway, context.resources), context)
