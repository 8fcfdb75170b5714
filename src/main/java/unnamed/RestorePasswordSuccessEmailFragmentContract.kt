package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The presenter of the restore step that confirms the email was sent.
 */
interface RestorePasswordSuccessEmailFragmentContract : ILifecyclePresenter
