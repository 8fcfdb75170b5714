/*
 * Builds a SettingMessageFilterInteractor from the controller, session settings gateway, account
 * repository, scopes and the context's resources, and hands it with the context to
 * SelectableSettingInteractor.
 */
package unnamed

import android.content.Context
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.interactors.settings.SettingMessageFilterInteractor

/**
 * The message filter setting, run by SettingMessageFilterInteractor; several filters can be on at once.
 */
class MessageFilterSettingInteractor(settingsController: SettingsController, sessionSettingsGateway: ISessionSettingsGateway, accountRepository: AccountRepository, scopes: Scopes, context: Context) :
    SelectableSettingInteractor(SettingMessageFilterInteractor(settingsController, sessionSettingsGateway, accountRepository, scopes, context.resources), context) {

    /**
     * Returns true unconditionally, so nothing in the account or the settings turns this setting
     * off here.
     */
    override fun isEnabled(): Boolean = true
}
