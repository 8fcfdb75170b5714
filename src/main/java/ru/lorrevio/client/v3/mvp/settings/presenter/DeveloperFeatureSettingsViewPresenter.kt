package ru.lorrevio.client.v3.mvp.settings.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IDeveloperFeatureSettingsViewPresenter as DeveloperFeatureSettingsPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperFeatureSettingsView as DeveloperFeatureSettingsView

class DeveloperFeatureSettingsViewPresenter(
    view: DeveloperFeatureSettingsView
) : BaseLifecyclePresenter<DeveloperFeatureSettingsView>(view),
    DeveloperFeatureSettingsPresenter {

    companion object {
        private val tag = DeveloperFeatureSettingsViewPresenter::class.java.simpleName
    }

    /**
     * Features are loaded only while a view is attached. A restore with no view does nothing.
     */
    fun onRestore() {
        if (isViewAttached()) {
            loadFeatures()
        }
    }

    private fun loadFeatures() {

    }

}
