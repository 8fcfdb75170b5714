package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The chat screen host's presenter: told when its view is created.
 */
interface IChatScreenPresenter : ILifecyclePresenter {
    fun onViewCreated()
}
