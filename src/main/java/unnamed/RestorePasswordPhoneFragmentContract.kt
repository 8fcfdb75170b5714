package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The presenter of the restore step where the phone number is entered: on creation it loads the
 * country prefixes for the phone field.
 */
interface RestorePasswordPhoneFragmentContract : ILifecyclePresenter {
    fun onCreate()
}
