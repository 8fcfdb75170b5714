/*
 * Connects the gifts showcase interfaces to their implementations. GiftsShowcaseFragmentOld
 * fulfils IGiftsShowcaseView, and GiftsShowcasePresenter fulfils IGiftsShowcasePresenter. Both are
 * cached per fragment component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.gifts.presenter.GiftsShowcasePresenter
import ru.lorrevio.client.v3.mvp.gifts.presenter.IGiftsShowcasePresenter
import ru.lorrevio.client.v3.mvp.gifts.view.IGiftsShowcaseView
import ru.lorrevio.client.v3.ui.gifts.GiftsShowcaseFragmentOld

/**
 * Module for [GiftsShowcaseFragmentOld] and [IGiftsShowcaseView] implementation
 */
@Module
abstract class GiftsShowcaseFragmentModule {

    /**
     * Any code asking for IGiftsShowcaseView in this component receives GiftsShowcaseFragmentOld,
     * cached by the fragment scope.
     */
    @FragmentScope
    @Binds
    abstract fun view(fragment: GiftsShowcaseFragmentOld): IGiftsShowcaseView

    /**
     * The scope keeps one presenter per fragment component, shared by all its consumers.
     */
    @FragmentScope
    @Binds
    abstract fun presenter(presenter: GiftsShowcasePresenter): IGiftsShowcasePresenter

}
