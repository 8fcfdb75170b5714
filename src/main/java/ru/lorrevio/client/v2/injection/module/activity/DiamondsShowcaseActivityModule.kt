/*
 * Binds the diamonds showcase presenter and activity to the generic lifecycle presenter and view
 * interfaces. It also includes two diamonds fragment modules.
 */
package ru.lorrevio.client.v2.injection.module.activity

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.ActivityScope
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.showcase.presenter.DiamondsShowcaseScreenPresenter
import ru.lorrevio.client.v3.ui.showcase.DiamondsShowcaseActivity

@Module(
    includes = [
        DiamondsShowcaseActivityModule_DiamondsPopupFragment::class,
        DiamondsShowcaseActivityModule_DiamondsShowcaseFragment::class,
    ]
)
abstract class DiamondsShowcaseActivityModule {

    /**
     * The key is the generic ILifecyclePresenter, so no other binding of that type may share this
     * component.
     */
    @Binds
    @ActivityScope
    abstract fun presenter(presenter: DiamondsShowcaseScreenPresenter) : ILifecyclePresenter

    /**
     * Likewise claims IMvpLifecycleView for the DiamondsShowcaseActivity instance within this
     * component.
     */
    @Binds
    @ActivityScope
    abstract fun view(activity: DiamondsShowcaseActivity) : IMvpLifecycleView

}
