package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * Presenter of the registration cascade activity.
 */
interface IRegistrationCascadeViewPresenter : ILifecyclePresenter
