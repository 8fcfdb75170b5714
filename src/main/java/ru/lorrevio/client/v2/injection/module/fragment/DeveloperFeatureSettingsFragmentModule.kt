/*
 * Binds DeveloperFeatureSettingsViewPresenter and the DeveloperFeatureSettingsFragment instance to
 * their interfaces for a fragment-scoped component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperFeatureSettingsFragment
import ru.lorrevio.client.v3.ui.settings.developer.presenter.DeveloperFeatureSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IDeveloperFeatureSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperFeatureSettingsView

@Module
abstract class DeveloperFeatureSettingsFragmentModule {

    /**
     * FragmentScope keeps one presenter per fragment component, and Dagger must be able to
     * construct it.
     */
    @Binds
    @FragmentScope
    abstract fun presenter(presenter: DeveloperFeatureSettingsViewPresenter) : IDeveloperFeatureSettingsViewPresenter

    /**
     * Only aliases the fragment, which the component must already hold.
     */
    @Binds
    @FragmentScope
    abstract fun view(fragment: DeveloperFeatureSettingsFragment) : IDeveloperFeatureSettingsView

}
