/*
 * Attaches an IDeveloperEndpointSettingsView to the BaseLifecyclePresenter lifecycle and
 * implements IDeveloperEndpointSettingsViewPresenter, declaring nothing beyond a tag in its
 * companion object.
 */
package ru.lorrevio.client.v3.mvp.settings.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IDeveloperEndpointSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperEndpointSettingsView

class DeveloperEndpointSettingsViewPresenter(
    view: IDeveloperEndpointSettingsView
) : BaseLifecyclePresenter<IDeveloperEndpointSettingsView>(view),
    IDeveloperEndpointSettingsViewPresenter {

    companion object {
        private val tag = DeveloperEndpointSettingsViewPresenter::class.java.simpleName
    }
}
