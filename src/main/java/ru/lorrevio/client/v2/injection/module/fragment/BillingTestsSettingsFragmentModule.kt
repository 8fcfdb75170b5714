/*
 * Binds BillingTestsSettingsViewPresenter and the BillingTestsSettingsFragment instance to their
 * interfaces for a fragment-scoped component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.ui.settings.developer.BillingTestsSettingsFragment
import ru.lorrevio.client.v3.ui.settings.developer.presenter.BillingTestsSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IBillingTestsSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IBillingTestsSettingsView

@Module
abstract class BillingTestsSettingsFragmentModule {

    /**
     * The presenter must be constructible by Dagger, and FragmentScope keeps one instance for
     * every requester in the component.
     */
    @Binds
    @FragmentScope
    abstract fun presenter(presenter: BillingTestsSettingsViewPresenter) : IBillingTestsSettingsViewPresenter

    /**
     * Aliases the already-bound fragment to IBillingTestsSettingsView.
     */
    @Binds
    @FragmentScope
    abstract fun view(fragment: BillingTestsSettingsFragment) : IBillingTestsSettingsView

}
