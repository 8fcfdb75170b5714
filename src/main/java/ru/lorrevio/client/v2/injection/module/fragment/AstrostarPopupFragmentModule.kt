/*
 * Binds AstrostarPopupPresenter and the AstrostarPopupFragment instance to their popup interfaces,
 * each scoped to the fragment component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.astrostar.presenter.AstrostarPopupPresenter
import ru.lorrevio.client.v3.mvp.astrostar.presenter.IAstrostarPopupPresenter
import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarPopupView
import ru.lorrevio.client.v3.ui.astrostar.AstrostarPopupFragment

@Module
abstract class AstrostarPopupFragmentModule {

    /**
     * The presenter is shared by all consumers in one fragment-scoped component.
     */
    @Binds
    @FragmentScope
    abstract fun presenter(presenter: AstrostarPopupPresenter) : IAstrostarPopupPresenter

    @Binds
    @FragmentScope
    abstract fun view(fragment: AstrostarPopupFragment) : IAstrostarPopupView

}
