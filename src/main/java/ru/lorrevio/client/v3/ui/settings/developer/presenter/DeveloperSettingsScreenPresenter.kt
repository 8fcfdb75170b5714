/*
 * Binds the developer settings screen to the base lifecycle presenter and adds no behaviour of its
 * own.
 */
package ru.lorrevio.client.v3.ui.settings.developer.presenter

import javax.inject.Inject
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperSettingsScreen

class DeveloperSettingsScreenPresenter @Inject constructor(
    view: IDeveloperSettingsScreen
) : BaseLifecyclePresenter<IDeveloperSettingsScreen>(view), IDeveloperSettingsScreenPresenter {

    companion object {
        /**
         * Holds this class's simple name.
         */
        private val TAG = DeveloperSettingsScreenPresenter::class.java.simpleName

        private const val DEFAULT_SPAN = 8
    }
}
