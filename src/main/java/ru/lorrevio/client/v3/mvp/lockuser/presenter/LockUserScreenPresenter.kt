/*
 * Lock screen presenter that turns a back press into a close event on the view model it gets from
 * its view.
 */
package ru.lorrevio.client.v3.mvp.lockuser.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.ILockUserScreenPresenter
import unnamed.ILockUserScreenView
import unnamed.ILockUserViewModel

class LockUserScreenPresenter(view: ILockUserScreenView) :
    BaseLifecyclePresenter<ILockUserScreenView>(view), ILockUserScreenPresenter {
    fun getLockScreenModel(): ILockUserViewModel = view.getViewModel()
    override fun onBackPressed() {
        // Back is not handled locally; the close event lets whoever observes the model close the
        // screen.
        getLockScreenModel().closeEvent.postEvent()
    }
}
