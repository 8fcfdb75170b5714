/*
 * Deprecated activity base that adds the injected presenter as a lifecycle observer in onPrepare
 * and removes it again in onReleaseResources.
 */
package ru.lorrevio.client.v3.ui.common

import javax.inject.Inject
import ru.lorrevio.client.v2.injection.scope.ActivityScope
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

@ActivityScope
@Deprecated("")
abstract class MvpSimpleActivity<T : ILifecyclePresenter> : MvpActivity() {

    @Inject
    lateinit var presenter: T

    override fun onPrepare() {
        lifecycle.addObserver(presenter)
    }

    override fun onReleaseResources() {
        lifecycle.removeObserver(presenter)
    }

}
