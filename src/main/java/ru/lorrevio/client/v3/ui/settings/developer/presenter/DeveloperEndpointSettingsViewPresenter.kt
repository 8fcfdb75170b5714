/*
 * Binds the developer endpoint settings view to the base lifecycle presenter and adds no behaviour
 * of its own.
 */
package ru.lorrevio.client.v3.ui.settings.developer.presenter

import javax.inject.Inject
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperEndpointSettingsView

class DeveloperEndpointSettingsViewPresenter @Inject constructor(
    view: IDeveloperEndpointSettingsView
) : BaseLifecyclePresenter<IDeveloperEndpointSettingsView>(view), IDeveloperEndpointSettingsViewPresenter {

    companion object {
        /**
         * Holds this class's simple name.
         */
        private val TAG = DeveloperEndpointSettingsViewPresenter::class.java.simpleName

        private const val DEFAULT_SPAN = 8
    }
}
