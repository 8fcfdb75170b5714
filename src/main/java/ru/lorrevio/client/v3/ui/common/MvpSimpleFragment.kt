/*
 * Fragment base that adds the injected presenter as a lifecycle observer in attachPresenter,
 * called from onCreate, and removes it in releaseResources, called from onDestroy.
 */
package ru.lorrevio.client.v3.ui.common

import javax.inject.Inject
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * Фрагмент, использующий универсальный [ILifecyclePresenter]
 */
@FragmentScope
abstract class MvpSimpleFragment<T : ILifecyclePresenter> : MvpFragment() {

    @Inject
    lateinit var presenter: T

    override fun attachPresenter() {
        lifecycle.addObserver(presenter)
    }

    override fun releaseResources() {
        lifecycle.removeObserver(presenter)
    }
}
