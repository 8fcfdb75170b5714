/*
 * Binds the endpoint settings types, DeveloperEndpointSettingsViewPresenter and the
 * DeveloperEndpointSettingsFragment instance, to their interfaces for a fragment-scoped component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperEndpointSettingsFragment
import ru.lorrevio.client.v3.ui.settings.developer.presenter.DeveloperEndpointSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IDeveloperEndpointSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperEndpointSettingsView

@Module
abstract class DeveloperSettingsFragmentModule {

    /**
     * FragmentScope keeps one presenter per fragment component, and Dagger must be able to
     * construct it.
     */
    @Binds
    @FragmentScope
    abstract fun presenter(presenter: DeveloperEndpointSettingsViewPresenter) : IDeveloperEndpointSettingsViewPresenter

    /**
     * Only aliases the fragment, which the component must already hold.
     */
    @Binds
    @FragmentScope
    abstract fun view(fragment: DeveloperEndpointSettingsFragment) : IDeveloperEndpointSettingsView

}
