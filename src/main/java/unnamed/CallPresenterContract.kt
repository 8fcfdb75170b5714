package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The call screen's presenter as the screen sees it.
 */
interface CallPresenterContract : ILifecyclePresenter
