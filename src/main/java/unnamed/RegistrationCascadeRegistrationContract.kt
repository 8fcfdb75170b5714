package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The presenter of the registration step of the cascade.
 */
interface RegistrationCascadeRegistrationContract : ILifecyclePresenter {
    fun onStartClick()
}
