/*
 * Maps the gifts category screen's interfaces to concrete classes. The fragment serves as
 * IGiftsCategoryView and GiftsCategoryPresenter serves as IGiftsCategoryPresenter. Each binding is
 * cached for the life of one fragment component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.gifts.presenter.GiftsCategoryPresenter
import ru.lorrevio.client.v3.mvp.gifts.presenter.IGiftsCategoryPresenter
import ru.lorrevio.client.v3.mvp.gifts.view.IGiftsCategoryView
import ru.lorrevio.client.v3.ui.gifts.GiftsCategoryFragment

/**
 * Module for [GiftsCategoryFragment] and [IGiftsCategoryView] implementation
 */
@Module
abstract class GiftsCategoryFragmentModule {

    /**
     * Scoped so the presenter and any other consumer share one view per fragment component.
     */
    @FragmentScope
    @Binds
    abstract fun categoryView(fragment: GiftsCategoryFragment): IGiftsCategoryView

    /**
     * One presenter instance is reused for every injection point inside the same fragment
     * component.
     */
    @FragmentScope
    @Binds
    abstract fun categoryPresenter(presenter: GiftsCategoryPresenter): IGiftsCategoryPresenter

}
