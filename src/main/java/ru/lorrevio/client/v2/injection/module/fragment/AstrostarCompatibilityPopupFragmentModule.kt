/*
 * Binds AstrostarCompatibilityPresenter and the AstrostarCompatibilityPopupFragment instance to
 * their compatibility interfaces, each scoped to the fragment component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.astrostar.presenter.AstrostarCompatibilityPresenter
import ru.lorrevio.client.v3.mvp.astrostar.presenter.IAstrostarCompatibilityPresenter
import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarCompatibilityView
import ru.lorrevio.client.v3.ui.astrostar.AstrostarCompatibilityPopupFragment

@Module
abstract class AstrostarCompatibilityPopupFragmentModule {

    /**
     * Every request for IAstrostarCompatibilityPresenter in one fragment-scoped component gets the
     * same presenter.
     */
    @Binds
    @FragmentScope
    abstract fun presenter(presenter: AstrostarCompatibilityPresenter) : IAstrostarCompatibilityPresenter

    @Binds
    @FragmentScope
    abstract fun view(fragment: AstrostarCompatibilityPopupFragment) : IAstrostarCompatibilityView

}
