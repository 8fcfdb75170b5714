package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * Presenter of the lock screen host: a back press is handed to it.
 */
interface ILockUserScreenPresenter : ILifecyclePresenter {
    fun onBackPressed()
}
