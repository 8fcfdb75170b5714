/*
 * View contract that exposes the model the billing tests presenter fills.
 */
package ru.lorrevio.client.v3.ui.settings.developer.view

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.settings.model.DeveloperSettingsViewModel

interface IBillingTestsSettingsView : IMvpLifecycleView {
    /**
     * The billing presenter reads this once, during its construction, so it must be available by
     * then.
     */
    val viewModel: DeveloperSettingsViewModel
}
