package unnamed

import android.content.Context
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.interactors.settings.SettingHideVisitsInteractor

/**
 * The hide visits setting, run by SettingHideVisitsInteractor.
 */
class HideVisitsSettingInteractor(settingsController: SettingsController, accountGateway: AccountGateway, context: Context) :
    SelectableSettingInteractor(SettingHideVisitsInteractor(settingsController, accountGateway, context.resources), context)
