package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The presenter of the restore step that reports a cross-authorization error.
 */
interface RestorePasswordCrossFragmentContract : ILifecyclePresenter
