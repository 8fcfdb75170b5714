/*
 * Binds AstrostarSubmitPresenter and the AstrostarSubmitFragment instance to their submit
 * interfaces, each scoped to the fragment component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.astrostar.presenter.AstrostarSubmitPresenter
import ru.lorrevio.client.v3.mvp.astrostar.presenter.IAstrostarSubmitPresenter
import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarSubmitView
import ru.lorrevio.client.v3.ui.astrostar.AstrostarSubmitFragment

@Module
abstract class AstrostarSubmitFragmentModule {

    @Binds
    @FragmentScope
    abstract fun presenter(presenter: AstrostarSubmitPresenter) : IAstrostarSubmitPresenter

    /**
     * Only aliases the fragment, which the component must already hold.
     */
    @Binds
    @FragmentScope
    abstract fun view(fragment: AstrostarSubmitFragment) : IAstrostarSubmitView

}
