/*
 * Binds SwitchOnSettingsViewPresenter and the DevSettingsFragmentSwitchOn fragment to their
 * interfaces for a fragment-scoped component. The view interface is IAdStatisticSettingsView.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.ui.settings.developer.DevSettingsFragmentSwitchOn
import ru.lorrevio.client.v3.ui.settings.developer.presenter.ISwitchOnSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.presenter.SwitchOnSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IAdStatisticSettingsView

@Module
abstract class AdSettingsFragmentModule {

    @Binds
    @FragmentScope
    abstract fun presenter(presenter: SwitchOnSettingsViewPresenter) : ISwitchOnSettingsViewPresenter

    /**
     * The fragment instance must already be bound in the component, because this method only
     * aliases it.
     */
    @Binds
    @FragmentScope
    abstract fun view(fragment: DevSettingsFragmentSwitchOn) : IAdStatisticSettingsView

}
