package ru.lorrevio.client.v3.mvp.settings.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IDeveloperEndpointSettingsViewPresenter as DeveloperEndpointSettingsPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperEndpointSettingsView as DeveloperEndpointSettingsView

/**
 * Relies entirely on the base lifecycle presenter and defines no behaviour of its own.
 */
class DeveloperEndpointSettingsViewPresenter(
    view: DeveloperEndpointSettingsView
) : BaseLifecyclePresenter<DeveloperEndpointSettingsView>(view),
    DeveloperEndpointSettingsPresenter {

    companion object {
        private val tag = DeveloperEndpointSettingsViewPresenter::class.java.simpleName
    }
}
