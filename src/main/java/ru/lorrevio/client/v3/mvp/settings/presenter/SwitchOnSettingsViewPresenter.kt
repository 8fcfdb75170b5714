/*
 * Binds an IAdStatisticSettingsView to the ISwitchOnSettingsViewPresenter contract and exposes an
 * AppSettingsGateway as a public property, with no body of its own.
 */
package ru.lorrevio.client.v3.mvp.settings.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v3.ui.settings.developer.presenter.ISwitchOnSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IAdStatisticSettingsView

class SwitchOnSettingsViewPresenter(
    view: IAdStatisticSettingsView,
    val appSettingsGateway: AppSettingsGateway
) : BaseLifecyclePresenter<IAdStatisticSettingsView>(view),
    ISwitchOnSettingsViewPresenter
