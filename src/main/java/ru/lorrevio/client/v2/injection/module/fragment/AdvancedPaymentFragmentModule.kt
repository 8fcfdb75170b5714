/*
 * Binds AdvancedPaymentPresenter and the AdvancedPaymentsFragment instance to their interfaces.
 * Each is kept as one instance per fragment-scoped component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.sales.presenter.AdvancedPaymentPresenter
import ru.lorrevio.client.v3.mvp.sales.presenter.IAdvancedPaymentPresenter
import ru.lorrevio.client.v3.mvp.sales.view.IAdvancedPaymentsView
import ru.lorrevio.client.v3.ui.sales.AdvancedPaymentsFragment

@Module
abstract class AdvancedPaymentFragmentModule {

    @Binds
    @FragmentScope
    abstract fun presenter(presenter: AdvancedPaymentPresenter) : IAdvancedPaymentPresenter

    @Binds
    @FragmentScope
    abstract fun view(fragment: AdvancedPaymentsFragment) : IAdvancedPaymentsView

}
