/*
 * Bridges silent-auth events to the fast login button. The auth stream is wrapped so the presenter
 * shows loading while it runs, and a failed silent auth hides fast login through the presenter.
 * The three error callbacks handle errors the same way: each passes its message to the view
 * through CommonError.handle.
 */
package com.vk.auth.ui.fastloginbutton

import android.content.Context
import com.vk.auth.ui.fastlogin.VkSilentAuthHandler
import unnamed.AuthResult
import unnamed.CommonError
import unnamed.FastLoginButtonPresenter
import unnamed.FastLoginButtonView
import io.reactivex.rxjava3.core.Observable
import java.io.IOException

class VkFastLoginButtonSilentAuthCallback(private val view: FastLoginButtonView, private val presenter: FastLoginButtonPresenter): VkSilentAuthHandler.Callback() {

    // Shows the loading state while the silent auth request is running.
    override fun wrapAuthObservable(context: Context, observable: Observable<AuthResult>): Observable<AuthResult> {
        return observable
            .doOnSubscribe { presenter.setLoading(loading = true) }
            .doFinally { presenter.setLoading(loading = false) }
    }

    override fun onSilentAuthFailed() {
        // A failed silent attempt removes the fast login option rather than showing an error.
        presenter.setFastLoginVisible(visible = false)
    }

    override fun onIOError(
        error: IOException,
        errorMessage: String,
        commonError: CommonError
    ) {
        commonError.handle {
            view.showError(errorMessage)
        }
    }

    override fun onGenericError(
        error: Throwable,
        errorMessage: String,
        commonError: CommonError
    ) {
        commonError.handle {
            view.showError(errorMessage)
        }
    }

    override fun onCommonError(
        errorMessage: String,
        commonError: CommonError,
        status: Int
    ) {
        commonError.handle {
            view.showError(errorMessage)
        }
    }
}
