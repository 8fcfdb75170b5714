/*
 * Maps the VIP category screen's interfaces. VipCategoryFragment serves as IVipCategoryView, and
 * VipCategoryPresenter serves as IVipCategoryPresenter. Each binding is cached for the life of one
 * fragment component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.gifts.presenter.IVipCategoryPresenter
import ru.lorrevio.client.v3.mvp.gifts.presenter.VipCategoryPresenter
import ru.lorrevio.client.v3.mvp.gifts.view.IVipCategoryView
import ru.lorrevio.client.v3.ui.gifts.VipCategoryFragment

/**
 * Module for [VipCategoryFragment] and [IVipCategoryView] implementation
 */
@Module
abstract class VipCategoryFragmentModule {

    /**
     * Scoped so the presenter and other consumers share one view per fragment component.
     */
    @FragmentScope
    @Binds
    abstract fun categoryView(fragment: VipCategoryFragment): IVipCategoryView

    /**
     * One presenter instance is reused for every injection point inside the same fragment
     * component.
     */
    @FragmentScope
    @Binds
    abstract fun categoryPresenter(presenter: VipCategoryPresenter): IVipCategoryPresenter

}
