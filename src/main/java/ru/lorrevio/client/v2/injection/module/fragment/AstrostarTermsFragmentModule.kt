/*
 * Binds AstrostarTermsPresenter and the AstrostarTermsFragment instance to their terms interfaces,
 * each scoped to the fragment component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.astrostar.presenter.AstrostarTermsPresenter
import ru.lorrevio.client.v3.mvp.astrostar.presenter.IAstrostarTermsPresenter
import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarTermsView
import ru.lorrevio.client.v3.ui.astrostar.AstrostarTermsFragment

@Module
abstract class AstrostarTermsFragmentModule {

    /**
     * The presenter is shared by all consumers in one fragment-scoped component.
     */
    @Binds
    @FragmentScope
    abstract fun presenter(presenter: AstrostarTermsPresenter) : IAstrostarTermsPresenter

    @Binds
    @FragmentScope
    abstract fun view(fragment: AstrostarTermsFragment) : IAstrostarTermsView

}
