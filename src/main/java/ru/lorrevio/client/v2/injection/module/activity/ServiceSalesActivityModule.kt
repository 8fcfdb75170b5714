/*
 * Wires the service sales screen by binding the activity-scoped presenter and the activity as its
 * view. It also includes nine fragment modules for the sales screens. Code that asks for the
 * presenter or screen interfaces receives these concrete types.
 */
package ru.lorrevio.client.v2.injection.module.activity

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.ActivityScope
import ru.lorrevio.client.v3.mvp.sales.presenter.IServiceSalesScreenPresenter
import ru.lorrevio.client.v3.mvp.sales.presenter.ServiceSalesScreenPresenter
import ru.lorrevio.client.v3.mvp.sales.view.IServiceSalesScreen
import ru.lorrevio.client.v3.ui.sales.ServiceSalesActivity

@Module(
    includes = [
        ServiceSalesActivityModule_AdvancedPaymentFragment::class,
        ServiceSalesActivityModule_ChargeAccountFragment::class,
        ServiceSalesActivityModule_ChargedAccountFragment::class,
        ServiceSalesActivityModule_FeaturedPhotoFragment::class,
        ServiceSalesActivityModule_GiftCategoryFragment::class,
        ServiceSalesActivityModule_GiftShowcaseFragment::class,
        ServiceSalesActivityModule_MakeTopFragment::class,
        ServiceSalesActivityModule_TrialProductFragment::class,
        ServiceSalesActivityModule_VipCategoryFragment::class,
    ]
)
abstract class ServiceSalesActivityModule {

    @ActivityScope
    @Binds
    abstract fun presenter(presenter: ServiceSalesScreenPresenter): IServiceSalesScreenPresenter

    /**
     * Aliases the ServiceSalesActivity instance, which the component must already hold, to
     * IServiceSalesScreen.
     */
    @ActivityScope
    @Binds
    abstract fun view(activity: ServiceSalesActivity): IServiceSalesScreen
}
