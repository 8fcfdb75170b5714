package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The presenter of the root registration cascade screen.
 */
interface RegistrationCascadeRootContract : ILifecyclePresenter {
    fun onStartClick()
}
