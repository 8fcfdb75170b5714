package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The presenter of the registration cascade host screen.
 */
interface RegistrationCascadeScreenContract : ILifecyclePresenter
