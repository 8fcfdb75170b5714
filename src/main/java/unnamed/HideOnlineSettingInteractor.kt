package unnamed

import android.content.Context
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.interactors.settings.SettingHideOnlineInteractor

/**
 * The hide online setting, run by SettingHideOnlineInteractor.
 */
class HideOnlineSettingInteractor(settingsController: SettingsController, accountGateway: AccountGateway, context: Context) :
    SelectableSettingInteractor(SettingHideOnlineInteractor(settingsController, accountGateway, context.resources), context)
