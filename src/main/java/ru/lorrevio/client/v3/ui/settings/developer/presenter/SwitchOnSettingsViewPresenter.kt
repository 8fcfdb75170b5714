/*
 * Binds an IAdStatisticSettingsView to the base lifecycle presenter under the
 * ISwitchOnSettingsViewPresenter contract and adds nothing else.
 */
package ru.lorrevio.client.v3.ui.settings.developer.presenter

import javax.inject.Inject
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IAdStatisticSettingsView

class SwitchOnSettingsViewPresenter @Inject constructor(
        view: IAdStatisticSettingsView
) : BaseLifecyclePresenter<IAdStatisticSettingsView>(view), ISwitchOnSettingsViewPresenter {

}
