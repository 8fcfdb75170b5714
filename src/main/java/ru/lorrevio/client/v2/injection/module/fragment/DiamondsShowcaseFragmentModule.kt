/*
 * Wires the diamonds showcase screen's view and presenter pair. The fragment itself satisfies the
 * view interface, and DiamondsShowcasePresenter backs the presenter interface. Both bindings are
 * scoped, so consumers within one fragment component share the instances.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.showcase.presenter.DiamondsShowcasePresenter
import ru.lorrevio.client.v3.mvp.showcase.presenter.IDiamondsShowcasePresenter
import ru.lorrevio.client.v3.mvp.showcase.view.IDiamondsShowcaseView
import ru.lorrevio.client.v3.ui.showcase.DiamondsShowcaseFragment

/**
 * Module for Diamonds showcase fragments.
 */
@Module
abstract class DiamondsShowcaseFragmentModule {

    /**
     * The fragment scope caches this binding, so every request in one fragment component gets the
     * same view.
     */
    @FragmentScope
    @Binds
    abstract fun view(fragment: DiamondsShowcaseFragment): IDiamondsShowcaseView

    /**
     * The presenter is cached per fragment component, so the fragment and its collaborators hold
     * one shared presenter.
     */
    @FragmentScope
    @Binds
    abstract fun presenter(presenter: DiamondsShowcasePresenter): IDiamondsShowcasePresenter

}
