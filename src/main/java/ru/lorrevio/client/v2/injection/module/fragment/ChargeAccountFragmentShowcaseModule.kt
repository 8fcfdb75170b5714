/*
 * Binds ChargeAccountViewPresenter and the ChargeAccountShowcaseFragment instance to their
 * interfaces for a fragment-scoped component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.topup.presenter.ChargeAccountViewPresenter
import ru.lorrevio.client.v3.mvp.topup.presenter.IChargeAccountViewPresenter
import ru.lorrevio.client.v3.mvp.topup.view.IChargeAccountShowcaseView
import ru.lorrevio.client.v3.ui.topup.ChargeAccountShowcaseFragment

@Module
abstract class ChargeAccountFragmentShowcaseModule {

    /**
     * The internal modifier limits Kotlin visibility of this method to its own module, while the
     * view binding below stays public. The presenter is kept as one instance per fragment
     * component.
     */
    @Binds
    @FragmentScope
    internal abstract fun presenter(presenter: ChargeAccountViewPresenter) : IChargeAccountViewPresenter

    @Binds
    @FragmentScope
    abstract fun view(fragment: ChargeAccountShowcaseFragment) : IChargeAccountShowcaseView

}
