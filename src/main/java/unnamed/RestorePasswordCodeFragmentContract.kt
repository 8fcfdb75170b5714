package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The presenter of the restore step where the SMS code is entered: it runs the countdown before
 * the code may be resent.
 */
interface RestorePasswordCodeFragmentContract : ILifecyclePresenter {
    fun startTimer()
}
