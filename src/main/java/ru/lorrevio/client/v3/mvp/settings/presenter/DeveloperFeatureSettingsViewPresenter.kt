/*
 * Presenter for the developer feature settings view, built on BaseLifecyclePresenter, whose
 * restore entry point is gated on view attachment.
 */
package ru.lorrevio.client.v3.mvp.settings.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IDeveloperFeatureSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperFeatureSettingsView

class DeveloperFeatureSettingsViewPresenter(
    view: IDeveloperFeatureSettingsView
) : BaseLifecyclePresenter<IDeveloperFeatureSettingsView>(view),
    IDeveloperFeatureSettingsViewPresenter {

    companion object {
        private val tag = DeveloperFeatureSettingsViewPresenter::class.java.simpleName
    }

    /**
     * Loads features only while a view is attached, so a restore that arrives with no view
     * attached changes nothing.
     */
    fun onRestore() {
        if (isViewAttached()) {
            loadFeatures()
        }
    }

    private fun loadFeatures() {

    }

}
