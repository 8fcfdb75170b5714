package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The restore password activity's presenter.
 */
interface RestorePasswordActivityContract : ILifecyclePresenter
