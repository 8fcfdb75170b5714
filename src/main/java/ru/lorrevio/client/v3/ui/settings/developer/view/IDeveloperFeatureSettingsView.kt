/*
 * View contract that exposes the model for the feature settings presenter.
 */
package ru.lorrevio.client.v3.ui.settings.developer.view

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.settings.model.DeveloperSettingsViewModel

interface IDeveloperFeatureSettingsView : IMvpLifecycleView {

    /**
     * The feature presenter reads this on each access instead of caching it.
     */
    val viewModel: DeveloperSettingsViewModel
}
