/*
 * Drives the GDPR reject screen. On first view creation it binds the reject flow to the view and a
 * private callback listener. onRejectClick starts the reject. The listener writes the outcome into
 * the view model's gdprRejected value. After a success it logs out, and the logout callbacks only
 * log.
 */
package ru.lorrevio.client.v3.mvp.gdpr.presenter

import ru.lorrevio.client.v3.domain.interactors.GdprRejectPresenter
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.IGdprRejectFragmentPresenter
import unnamed.IGdprRejectView
import unnamed.Logger
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.LogOutCallback
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor

class GdprRejectFragmentPresenter(
        view: IGdprRejectView,
        private val gdprRejectPresenter: GdprRejectPresenter,
        private val logoutInteractor: LogoutInteractor
) : BaseLifecyclePresenter<IGdprRejectView>(view), IGdprRejectFragmentPresenter {

    /**
     * Built once in the constructor, so every bind passes the same listener, holding this view and
     * presenter.
     */
    private val rejectListener: RejectListener = RejectListener(view, this)

    companion object {

        // Gives the nested listener and anonymous callbacks one route to the presenter's log
        // method.
        fun logMessage(presenter: GdprRejectFragmentPresenter, msg: String) {
            presenter.log(msg)
        }
    }

    /**
     * Maps each reject outcome to gdprRejected: true on success and false on cancel or error.
     */
    private class RejectListener(
            private val view: IGdprRejectView,
            private val presenter: GdprRejectFragmentPresenter
    ) : GdprRejectPresenter.Callback {

        override fun onSuccess() {
            Logger.debug(this, "Gdpr reject success")
            view.getViewModel().getGdprRejected().setValue(true)
            // Logout starts only after a successful reject, and only after the flag is set to
            // true.
            presenter.logout()
        }

        override fun onCanceled() {
            Logger.debug(this, "Gdpr reject canceled")
            view.getViewModel().getGdprRejected().setValue(false)
        }

        override fun onError() {
            Logger.debug(this, "Gdpr reject error")
            view.getViewModel().getGdprRejected().setValue(false)
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Binding only on first creation keeps a recreated view from registering the listener
        // again.
        if (isFirstCreation()) {
            gdprRejectPresenter.bind(view, rejectListener)
        }
    }

    override fun onRejectClick() {
        gdprRejectPresenter.reject()
    }

    /**
     * Logout failures are only logged, and nothing in the view is updated.
     */
    fun logout() {
        log("Log out")
        logoutInteractor.logout(view, object : LogOutCallback {
            override  fun onComplete(s: String?) {
                logMessage(this@GdprRejectFragmentPresenter, "On Logout complete: $s")
            }

            override  fun onError(error: ProcessErrorInfo?) {
                logMessage(this@GdprRejectFragmentPresenter, "Log out failed")
            }

            override  fun onFailure(s: String?) {
                logMessage(this@GdprRejectFragmentPresenter, "Log out error: $s")
            }
        })
    }
}
