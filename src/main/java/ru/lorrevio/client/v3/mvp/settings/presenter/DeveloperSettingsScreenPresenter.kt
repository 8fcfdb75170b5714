/*
 * Presenter for the developer settings screen whose one action sends the user on to the settings
 * screen through the injected Navigator.
 */
package ru.lorrevio.client.v3.mvp.settings.presenter

import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperSettingsScreen
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IDeveloperSettingsScreenPresenter

class DeveloperSettingsScreenPresenter(
    view: IDeveloperSettingsScreen,
    private val navigator: Navigator
) : BaseLifecyclePresenter<IDeveloperSettingsScreen>(view),
    IDeveloperSettingsScreenPresenter {

    companion object {
        private val tag = DeveloperSettingsScreenPresenter::class.java.simpleName
    }

    /**
     * Passes this presenter's own view to the navigator, together with the flag true.
     */
    fun openSettings() {
        navigator.openSettingsScreen(view, true)
    }
}
