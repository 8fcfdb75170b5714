/*
 * Binds ChargedAccountViewPresenter and the ChargedAccountFragment instance to their interfaces,
 * each scoped to the fragment component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.topup.presenter.ChargedAccountViewPresenter
import ru.lorrevio.client.v3.mvp.topup.presenter.IChargedAccountViewPresenter
import ru.lorrevio.client.v3.mvp.topup.view.IChargedAccountView
import ru.lorrevio.client.v3.ui.topup.ChargedAccountFragment

@Module
abstract class ChargedAccountFragmentModule {

    @Binds
    @FragmentScope
    abstract fun presenter(presenter: ChargedAccountViewPresenter) : IChargedAccountViewPresenter

    @Binds
    @FragmentScope
    abstract fun view(fragment: ChargedAccountFragment) : IChargedAccountView

}
