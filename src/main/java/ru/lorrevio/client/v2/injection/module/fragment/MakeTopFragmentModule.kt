/*
 * Binds the make-top fragment as IMakeTopView and MakeTopViewPresenter as IMakeTopViewPresenter.
 * Both bindings are cached per fragment component, so view and presenter are single shared objects
 * there.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.maketop.presenter.IMakeTopViewPresenter
import ru.lorrevio.client.v3.mvp.maketop.presenter.MakeTopViewPresenter
import ru.lorrevio.client.v3.mvp.maketop.view.IMakeTopView
import ru.lorrevio.client.v3.ui.maketop.MakeTopFragment

@Module
abstract class MakeTopFragmentModule {

    /**
     * Consumers of IMakeTopView in one fragment component all get the same cached fragment.
     */
    @FragmentScope
    @Binds
    abstract fun view(fragment: MakeTopFragment): IMakeTopView

    /**
     * A single presenter instance serves every injection point in the fragment component.
     */
    @FragmentScope
    @Binds
    abstract fun presenter(presenter: MakeTopViewPresenter): IMakeTopViewPresenter

}
