/*
 * Presenter for the developer feature settings view; it reads the view's model and runs its
 * observation setup once, on the first attach.
 */
package ru.lorrevio.client.v3.ui.settings.developer.presenter

import javax.inject.Inject
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.settings.model.DeveloperSettingsViewModel
import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperFeatureSettingsView

class DeveloperFeatureSettingsViewPresenter @Inject constructor(
    view: IDeveloperFeatureSettingsView
) : BaseLifecyclePresenter<IDeveloperFeatureSettingsView>(view), IDeveloperFeatureSettingsViewPresenter {

    /**
     * Unlike a stored field, this getter asks the view for its model on every access.
     */
    private val viewModel: DeveloperSettingsViewModel
            get() = view.viewModel

    /**
     * The isFirstAttach check means observeViewModel runs for the first attach only, not on each
     * attach that follows.
     */
    override fun onAttach() {
        if (isFirstAttach) {
            observeViewModel()
        }
    }

    private fun observeViewModel() {

    }

    companion object {
        /**
         * Holds this class's simple name.
         */
        private val TAG = DeveloperFeatureSettingsViewPresenter::class.java.simpleName

        private const val DEFAULT_SPAN = 8
    }
}
